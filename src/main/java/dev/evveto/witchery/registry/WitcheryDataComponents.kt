/*
 * Registers a single Boolean data component under witchery:has_soup when the object is first read;
 * the chalice tests read it back from stacks.
 */
package dev.evveto.witchery.registry

import com.mojang.serialization.Codec
import net.minecraft.class_7923
import net.minecraft.class_9331

object WitcheryDataComponents {
    /** Whether a chalice item holds redstone soup; saved with the item. */
    val HAS_SOUP = register(class_7923.field_49658, "has_soup", class_9331.method_57873<Boolean>().method_57881(Codec.BOOL).method_57880())
}
