package dev.ixdebex.jack.betterslabs;

import dev.ixdebex.jack.betterslabs.component.Components;
import dev.ixdebex.jack.betterslabs.component.PlaceModeComponentImpl;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.*;

/**
 * Places slabs as the game does, beside one solid block at 0,0,0. Arguments: horizontal or
 * vertical sets the player's place mode; a click is the clicked position, its face and the hit
 * point, such as 0,0,0 up 0.5,1,0.5, and prints the position, the state and its outline box.
 */
public class PlaceExample {
    public static void main(String[] args) {
        class_1937 world = new class_1937(false);
        world.method_8652(new class_2338(0, 0, 0), new class_2248(new class_4970.class_2251()).method_9564(), 3);
        class_2482 slab = new class_2482(new class_4970.class_2251());
        class_1657 player = new class_1657();
        for (int i = 0; i < args.length; i++) {
            if (args[i].matches("horizontal|vertical")) {
                ((PlaceModeComponentImpl) Components.MODE_KEY.get(player))
                        .setPlaceMode(PlaceModeComponentImpl.PlaceMode.valueOf(args[i].toUpperCase(Locale.ROOT)));
                continue;
            }
            String face = args[i + 1];
            double[] clicked = numbers(args[i]), hit = numbers(args[i += 2]);
            class_2338 pos = place(world, slab, new class_1750(world, player, new class_1799(slab.method_8389()),
                    new class_2338((int) clicked[0], (int) clicked[1], (int) clicked[2]),
                    Arrays.stream(class_2350.values()).filter(side -> side.method_15434().equals(face)).findFirst().orElseThrow(),
                    new class_243(hit[0], hit[1], hit[2])));
            System.out.println(pos + " " + world.method_8320(pos) + " " + slab.method_9530(world.method_8320(pos), world, pos, null));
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

    private static double[] numbers(String text) {
        return Arrays.stream(text.split(",")).mapToDouble(Double::parseDouble).toArray();
    }
}
