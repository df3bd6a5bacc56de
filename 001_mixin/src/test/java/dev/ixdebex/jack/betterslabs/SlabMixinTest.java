/*
 * Checks slab placement, merging and outlines under the player's place mode. A solid block at
 * STONE is the click target. state() builds an expected state from the slab type and the axis
 * property, and mode() switches the test's player through Components.MODE_KEY. click places
 * through PlaceExample.place and reads the result back from the world. placement only asks the
 * slab for a state, and combines puts a slab at STONE before asking whether a second slab would
 * replace it.
 */
package dev.ixdebex.jack.betterslabs;

import static net.minecraft.class_2350.*;
import static net.minecraft.class_2350.class_2351.*;
import static net.minecraft.class_2771.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.ixdebex.jack.betterslabs.component.Components;
import dev.ixdebex.jack.betterslabs.component.PlaceModeComponentImpl;
import dev.ixdebex.jack.betterslabs.component.PlaceModeComponentImpl.PlaceMode;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SlabMixinTest {
    /**
     * Every click targets a face of the solid block that the constructor puts here, so slabs land
     * in its neighbours; combines overwrites this block with a slab.
     */
    private static final class_2338 STONE = new class_2338(0, 0, 0);
    private final class_1937 world = new class_1937(false);
    private final class_2482 slab = new class_2482(new class_4970.class_2251());
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh world and a fresh
     * player, and that player's mode starts at HORIZONTAL.
     */
    private final class_1657 player = new class_1657();

    SlabMixinTest() {
        world.method_8652(STONE, new class_2248(new class_4970.class_2251()).method_9564(), 3);
    }

    private class_2680 state(class_2771 type, class_2351 axis) {
        // Sets the type and then the axis on the default state; the tests compare whole states, so
        // both must match.
        return slab.method_9564().method_11657(class_2482.field_11501, type).method_11657(class_2741.field_12496, axis);
    }

    private class_1750 context(class_1657 player, class_1792 item, class_2338 pos, class_2350 side, double x, double y, double z) {
        return new class_1750(world, player, new class_1799(item), pos, side, new class_243(x, y, z));
    }

    /** Clicks as the game does and returns the state at the position placed into. */
    private class_2680 click(class_2338 pos, class_2350 side, double x, double y, double z) {
        // Returns the state at the context's target even when nothing was placed, which lets
        // doublesAndOtherItemsNeverCombine see that a double stays.
        return world.method_8320(PlaceExample.place(world, slab, context(player, slab.method_8389(), pos, side, x, y, z)));
    }

    /** The state that a click on the stone would place, without placing it. */
    private class_2680 placement(class_2350 side, double x, double y, double z) {
        return slab.method_9605(context(player, slab.method_8389(), STONE, side, x, y, z));
    }

    /** Whether a slab in the given state takes a second one clicked on it, as canReplace says. */
    private boolean combines(class_2680 state, class_2350 side, double x, double y, double z) {
        // Overwrites the stone with the slab, so the click lands on that slab and method_7717 on
        // the context tells whether it would be replaced.
        world.method_8652(STONE, state, 3);
        return context(player, slab.method_8389(), STONE, side, x, y, z).method_7717();
    }

    private void mode(PlaceMode mode) {
        ((PlaceModeComponentImpl) Components.MODE_KEY.get(player)).setPlaceMode(mode);
    }

    @Test
    void placesHalvesByModeAndFace() {
        // The default state is the type and axis whose outline is the lower half, y 0 to 8 of 16,
        // as outlinesEachState shows.
        assertEquals(state(field_12681, field_11052), slab.method_9564());
        assertEquals(state(field_12681, field_11052), click(STONE, field_11036, 0.5, 1, 0.5));
        // In HORIZONTAL mode a side-face hit at y 0.7, above the middle, gives the upper half on
        // the same axis.
        assertEquals(state(field_12679, field_11052), click(STONE, field_11043, 0.5, 0.7, 0));
        mode(PlaceMode.VERTICAL);
        // In VERTICAL mode this hit's larger offset from the middle is on z, +0.4 against 0 on x,
        // so it gives the z-axis half boxed z 8 to 16.
        assertEquals(state(field_12679, field_11051), click(STONE, field_11033, 0.5, 0, 0.9));
        // Against a side face, VERTICAL mode places the half that touches the clicked block: a hit
        // at x 1 places at x 1 the x-axis half boxed 0 to 8.
        assertEquals(state(field_12681, field_11048), click(STONE, field_11034, 1, 0.5, 0.5));
    }

    @Test
    void combinesIntoDoubleKeepingAxis() {
        mode(PlaceMode.VERTICAL);
        click(STONE, field_11034, 1, 0.5, 0.5);
        // Clicking that half at its middle, x 1.5, from its open side merges it into the double,
        // and the double keeps the half's x axis.
        assertEquals(state(field_12682, field_11048), click(new class_2338(1, 0, 0), field_11034, 1.5, 0.5, 0.5));
    }

    @Test
    void outlinesEachState() {
        assertEquals(new class_265(0, 0, 0, 16, 8, 16), outline(field_12681, field_11052));
        assertEquals(new class_265(0, 8, 0, 16, 16, 16), outline(field_12679, field_11052));
        assertEquals(new class_265(0, 0, 0, 8, 16, 16), outline(field_12681, field_11048));
        assertEquals(new class_265(8, 0, 0, 16, 16, 16), outline(field_12679, field_11048));
        assertEquals(new class_265(0, 0, 0, 16, 16, 8), outline(field_12681, field_11051));
        assertEquals(new class_265(0, 0, 8, 16, 16, 16), outline(field_12679, field_11051));
        // A double outlines as the full 16 cube whatever its axis.
        for (class_2351 axis : class_2351.values()) {
            assertEquals(new class_265(0, 0, 0, 16, 16, 16), outline(field_12682, axis));
        }
    }

    private class_265 outline(class_2771 type, class_2351 axis) {
        return slab.method_9530(state(type, axis), world, STONE, null);
    }

    @Test
    void placeModeIsPerPlayer() {
        class_1657 other = new class_1657();
        mode(PlaceMode.VERTICAL);
        assertEquals(PlaceMode.HORIZONTAL, ((PlaceModeComponentImpl) Components.MODE_KEY.get(other)).getPlaceMode());
        // The other player, still HORIZONTAL, gets the upper y-axis half from an underside click,
        // while player, now VERTICAL, gets a z-axis half.
        assertEquals(state(field_12679, field_11052), slab.method_9605(context(other, slab.method_8389(), STONE, field_11033, 0.5, 0, 0.9)));
        assertEquals(state(field_12679, field_11051), click(STONE, field_11043, 0.5, 0.5, 0));
    }

    @Test
    void placesByHitOffsetsFromTheMiddle() {
        assertEquals(state(field_12681, field_11052), placement(field_11039, 0, 0.5, 0.5));
        // A hit at exactly 0.5 counts as the lower half; 0.51 is enough for the upper one.
        assertEquals(state(field_12679, field_11052), placement(field_11039, 0, 0.51, 0.5));
        mode(PlaceMode.VERTICAL);
        // On a top-face click the axis follows the larger offset from 0.5: x 0.1 is 0.4 off
        // against 0.1 on z, so the x axis wins, and the negative sign picks the low half.
        assertEquals(state(field_12681, field_11048), placement(field_11036, 0.1, 1, 0.6));
        assertEquals(state(field_12679, field_11048), placement(field_11036, 0.9, 1, 0.6));
        // With no offset on either axis, the z axis and the low half are chosen.
        assertEquals(state(field_12681, field_11051), placement(field_11036, 0.5, 1, 0.5));
        assertEquals(state(field_12679, field_11048), placement(field_11039, 0, 0.5, 0.5));
    }

    @Test
    void combinesOnlyFromTheOpenSide() {
        class_2680 bottom = state(field_12681, field_11052);
        assertTrue(combines(bottom, field_11036, 0.5, 1, 0.5));
        assertTrue(combines(bottom, field_11043, 0.5, 0.6, 0));
        // A side hit at exactly y 0.5 lies on the filled lower half, so it does not merge, unlike
        // the hit at 0.6.
        assertFalse(combines(bottom, field_11043, 0.5, 0.5, 0));
        assertFalse(combines(bottom, field_11033, 0.5, 0, 0.5));
        assertTrue(combines(state(field_12679, field_11052), field_11039, 0, 0.4, 0.5));
        mode(PlaceMode.VERTICAL);
        // In VERTICAL mode even the open top face of a y-axis half does not merge.
        assertFalse(combines(bottom, field_11036, 0.5, 1, 0.5));
        class_2680 north = state(field_12681, field_11051);
        assertTrue(combines(north, field_11035, 0.5, 0.5, 0.5));
        // A hit at z 0.4 lies inside the filled low-z half, so this side click does not merge.
        assertFalse(combines(north, field_11034, 1, 0.5, 0.4));
        assertTrue(combines(state(field_12679, field_11048), field_11039, 0.5, 0.5, 0.5));
    }

    @Test
    void doublesAndOtherItemsNeverCombine() {
        world.method_8652(new class_2338(0, 1, 0), state(field_12682, field_11048), 3);
        assertEquals(state(field_12682, field_11048), click(STONE, field_11036, 0.5, 1, 0.5));
        // Doubles refuse a second slab on every axis, from the top and from a side.
        for (class_2351 axis : class_2351.values()) {
            assertFalse(combines(state(field_12682, axis), field_11036, 0.5, 1, 0.5));
            assertFalse(combines(state(field_12682, axis), field_11034, 1, 0.5, 0.5));
        }
        world.method_8652(STONE, state(field_12681, field_11052), 3);
        // With a half in place, a plain class_1792 that is not the slab's item never replaces it.
        assertFalse(context(player, new class_1792(), STONE, field_11036, 0.5, 1, 0.5).method_7717());
    }
}
