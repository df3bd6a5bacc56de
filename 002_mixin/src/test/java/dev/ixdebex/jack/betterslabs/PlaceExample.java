package dev.ixdebex.jack.betterslabs;

import java.util.Arrays;

import net.minecraft.*;

/**
 * Places slabs as the game does, beside one solid block at 0,0,0. Arguments: a click is the
 * clicked position, its face and the hit point, such as 0,0,0 up 0.5,1,0.5; pour and a position
 * pours water into the slab there. Each prints the position, the state, its outline box and fluid.
 */
public class PlaceExample {
    public static void main(String[] args) {
        class_1937 world = new class_1937(false);
        world.method_8652(new class_2338(0, 0, 0), new class_2248(new class_4970.class_2251()).method_9564(), 3);
        class_2482 slab = new class_2482(new class_4970.class_2251());
        for (int i = 0; i < args.length; i++) {
            boolean pour = args[i].equals("pour");
            class_2338 pos = position(args[pour ? ++i : i]);
            if (pour) {
                slab.method_10311(world, pos, world.method_8320(pos), class_3612.field_15910.method_15729(false));
            } else {
                String face = args[i + 1];
                double[] hit = numbers(args[i += 2]);
                pos = place(world, slab, new class_1750(world, new class_1657(), new class_1799(slab.method_8389()), pos,
                        Arrays.stream(class_2350.values()).filter(side -> side.method_15434().equals(face)).findFirst().orElseThrow(),
                        new class_243(hit[0], hit[1], hit[2])));
            }
            class_2680 state = world.method_8320(pos);
            System.out.println(pos + " " + state + " " + slab.method_9530(state, world, pos, null) + " " + world.method_8316(pos));
        }
    }

    /**
     * The game's part of a placement: the slab's state goes where the context points if the state
     * there can be replaced. Returns that position.
     */
    static class_2338 place(class_1937 world, class_2482 slab, class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2680 there = world.method_8320(pos);
        if (context.method_7717() || there.method_26204().method_9616(there, context)) {
            world.method_8652(pos, slab.method_9605(context), 11);
        }
        return pos;
    }

    private static class_2338 position(String text) {
        double[] xyz = numbers(text);
        return new class_2338((int) xyz[0], (int) xyz[1], (int) xyz[2]);
    }

    private static double[] numbers(String text) {
        return Arrays.stream(text.split(",")).mapToDouble(Double::parseDouble).toArray();
    }
}
