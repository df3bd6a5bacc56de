/*
 * Adds a second slab property, NEW_TYPE, to class_2482 so each state records which half of the
 * block it fills: top, bottom or one of four side halves, or a full double state. The target's
 * methods are replaced with versions that read NEW_TYPE. method_9605 picks the state when a block
 * is placed, and method_9616 decides when a held item of the same block may be placed into an
 * existing half. In that case method_9605 merges the half into DOUBLE, DOUBLEX or DOUBLEZ. The
 * shape and fluid methods then branch on the same value, and the fluid methods refuse anything for
 * the three double values.
 */
package dev.ixdebex.jack.betterslabs.mixin;

import dev.ixdebex.jack.betterslabs.block.enums.SlabTypeMod;

import org.jetbrains.annotations.Nullable;

import net.minecraft.class_10;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2771;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2482.class)
abstract class SlabMixin extends class_2248 implements class_3737 {

    /**
     * This code never changes this property from the field_12681 value set in init, so the
     * placement and shape logic depends on NEW_TYPE alone.
     */
    @Shadow @Final public static class_2754<class_2771> field_11501;
    /**
     * Reads and writes of NEW_TYPE on a state only work because method_9515 adds it to the state
     * builder alongside the two shadowed properties.
     */
    private static final class_2754<SlabTypeMod> NEW_TYPE = class_2754.method_11850("new_type", SlabTypeMod.class);
    /**
     * method_9605 sets this to true on a fresh placement when the fluid already at the position is
     * class_3612.field_15910. The merge path clears it, and method_9545 and method_9559 read it.
     */
    @Shadow @Final public static class_2746 field_11502;
    /**
     * Coordinates are in sixteenths of a block. Each half spans 8 units on one axis: BOTTOM and
     * TOP split y at 8, NORTH and SOUTH split z, and WEST and EAST split x.
     */
    private static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    private static final class_265 TOP_SHAPE = class_2248.method_9541(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 8.0D);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(8.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 8.0D, 16.0D, 16.0D);


    public SlabMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Runs at the end of the target's constructor and replaces its default state with one that
     * also sets NEW_TYPE to BOTTOM. method_9605 builds every fresh placement from this default.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    public void init(class_4970.class_2251 settings, CallbackInfo ci) {
        this.method_9590(
                this.method_9564().method_11657(
                    field_11501, class_2771.field_12681).method_11657(
                        field_11502, false
                ).method_11657(NEW_TYPE, SlabTypeMod.BOTTOM)
        );
    }

    /**
     * Returns false exactly for the three double values, so every single half returns true.
     */
    @Overwrite
    public boolean method_9526(class_2680 state) {
        // Compares the enum values
        if (state.method_11654(NEW_TYPE) == SlabTypeMod.DOUBLE){
            return false;
        }
        if (state.method_11654(NEW_TYPE) == SlabTypeMod.DOUBLEX){
            return false;
        }
        //noinspection RedundantIfStatement
        if (state.method_11654(NEW_TYPE) == SlabTypeMod.DOUBLEZ){
            return false;
        }

        return true;
    }

    @Overwrite
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, field_11502, NEW_TYPE);
    }

    /**
     * Any NEW_TYPE value not named here, BOTTOM included, falls through to BOTTOM_SHAPE. The three
     * double values all use the shape from class_259.method_1077().
     */
    @Overwrite
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        SlabTypeMod slabType = state.method_11654(NEW_TYPE);

        // Return the shape matching the slab type
        return switch (slabType) {
            case DOUBLE, DOUBLEX, DOUBLEZ -> class_259.method_1077();
            case TOP -> SlabMixin.TOP_SHAPE;
            case NORTH -> SlabMixin.NORTH_SHAPE;
            case SOUTH -> SlabMixin.SOUTH_SHAPE;
            case EAST -> SlabMixin.EAST_SHAPE;
            case WEST -> SlabMixin.WEST_SHAPE;
            default -> SlabMixin.BOTTOM_SHAPE;
        };
    }

    @Nullable
    @Overwrite
    public class_2680 method_9605(class_1750 ctx) {
        // Reads the state already at the target position so that a half of this same block can be
        // merged instead of overwritten.
        class_2338 blockPos = ctx.method_8037();
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);

        // The cast through Object is needed because the mixin class is not statically a
        // class_2482, although at runtime this is the target block.
        if (blockState.method_27852((class_2482) (Object) this)) {
            // Each test compares the state with a copy whose NEW_TYPE is forced to one value,
            // which is equal only when that is the current value. For example, an existing NORTH
            // state passes the second test and becomes DOUBLEZ.
            if (blockState.equals(blockState.method_11657(NEW_TYPE, SlabTypeMod.TOP))
            || blockState.equals(blockState.method_11657(NEW_TYPE, SlabTypeMod.BOTTOM)))
            {
                // Merged states always clear field_11502, so a double never keeps the fluid flag.
                return blockState.method_11657(NEW_TYPE, SlabTypeMod.DOUBLE).method_11657(field_11502, false);
            }
            if (blockState.equals(blockState.method_11657(NEW_TYPE, SlabTypeMod.NORTH))
                 || blockState.equals(blockState.method_11657(NEW_TYPE, SlabTypeMod.SOUTH))    )
            {
                return blockState.method_11657(NEW_TYPE, SlabTypeMod.DOUBLEZ).method_11657(field_11502, false);
            }
            if (blockState.equals(blockState.method_11657(NEW_TYPE, SlabTypeMod.EAST))
                 || blockState.equals(blockState.method_11657(NEW_TYPE, SlabTypeMod.WEST))    )
            {
                return blockState.method_11657(NEW_TYPE, SlabTypeMod.DOUBLEX).method_11657(field_11502, false);
            }
            // Reached when the existing state is already a double, so the state is returned
            // unchanged.
            return blockState;
        } else {
            class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
            // field_11502 is true only when the fluid at the position is class_3612.field_15910.
            class_2680 placementState = this.method_9564().method_11657(NEW_TYPE, SlabTypeMod.BOTTOM).method_11657(field_11502, fluidState.method_15772() == class_3612.field_15910);
            class_2350 direction = ctx.method_8038();

            // The direction chooses the half. Directions not listed here, field_11036 included,
            // keep the BOTTOM default.
            switch(direction) {
                case field_11035 -> { return placementState.method_11657(NEW_TYPE, SlabTypeMod.NORTH); }
                case field_11043 -> { return placementState.method_11657(NEW_TYPE, SlabTypeMod.SOUTH); }
                case field_11039 -> { return placementState.method_11657(NEW_TYPE, SlabTypeMod.EAST); }
                case field_11034 -> { return placementState.method_11657(NEW_TYPE, SlabTypeMod.WEST);  }
                case field_11033 -> { return placementState.method_11657(NEW_TYPE, SlabTypeMod.TOP);   }
                default -> {return placementState;}
            }
        }
    }

    /**
     * Replacement is possible only while holding this block's own item. A half accepts only the
     * direction paired with its type, for example BOTTOM with field_11036. A true result then lets
     * method_9605 see the same block and merge it.
     */
    @Overwrite
    public boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 itemStack = context.method_8041();
        SlabTypeMod slabType = state.method_11654(NEW_TYPE);

        if (itemStack.method_7909() == this.method_8389()) {
            class_2350 direction = context.method_8038();

            // Check if the player is clicking on a double slab
            if (slabType == SlabTypeMod.DOUBLE || slabType == SlabTypeMod.DOUBLEX || slabType == SlabTypeMod.DOUBLEZ) {
                return false; // Double slabs cannot be replaced
            }

            // Check the placement orientation based on the slab type
            switch (slabType) {
                case TOP -> {
                    return direction == class_2350.field_11033; // Only allow placing against the underside of top slabs
                }
                case BOTTOM -> {
                    return direction == class_2350.field_11036; // Only allow placing on top of bottom slabs
                }
                case NORTH -> {
                    return direction == class_2350.field_11035;
                }
                case SOUTH -> {
                    return direction == class_2350.field_11043;
                }
                case EAST -> {
                    return direction == class_2350.field_11039;
                }
                case WEST -> {
                    return direction == class_2350.field_11034;
                }
            }
            // Not reached by any value handled above, since the doubles and the six halves all
            // return earlier.
            return true; // Allow placing in all other situations
        }
        return false;
    }


    @Override
    @Overwrite
    public class_3610 method_9545(class_2680 state) {
        // When field_11502 is set, the state reports class_3612.field_15910 from
        // method_15729(false). Otherwise it reports whatever the superclass gives.
        return state.method_11654(field_11502) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    @Overwrite
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // Double values always refuse the fluid.
        return switch (state.method_11654(NEW_TYPE)) {
            case DOUBLEX, DOUBLEZ, DOUBLE -> false; // Double slabs cannot be water-logged
            default -> {
                // Single halves accept only class_3612.field_15910, and only while
                // class_2741.field_12508 is still false.
                if (!state.method_11654(class_2741.field_12508) && fluidState.method_15772() == class_3612.field_15910) {
                    // When method_8608 is true, no world change or tick is made, but the method
                    // still returns true.
                    if (!world.method_8608()) {
                        // Flag 3 is passed to method_8652 along with the updated state, and a
                        // fluid tick is then scheduled using the fluid's own method_15789 delay.
                        world.method_8652(pos, state.method_11657(class_2741.field_12508, true), 3);
                        world.method_8405().method_8676(pos, fluidState.method_15772(), fluidState.method_15772().method_15789(world));
                    }
                    yield true;
                }
                yield false;
            }
        };
    }

    @Override
    @Overwrite
    public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        // Side-effect-free form of the same check as method_10311, so the two must stay in step.
        return switch (state.method_11654(NEW_TYPE)) {
            case DOUBLEX, DOUBLEZ, DOUBLE -> false; // Double slabs cannot be water-logged
            default -> !state.method_11654(class_2741.field_12508) && fluid == class_3612.field_15910;
        };
    }

    @Override
    @Overwrite
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
        // If the slab is waterlogged, schedule a water tick.
        if (state.method_11654(field_11502)) {
            // A set field_11502 schedules a class_3612.field_15910 tick at this position on every
            // neighbour update before the superclass computes the resulting state.
            world.method_8405().method_8676(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        // Let the superclass handle the rest of the update.
        return super.method_9559(state, direction, newState, world, pos, posFrom);
    }

    @Overwrite
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // Only type field_48 can return true, and only when the fluid at the position carries tag
        // class_3486.field_15517. Every other type returns false.
        if (type == class_10.field_48) {
            return world.method_8316(pos).method_15767(class_3486.field_15517);
        }
        return false;
    }
}
