/*
 * Tests the mod against the game classes under stubs. Each block is fetched from the block
 * registry after the entrypoints run as the launcher runs them. Its hooks are then called directly
 * with small world, player and stack objects that record states, sounds, events and drops, and the
 * tests compare those records.
 */
package dev.evveto.witchery

import dev.evveto.witchery.block.ChaliceBlock
import dev.evveto.witchery.block.CottonBlock
import dev.evveto.witchery.registry.WitcheryDataComponents
import dev.evveto.witchery.registry.WitcheryItems
import net.fabricmc.loader.load
import net.minecraft.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * Shared position; its x = 1 and z = 2 give the cotton drop centre (1.5, 64.5, 2.5) and a model
 * offset of 1/16 in x and 2/16 in z.
 */
private val pos = class_2338(1, 64, 2)
/**
 * Outline of the chalice and candelabra: 5 to 11 sixteenths in x and z and 0 to 10 in y, so 0.3125
 * to 0.6875 across and up to 0.625 high.
 */
private val column = class_259.method_1081(5 / 16.0, 0.0, 5 / 16.0, 11 / 16.0, 10 / 16.0, 11 / 16.0)

/** A block of the mod as the launcher loads it, through fabric.mod.json and the entrypoint. */
private fun loadedBlock(path: String): class_2248 {
    // load() runs the entrypoint again on every call, but each holder object initialises only once
    // per JVM, so later calls register nothing new and return the same block instance.
    load()
    // getValue throws when the id was never registered, which fails the test class while it is
    // being constructed.
    return class_7923.field_41175.entries.getValue("witchery:$path")
}

/**
 * The hit result carries no data, so these tests cover only behaviour that ignores where the block
 * was clicked.
 */
private fun class_2248.use(world: class_1937, state: class_2680, stack: class_1799, player: class_1657 = class_1657()) =
    method_55765(stack, state, world, pos, player, class_1268.MAIN_HAND, class_3965())

class WitcheryTest {
    @Test
    fun `the entrypoint registers the blocks, items and has_soup`() {
        // Called only to run the entrypoint; the returned block is discarded.
        loadedBlock("chalice")
        // Keys keep insertion order, so the asserts below also check that registration follows
        // declaration order.
        val ids = { registry: class_2378<*> -> registry.entries.keys.joinToString(" ") }
        assertEquals("witchery:candelabra witchery:chalice witchery:cotton", ids(class_7923.field_41175))
        assertEquals("witchery:chalice witchery:redstone_soup witchery:wispy_cotton witchery:disturbed_cotton", ids(class_7923.field_41178))
        assertEquals("witchery:has_soup", ids(class_7923.field_49658))
    }
}

class CandelabraBlockTest {
    /**
     * The cast fails unless the candelabra is a class_5540, whose method_31613 the shape test
     * counts.
     */
    private val candelabra = loadedBlock("candelabra") as class_5540
    /**
     * The first state has every flag true, so this is unlit only if the block resets its default
     * state with lit false.
     */
    private val unlit = candelabra.defaultState
    private val lit = unlit.method_11657(class_2741.field_12548, true)

    @Test
    fun `placed unlit gives no light, lit gives 13`() = assertEquals(listOf(0, 13), listOf(unlit.luminance, lit.luminance))

    @Test
    fun `flint and steel lights it for one damage`() {
        // The client expects field_47728 and the server CONSUME, the split class_9062.method_55644
        // makes; the same lighting is expected on both sides.
        for ((client, result) in listOf(true to class_9062.field_47728, false to class_9062.CONSUME)) {
            val world = class_1937(client)
            val player = class_1657()
            val flintAndSteel = class_1799(class_1802.field_8884)
            assertEquals(result, candelabra.use(world, unlit, flintAndSteel, player))
            // Expects one damage point, the flint and steel sound tied to the player who used it,
            // and exactly one block_change event.
            assertEquals(listOf(lit, 1, player to class_3417.field_15145, class_5712.field_28733),
                listOf(world.states[pos], flintAndSteel.damage, world.sounds.single(), world.events.single()))
        }
    }

    @Test
    fun `a fire charge lights it, is used up and sounds for everyone`() {
        val world = class_1937()
        val fireCharges = class_1799(class_1802.field_8814, 2)
        assertEquals(class_9062.CONSUME, candelabra.use(world, unlit, fireCharges))
        // The fire charge count goes from 2 to 1, and its sound is played with a null player
        // rather than the user.
        assertEquals(listOf(lit, 1, null to class_3417.field_15013), listOf(world.states[pos], fireCharges.count, world.sounds.single()))
    }

    @Test
    fun `a builder's empty hand puts it out, anything else passes`() {
        // The world starts with the lit state at pos so that the put-out result can be read back
        // from it.
        val world = class_1937().apply { states[pos] = lit }
        // A count of 0 makes method_7960 true, which is what counts as an empty hand; the item
        // itself plays no part.
        val emptyHand = class_1799(class_1802.field_8469, 0)
        // field_7476 starts true on every class_1657, so only this player lacks it.
        val visitor = class_1657().apply { method_31549().field_7476 = false }
        // A null player stands for a default player, so only the first case lacks the flag; the
        // other two fail on the held item or the unlit state.
        for ((state, stack, player) in listOf(Triple(lit, emptyHand, visitor), Triple(lit, class_1799(class_1802.field_8884), null), Triple(unlit, emptyHand, null))) {
            assertEquals(class_9062.PASS, candelabra.use(world, state, stack, player ?: class_1657()))
        }
        // The default player has the flag, so an empty hand on a lit candelabra returns CONSUME
        // and writes the unlit state at pos.
        assertEquals(class_9062.CONSUME, candelabra.use(world, lit, emptyHand))
        assertEquals(unlit, world.states[pos])
    }

    @Test
    fun `shape and five flames`() {
        assertEquals(column, candelabra.method_9530(unlit, class_1937(), pos, class_3726()))
        // method_31613 gives one position per flame for the given state.
        assertEquals(5, candelabra.method_31613(unlit).count())
    }
}

class ChaliceBlockTest {
    private val chalice = loadedBlock("chalice")
    private val empty = chalice.defaultState
    /**
     * Because the first state has every flag true, empty is a chalice without soup only if the
     * block sets HAS_SOUP false as its default.
     */
    private val full = empty.method_11657(ChaliceBlock.HAS_SOUP, true)
    private val soup = WitcheryItems.REDSTONE_SOUP.get()
    private val bottle = class_1802.field_8469

    @Test
    fun `soup fills a placed chalice and a bottle empties it, the block on the server only`() {
        for (client in listOf(false, true)) {
            // Each triple gives the held item, the state before and the state expected after.
            for ((held, start, end) in listOf(Triple(soup, empty, full), Triple(bottle, full, empty))) {
                val world = class_1937(client).apply { states[pos] = start }
                val player = class_1657()
                val stack = class_1799(held, 2)
                // Both sides return field_47728 here, unlike the candelabra, whose server side
                // returns CONSUME.
                assertEquals(class_9062.field_47728, chalice.use(world, start, stack, player))
                // The exchange hands back the other item: soup yields a bottle, and a bottle
                // yields soup.
                val given = if (held === soup) bottle else soup
                // The stack of 2 loses one and the player gains one item on both sides, but only
                // the server writes the new state; on the client pos still holds start.
                assertEquals(listOf(1, given, if (client) start else end), listOf(stack.count, player.inventory.single().item, world.states[pos]))
            }
        }
        // These uses must PASS: an empty chalice with an unrelated item, a full one with more
        // soup, and an empty one with a bottle.
        for ((state, item) in listOf(empty to class_1802.field_8884, full to soup, empty to bottle)) {
            assertEquals(class_9062.PASS, chalice.use(class_1937(), state, class_1799(item)))
        }
    }

    /**
     * Pairs the item with its has_soup value, which is null when the component was never set on
     * the stack.
     */
    private fun marked(stack: class_1799) = stack.item to stack.components[WitcheryDataComponents.HAS_SOUP.get()]

    @Test
    fun `drops the chalice item, marked only when it held soup`() {
        for ((state, mark) in listOf(full to true, empty to null)) {
            val world = class_1937()
            // An empty chalice must drop a stack with no has_soup entry at all, not one set to
            // false.
            chalice.method_9556(world, class_1657(), pos, state, null, class_1799(bottle))
            assertEquals(WitcheryItems.CHALICE.get() to mark, marked(world.drops.single().second))
        }
    }

    @Test
    fun `the picked chalice always carries has_soup`() {
        // Unlike the drop, the picked stack sets has_soup on an empty chalice too, to false.
        for ((state, mark) in listOf(full to true, empty to false)) {
            assertEquals(WitcheryItems.CHALICE.get() to mark, marked(chalice.method_9574(class_1937(), pos, state)))
        }
    }

    @Test
    fun `shape is 5 to 11 sixteenths across and 10 high`() =
        assertEquals(column, chalice.method_9530(empty, class_1937(), pos, class_3726()))
}

class CottonBlockTest {
    private val cotton = loadedBlock("cotton")
    private val placed = cotton.defaultState

    @Test
    fun `an extra cotton drops at the centre in the dream dimensions`() {
        // Each pair gives a dimension path and the extra item expected there, with null meaning no
        // drop.
        for ((path, extra) in listOf("dream_world" to WitcheryItems.WISPY_COTTON, "nightmare_world" to WitcheryItems.DISTURBED_COTTON, "overworld" to null)) {
            // The id is built in the witchery namespace, so even the overworld case here is
            // witchery:overworld.
            val world = class_1937(dimension = class_2960.method_60655("witchery", path))
            cotton.method_9556(world, class_1657(), pos, placed, null, class_1799(class_1802.field_8884))
            // Expects exactly one drop at pos + 0.5, that is (1.5, 64.5, 2.5), or no drop at all,
            // so cotton must drop nothing else in these worlds.
            assertEquals(listOfNotNull(extra?.let { class_243(1.5, 64.5, 2.5) to it.get() }), world.drops.map { it.first to it.second.item })
        }
    }

    @Test
    fun `a placed plant needs something below, a spirited one the dimension flag too`() {
        // Each world holds a state at (1, 63, 2), the block under pos, and flag sets what
        // class_2874.method_29960 returns.
        fun world(flag: Boolean) = class_1937(dimensionFlag = flag).apply { states[class_2338(1, 63, 2)] = placed }
        val spirited = placed.method_11657(CottonBlock.SPIRITED, true)
        // The expected results are: plain cotton with support true, plain cotton with nothing
        // below false, spirited with support but flag false false, and spirited with both true.
        val survives = listOf(placed to world(false), placed to class_1937(), spirited to world(false), spirited to world(true))
        assertEquals(listOf(true, false, false, true), survives.map { (state, world) -> cotton.method_9558(state, world, pos) })
    }

    @Test
    fun `the outline moves by the model offset`() {
        // The offset 1/16 in x and 2/16 in z moves 5..11 to 6..12 in x and to 7..13 in z, while y
        // stays 0..10.
        assertEquals(class_259.method_1081(6 / 16.0, 0.0, 7 / 16.0, 12 / 16.0, 10 / 16.0, 13 / 16.0), cotton.method_9530(placed, class_1937(), pos, class_3726()))
    }
}
