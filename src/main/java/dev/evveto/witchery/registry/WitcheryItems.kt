/*
 * Declares the mod's items: one block item for the chalice and three plain items, registered in
 * declaration order when the object is first read.
 */
package dev.evveto.witchery.registry

import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_7923

object WitcheryItems {
    /**
     * WitcheryBlocks.CHALICE.get() runs the WitcheryBlocks initialiser first, so all blocks are
     * registered before any item, whichever holder is read first.
     */
    val CHALICE = register(class_7923.field_41178, "chalice", class_1747(WitcheryBlocks.CHALICE.get(), class_1792.class_1793()))
    val REDSTONE_SOUP = register(class_7923.field_41178, "redstone_soup", class_1792(class_1792.class_1793()))
    val WISPY_COTTON = register(class_7923.field_41178, "wispy_cotton", class_1792(class_1792.class_1793()))
    val DISTURBED_COTTON = register(class_7923.field_41178, "disturbed_cotton", class_1792(class_1792.class_1793()))
}
