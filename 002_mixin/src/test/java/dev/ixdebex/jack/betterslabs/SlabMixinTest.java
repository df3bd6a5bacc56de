/*
 * Checks slabs that carry the NEW_TYPE property. It covers placement against the clicked face,
 * merging into one of three doubles, which face of each type takes a second slab, outline boxes,
 * and the waterlogging, fluid scheduling and pathfinding answers. A solid block sits at STONE, and
 * most checks use AT, the position just above it. state() reads NEW_TYPE by reflection, and click
 * places through PlaceExample.place. Each test gets a new instance, so the world's scheduled list
 * starts empty.
 */
package dev.ixdebex.jack.betterslabs;

import static dev.ixdebex.jack.betterslabs.block.enums.SlabTypeMod.*;
import static net.minecraft.class_2350.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.ixdebex.jack.betterslabs.block.enums.SlabTypeMod;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SlabMixinTest {
    private static final class_2338 STONE = new class_2338(0, 0, 0), AT = new class_2338(0, 1, 0);
    private static final class_3610 WATER = class_3612.field_15910.method_15729(false);
    private final class_1937 world = new class_1937(false);
    private final class_2482 slab = new class_2482(new class_4970.class_2251());

    SlabMixinTest() {
        world.method_8652(STONE, new class_2248(new class_4970.class_2251()).method_9564(), 3);
    }

    /** The default state with NEW_TYPE, the property that the mixin adds, set to the type. */
    @SuppressWarnings("unchecked")
    private class_2680 state(SlabTypeMod type) throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException, a ReflectiveOperationException, when
        // NEW_TYPE is absent, so every test that uses state() then fails.
        Field newType = class_2482.class.getDeclaredField("NEW_TYPE");
        newType.setAccessible(true);
        // The field is static, so get(null) needs no instance; the unchecked cast takes the
        // property to hold SlabTypeMod values.
        return slab.method_9564().method_11657((class_2754<SlabTypeMod>) newType.get(null), type);
    }

    private class_1750 context(class_1792 item, class_2338 pos, class_2350 side, double x, double y, double z) {
        return new class_1750(world, new class_1657(), new class_1799(item), pos, side, new class_243(x, y, z));
    }

    /** Clicks as the game does and returns the state at the position placed into. */
    private class_2680 click(class_2338 pos, class_2350 side, double x, double y, double z) {
        return world.method_8320(PlaceExample.place(world, slab, context(slab.method_8389(), pos, side, x, y, z)));
    }

    @Test
    void statesCarryTheNewType() {
        // On the default state both the type property and new_type read bottom, and new_type is
        // listed last.
        assertEquals("[type=bottom,waterlogged=false,new_type=bottom]", slab.method_9564().toString());
    }

    @Test
    void placesByFaceAndMerges() throws ReflectiveOperationException {
        // Each half lies against the clicked face: clicking field_11035 at z 1 places at 0,0,1 the
        // NORTH half, whose outline z 0 to 8 touches the stone.
        assertEquals(state(NORTH), click(STONE, field_11035, 0.5, 0.5, 1));
        assertEquals(state(SOUTH), click(STONE, field_11043, 0.5, 0.5, 0));
        assertEquals(state(EAST), click(STONE, field_11039, 0, 0.5, 0.5));
        assertEquals(state(WEST), click(STONE, field_11034, 1, 0.5, 0.5));
        assertEquals(state(TOP), click(STONE, field_11033, 0.5, 0, 0.5));
        assertEquals(state(BOTTOM), click(STONE, field_11036, 0.5, 1, 0.5));
        // The merges reuse halves placed by the lines above: AT holds BOTTOM, 0,0,1 holds NORTH
        // and -1,0,0 holds EAST, so the order of these lines matters.
        assertEquals(state(DOUBLE), click(AT, field_11036, 0.5, 1.5, 0.5));
        // Clicking NORTH's middle plane, z 1.5, from its open face makes DOUBLEZ; the same click
        // on EAST at x -0.5 makes DOUBLEX.
        assertEquals(state(DOUBLEZ), click(new class_2338(0, 0, 1), field_11035, 0.5, 0.5, 1.5));
        assertEquals(state(DOUBLEX), click(new class_2338(-1, 0, 0), field_11039, -0.5, 0.5, 0.5));
    }

    @Test
    void eachHalfTakesASecondOnlyOnItsOpenFace() throws ReflectiveOperationException {
        // Only the six halves have an open face; for the doubles open.get returns null, no side
        // equals it, and every call must answer false.
        Map<SlabTypeMod, class_2350> open = Map.of(TOP, field_11033, BOTTOM, field_11036, NORTH, field_11035,
                SOUTH, field_11043, EAST, field_11039, WEST, field_11034);
        for (SlabTypeMod type : SlabTypeMod.values()) {
            for (class_2350 side : class_2350.values()) {
                // The hit point is the same for every side, so only the face decides here.
                assertEquals(side == open.get(type), slab.method_9616(state(type), context(slab.method_8389(), AT, side, 0.5, 1.5, 0.5)));
            }
        }
        // An item other than the slab's is refused even on BOTTOM's open face.
        assertFalse(slab.method_9616(state(BOTTOM), context(new class_1792(), AT, field_11036, 0.5, 1.5, 0.5)));
    }

    @Test
    void placedIntoWaterIsWaterlogged() {
        // An anonymous block at AT that can be replaced and reports WATER as its fluid, so the
        // slab placed there must take its waterlogged value from the target's fluid.
        world.method_8652(AT, new class_2248(new class_4970.class_2251()) {
            @Override
            public boolean method_9616(class_2680 state, class_1750 context) {
                return true;
            }

            @Override
            public class_3610 method_9545(class_2680 state) {
                return WATER;
            }
        }.method_9564(), 3);
        assertTrue(click(STONE, field_11036, 0.5, 1, 0.5).method_11654(class_2482.field_11502));
    }

    @Test
    void outlinesEachType() throws ReflectiveOperationException {
        Map<SlabTypeMod, class_265> halves = Map.of(BOTTOM, new class_265(0, 0, 0, 16, 8, 16), TOP, new class_265(0, 8, 0, 16, 16, 16),
                NORTH, new class_265(0, 0, 0, 16, 16, 8), SOUTH, new class_265(0, 0, 8, 16, 16, 16),
                EAST, new class_265(8, 0, 0, 16, 16, 16), WEST, new class_265(0, 0, 0, 8, 16, 16));
        for (SlabTypeMod type : SlabTypeMod.values()) {
            assertEquals(halves.getOrDefault(type, class_259.method_1077()), slab.method_9530(state(type), world, AT, null));
        }
    }

    @Test
    void waterlogsHalvesOnlyAndOnlyOffTheClient() throws ReflectiveOperationException {
        class_2680 north = state(NORTH), waterlogged = north.method_11657(class_2482.field_11502, true);
        world.method_8652(AT, north, 3);
        // A dry half accepts field_15910 but not field_15906.
        assertTrue(slab.method_10310(world, AT, north, class_3612.field_15910));
        assertFalse(slab.method_10310(world, AT, north, class_3612.field_15906));
        assertTrue(slab.method_10311(world, AT, north, WATER));
        assertEquals(waterlogged, world.method_8320(AT));
        assertEquals(WATER, world.method_8316(AT));
        // Filling schedules exactly one entry: AT, the fluid and 5.
        assertEquals(List.of(List.of(AT, class_3612.field_15910, 5)), world.method_8405().scheduled);
        // Once waterlogged, the half accepts no more fluid; below, the three doubles never accept
        // any.
        assertFalse(slab.method_10310(world, AT, waterlogged, class_3612.field_15910));
        assertFalse(slab.method_10311(world, AT, waterlogged, WATER));
        for (SlabTypeMod type : List.of(DOUBLE, DOUBLEX, DOUBLEZ)) {
            assertFalse(slab.method_10310(world, AT, state(type), class_3612.field_15910));
            assertFalse(slab.method_10311(world, AT, state(type), WATER));
        }
        // On a client world method_10311 still returns true but leaves the state dry and schedules
        // nothing.
        class_1937 client = new class_1937(true);
        client.method_8652(AT, state(TOP), 3);
        assertTrue(slab.method_10311(client, AT, state(TOP), WATER));
        assertEquals(state(TOP), client.method_8320(AT));
        assertTrue(client.method_8405().scheduled.isEmpty());
    }

    @Test
    void neighbourUpdateSchedulesWaterOnlyWhenWaterlogged() throws ReflectiveOperationException {
        class_2680 dry = state(EAST), wet = dry.method_11657(class_2482.field_11502, true);
        // method_9559 returns the state it was given, and only the waterlogged state adds a
        // scheduled entry for AT.
        assertEquals(dry, slab.method_9559(dry, field_11036, dry, world, AT, STONE));
        assertTrue(world.method_8405().scheduled.isEmpty());
        assertEquals(wet, slab.method_9559(wet, field_11036, dry, world, AT, STONE));
        assertEquals(List.of(List.of(AT, class_3612.field_15910, 5)), world.method_8405().scheduled);
    }

    @Test
    void pathfindsThroughWaterOnlyAndDoublesHideSides() throws ReflectiveOperationException {
        class_2680 wet = state(BOTTOM).method_11657(class_2482.field_11502, true);
        world.method_8652(AT, wet, 3);
        // Only the waterlogged state answers true, and only for class_10.field_48.
        assertTrue(slab.method_9516(wet, world, AT, class_10.field_48));
        assertFalse(slab.method_9516(wet, world, AT, class_10.field_50));
        assertFalse(slab.method_9516(state(BOTTOM), world, STONE, class_10.field_48));
        for (SlabTypeMod type : SlabTypeMod.values()) {
            // method_9526 is false for exactly the three DOUBLE types and true for all six halves.
            assertEquals(!type.name().startsWith("DOUBLE"), slab.method_9526(state(type)));
        }
    }
}
