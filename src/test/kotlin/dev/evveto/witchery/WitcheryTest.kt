package dev.evveto.witchery

import net.fabricmc.loader.load
import net.minecraft.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** A block of the mod as the launcher loads it, through fabric.mod.json and the entrypoint. */
private fun loadedBlock(path: String): class_2248 {
    load()
    return class_7923.field_41175.entries.getValue("witchery:$path")
}

class WitcheryTest {
    @Test
    fun `the entrypoint registers the blocks, items and has_soup`() {
        loadedBlock("chalice")
        val ids = { registry: class_2378<*> -> registry.entries.keys.joinToString(" ") }
        assertEquals("witchery:candelabra witchery:chalice witchery:cotton", ids(class_7923.field_41175))
        assertEquals("witchery:chalice witchery:redstone_soup witchery:wispy_cotton witchery:disturbed_cotton", ids(class_7923.field_41178))
        assertEquals("witchery:has_soup", ids(class_7923.field_49658))
    }
}
