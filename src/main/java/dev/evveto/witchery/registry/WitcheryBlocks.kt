/*
 * Declares the mod's three blocks, each with default settings. They are registered the first time
 * the object is touched, in declaration order, and that order is the order they take in the block
 * registry.
 */
package dev.evveto.witchery.registry

import dev.evveto.witchery.block.CandelabraBlock
import dev.evveto.witchery.block.ChaliceBlock
import dev.evveto.witchery.block.CottonBlock
import net.minecraft.class_4970
import net.minecraft.class_7923

object WitcheryBlocks {
    val CANDELABRA = register(class_7923.field_41175, "candelabra", CandelabraBlock(class_4970.class_2251.method_9637()))
    val CHALICE = register(class_7923.field_41175, "chalice", ChaliceBlock(class_4970.class_2251.method_9637()))
    val COTTON = register(class_7923.field_41175, "cotton", CottonBlock(class_4970.class_2251.method_9637()))
}
