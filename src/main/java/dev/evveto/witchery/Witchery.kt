/*
 * Mod entrypoint: reading one field of each holder object runs that object's initialiser, and the
 * initialiser registers every entry the holder declares.
 */
package dev.evveto.witchery

import dev.evveto.witchery.registry.WitcheryBlocks
import dev.evveto.witchery.registry.WitcheryDataComponents
import dev.evveto.witchery.registry.WitcheryItems
import net.fabricmc.api.ModInitializer

class Witchery : ModInitializer {
    override fun onInitialize() {
        // Each holder registers its entries when first read: blocks before the items made from them.
        WitcheryBlocks.CANDELABRA
        WitcheryItems.CHALICE
        WitcheryDataComponents.HAS_SOUP
    }
}
