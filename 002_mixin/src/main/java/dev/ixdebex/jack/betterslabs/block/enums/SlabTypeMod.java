package dev.ixdebex.jack.betterslabs.block.enums;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * The nine slab types: the halves on each side and the three doubles.
 */
public enum SlabTypeMod implements class_3542 {
    TOP, BOTTOM, DOUBLE, NORTH, SOUTH, EAST, WEST, DOUBLEX, DOUBLEZ;

    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
