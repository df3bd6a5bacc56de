// Stand-in for Minecraft's SlabBlock (see README); its bodies are placeholders that the mods overwrite.
package net.minecraft;

public class class_2482 extends class_2248 implements class_3737 {
    public static final class_2754<class_2771> field_11501 = class_2754.method_11850("type", class_2771.class);
    public static final class_2746 field_11502 = class_2741.field_12508;
    protected static final class_265 field_11500 = method_9541(0, 0, 0, 16, 8, 16);
    protected static final class_265 field_11499 = method_9541(0, 8, 0, 16, 16, 16);

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    /**
     * True even for double slabs, which the game does not treat as sided-transparent.
     */
    public boolean method_9526(class_2680 state) {
        return true;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, field_11502);
    }

    /**
     * Always the bottom half, whatever the type. The game gives the top half for top slabs and a
     * full cube for double ones.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_11500;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    public boolean method_9616(class_2680 state, class_1750 context) {
        return false;
    }

    public class_3610 method_9545(class_2680 state) {
        return super.method_9545(state);
    }

    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        return false;
    }

    public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return false;
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        return false;
    }
}
