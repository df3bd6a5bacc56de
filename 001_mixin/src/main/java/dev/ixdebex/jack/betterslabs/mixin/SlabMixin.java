/*
 * Extends class_2482 through Mixin so its states carry an extra AXIS property and can stand along
 * field_11048 or field_11051 as well as field_11052. appendAxis and horizontalByDefault make every
 * state hold AXIS, which the three overwritten methods then read without checking. method_9605
 * picks the state when placing, from the player's place mode read through Components.MODE_KEY, the
 * clicked face and the hit point. method_9616 decides whether a click may merge into an existing
 * slab, and method_9530 maps the field_11501 and AXIS pair to an outline. On the vertical axes,
 * field_12679 is the half with the larger coordinate and field_12681 the smaller, as the four
 * shapes show.
 */
package dev.ixdebex.jack.betterslabs.mixin;

import dev.ixdebex.jack.betterslabs.component.Components;
import dev.ixdebex.jack.betterslabs.component.PlaceModeComponentImpl;

import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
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
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The members are merged into class_2482 when it loads, so `this` is cast through Object to
 * class_2482 wherever the target's own methods are needed.
 */
@Mixin(class_2482.class)
abstract class SlabMixin {
    /**
     * Slab type property of the target; the values used here are field_12681, field_12679 and
     * field_12682.
     */
    @Shadow
    @Final
    public static class_2754<class_2771> field_11501;

    /**
     * Boolean property that method_9605 sets from the fluid at the position and clears when
     * doubling a slab.
     */
    @Shadow
    @Final
    public static class_2746 field_11502;

    /**
     * Returned by method_9530 for a field_12681 slab on axis field_11052.
     */
    @Shadow
    @Final
    protected static class_265 field_11500;

    /**
     * Returned by method_9530 for a field_12679 slab on axis field_11052.
     */
    @Shadow
    @Final
    protected static class_265 field_11499;

    /**
     * The values of this property used here are field_11052, field_11048 and field_11051.
     */
    private static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;

    /**
     * Registers AXIS on the slab's states.
     */
    @Inject(method = "method_9515", at = @At("TAIL"))
    private void appendAxis(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        // Runs after the target's own properties are added, so AXIS sits beside field_11501 and
        // field_11502 in every state.
        builder.method_11667(AXIS);
    }

    /**
     * The default state that the constructor sets is horizontal, on axis field_11052.
     */
    @ModifyArg(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2482;method_9590(Lnet/minecraft/class_2680;)V"))
    private class_2680 horizontalByDefault(class_2680 state) {
        // Rewrites the state the constructor passes to method_9590, so the default state from
        // method_9564 has AXIS field_11052; method_9605 builds its placement state from that
        // default.
        return state.method_11657(AXIS, class_2350.class_2351.field_11052);
    }

    /**
     * Each half spans the full height and half the block along one axis, in the sixteenths that
     * method_9541 takes: NORTH_SHAPE covers z 0 to 8 and SOUTH_SHAPE z 8 to 16.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(
            0.0D, 0.0D, 0.0D,
            16.0D, 16.0D, 8.0D
    );

    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(
            0.0D, 0.0D, 8.0D,
            16.0D, 16.0D, 16.0D
    );

    /**
     * EAST_SHAPE covers x 8 to 16 and WEST_SHAPE x 0 to 8.
     */
    private static final class_265 EAST_SHAPE = class_2248.method_9541(
            8.0D, 0.0D, 0.0D,
            16.0D, 16.0D, 16.0D
    );

    private static final class_265 WEST_SHAPE = class_2248.method_9541(
            0.0D, 0.0D, 0.0D,
            8.0D, 16.0D, 16.0D
    );

    /**
     * @reason Add vertical slab outlines
     */
    @Overwrite
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Only the state decides the shape; world, pos and context are not read.
        class_2771 slabType = state.method_11654(field_11501);
        class_2350.class_2351 axis = state.method_11654(AXIS);

        // For example, a state with AXIS field_11048 and type field_12679 returns EAST_SHAPE, the
        // half from x 8 to 16.
        switch (axis) {
            case field_11052:
                switch (slabType) {
                    case field_12681:
                        return field_11500;
                    case field_12679:
                        return field_11499;
                }
                // A type other than field_12681 or field_12679 leaves the switch here, passes
                // through the Z switch without a match and ends at the full cube below.
                break;

            // A type other than the two listed also breaks out here, matches nothing in the Z
            // switch and gets the full cube.
            case field_11048:
                switch (slabType) {
                    case field_12679:
                        return EAST_SHAPE;
                    case field_12681:
                        return WEST_SHAPE;
                }
                break;

            // field_11051 states go straight to the Z switch below.
            case field_11051:
                break;

            default:
                // Any axis value other than the three listed gets the full cube.
                return class_259.method_1077();
        }
        // Vertical slabs along the Z axis
        switch (slabType) {
            case field_12679:
                return SOUTH_SHAPE;
            case field_12681:
                return NORTH_SHAPE;
        }
        // A field_12682 state, as built when doubling, matches no case on any axis and ends here
        // with the full cube.
        return class_259.method_1077();

    }

    /**
     * @reason Add proper vertical slabs
     */
    @Overwrite
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        // The state already at the target position decides between doubling and a fresh placement.
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);
        if (blockState.method_27852((class_2482) (Object) this)) {
            // The type is tested by comparing the state with itself set to each single type, so
            // only field_12679 or field_12681 is doubled, and any other type comes back unchanged.
            if (!blockState.equals(blockState.method_11657(field_11501, class_2771.field_12679)) && !blockState.equals(blockState.method_11657(field_11501, class_2771.field_12681)))
                return blockState;
            // Keep the axis of the existing slab when making it double
            return blockState.method_11657(field_11501, class_2771.field_12682).method_11657(field_11502, false).method_11657(AXIS, blockState.method_11654(AXIS));
        } else {
            class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
            // Base result: type field_12681, field_11502 true only when the fluid there is
            // class_3612.field_15910, and AXIS field_11052; the branches below override only type
            // and AXIS.
            class_2680 placementState = ((class_2482)(Object) this).method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, fluidState.method_15772() == class_3612.field_15910).method_11657(AXIS, class_2350.class_2351.field_11052);
            class_2350 direction = ctx.method_8038();

            // The mode comes from the component that Components.MODE_KEY keys on the entity from
            // ctx.method_8036, cast to PlaceModeComponentImpl.
            switch (((PlaceModeComponentImpl)Components.MODE_KEY.get(ctx.method_8036())).getPlaceMode()) {
                case HORIZONTAL: {
                    placementState.method_11657(AXIS, class_2350.class_2351.field_11052);
                    // Stays field_12681 on face field_11036, or on any face but field_11033 when
                    // the hit is at most 0.5 above the block's base; otherwise field_12679, so a
                    // side hit at height offset 0.7 gives field_12679.
                    return direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5D)) ? placementState : placementState.method_11657(field_11501, class_2771.field_12679);
                }
                case VERTICAL: {
                    // Offsets of the hit point from the centre of the target block on x and z.
                    double xPos = ctx.method_17698().field_1352 - blockPos.method_10263() - 0.5;
                    double zPos = ctx.method_17698().field_1350 - blockPos.method_10260() - 0.5;

                    // Placing vertical slabs against the top and bottom of blocks
                    if (direction == class_2350.field_11033 || direction == class_2350.field_11036) {
                        // The larger offset picks the axis and its sign picks the half: xPos 0.3
                        // with zPos -0.1 gives field_11048 with field_12679, matching EAST_SHAPE;
                        // equal offsets take the Z branch, and an offset of exactly 0 gives
                        // field_12681.
                        if (Math.abs(xPos) > Math.abs(zPos)) {
                            if (xPos <= 0)
                                return placementState.method_11657(field_11501, class_2771.field_12681).method_11657(AXIS, class_2350.class_2351.field_11048);
                            else
                                return placementState.method_11657(field_11501, class_2771.field_12679).method_11657(AXIS, class_2350.class_2351.field_11048);
                        } else {
                            if (zPos <= 0)
                                return placementState.method_11657(field_11501, class_2771.field_12681).method_11657(AXIS, class_2350.class_2351.field_11051);
                            else
                                return placementState.method_11657(field_11501, class_2771.field_12679).method_11657(AXIS, class_2350.class_2351.field_11051);
                        }
                    }
                }
            }
            // Placing vertical slabs against the side of blocks
            switch (direction) {
                // VERTICAL mode reaches this switch only for side faces, since top and bottom
                // faces return above. Face field_11043 gives field_12679 on field_11051, the
                // SOUTH_SHAPE half, and face field_11035 gives field_12681, the NORTH_SHAPE half.
                case field_11043:
                    return placementState.method_11657(field_11501, class_2771.field_12679).method_11657(AXIS, class_2350.class_2351.field_11051);
                case field_11035:
                    return placementState.method_11657(field_11501, class_2771.field_12681).method_11657(AXIS, class_2350.class_2351.field_11051);
                // Face field_11034 gives WEST_SHAPE's type and face field_11039 gives EAST_SHAPE's
                // type, both on field_11048.
                case field_11034:
                    return placementState.method_11657(field_11501, class_2771.field_12681).method_11657(AXIS, class_2350.class_2351.field_11048);
                case field_11039:
                    return placementState.method_11657(field_11501, class_2771.field_12679).method_11657(AXIS, class_2350.class_2351.field_11048);
                case field_11033:
                    return placementState.method_11657(field_11501, class_2771.field_12679).method_11657(AXIS, class_2350.class_2351.field_11052);
                }
            // Face field_11036 and any face not listed keep the base state, a field_12681 slab on
            // field_11052.
            return placementState;
        }
    }

    /**
     * @reason Allow combining vertical slabs
     */
    @Overwrite
    public boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 itemStack = context.method_8041();
        class_2771 slabType = state.method_11654(field_11501);
        class_2350.class_2351 axis = state.method_11654(AXIS);
        // Merging needs the held item to be this block's own item; anything else returns false.
        if (itemStack.method_7909() == ((class_2482)(Object) this).method_8389()) {
            class_2350 direction = context.method_8038();
            // Each flag is true when the hit point lies more than 0.5 into the block along that
            // axis, so a hit at z offset 0.6 sets pastMidZ.
            boolean pastMidY = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5D;
            boolean pastMidZ = context.method_17698().field_1350 - context.method_8037().method_10260() > 0.5D;
            boolean pastMidX = context.method_17698().field_1352 - context.method_8037().method_10263() > 0.5D;
            switch (((PlaceModeComponentImpl)Components.MODE_KEY.get(context.method_8036())).getPlaceMode()) {
                case HORIZONTAL:
                    // Not clicking on the slab itself, so the side does not matter
                    if (!context.method_7717()) {
                        return true;
                    }
                    if (axis == class_2350.class_2351.field_11052) {
                        switch (slabType) {
                            case field_12681:
                                // A field_12681 slab on field_11052 merges through face
                                // field_11036, or through a face whose axis passes method_10179
                                // when the hit is above the middle.
                                return direction == class_2350.field_11036 || pastMidY && direction.method_10166().method_10179();
                            case field_12679:
                                return direction == class_2350.field_11033 || !pastMidY && direction.method_10166().method_10179();
                        }
                        // Any other type on field_11052, such as field_12682, never merges in this
                        // mode.
                        return false;
                    }
                    // Existing vertical slabs are handled like in vertical mode
                case VERTICAL:
                    // Not clicking on the slab itself, so the side does not matter
                    if (!context.method_7717()) {
                        return true;
                    }
                    // Vertical slabs can't be combined from above or below
                    if (direction == class_2350.field_11033 || direction == class_2350.field_11036) {
                        return false;
                    }
                    if (axis == class_2350.class_2351.field_11048) {
                        switch (slabType) {
                            case field_12681:
                                // On field_11048, field_12681 (WEST_SHAPE) merges through face
                                // field_11034, or through a face whose axis passes method_10178
                                // when the hit is at x offset 0.5 or less.
                                return direction == class_2350.field_11034 || !pastMidX && direction.method_10166().method_10178();
                            case field_12679:
                                return direction == class_2350.field_11039 || pastMidX && direction.method_10166().method_10178();
                        }
                    }
                    else if (axis == class_2350.class_2351.field_11051) {
                        switch (slabType) {
                            case field_12681:
                                // On field_11051 the same pattern uses face field_11035 for
                                // field_12681 and face field_11043 for field_12679, split by
                                // pastMidZ.
                                return direction == class_2350.field_11035 || !pastMidZ && direction.method_10166().method_10178();
                            case field_12679:
                                return direction == class_2350.field_11043 || pastMidZ && direction.method_10166().method_10178();
                        }
                    }
                    // Nothing else can be combined here
                    return false;
            }
            // Reached only for a mode other than HORIZONTAL or VERTICAL, since both cases return;
            // each single type then merges through one face only.
            if (axis == class_2350.class_2351.field_11052) {
                switch (slabType) {
                    case field_12679:
                        return direction == class_2350.field_11033;
                    case field_12681:
                        return direction == class_2350.field_11036;
                    default:
                        return false;
                }
            }
            if (axis == class_2350.class_2351.field_11048) {
                switch (slabType) {
                    case field_12679:
                        return direction == class_2350.field_11039;
                    case field_12681:
                        return direction == class_2350.field_11034;
                    default:
                        return false;
                }
            }
            if (axis == class_2350.class_2351.field_11051) {
                switch (slabType) {
                    case field_12679:
                        return direction == class_2350.field_11043;
                    case field_12681:
                        return direction == class_2350.field_11035;
                    default:
                        return false;
                }
            }
            // An AXIS value other than the three checked never merges.
            return false;
        } else {
            return false;
        }
    }
}
