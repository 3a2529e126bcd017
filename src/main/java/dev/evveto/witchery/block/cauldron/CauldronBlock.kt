/*
 * litBlockEmission builds a per-state light function that returns level when the state's lit flag
 * is true and 0 otherwise; a state without the lit property fails the read.
 */
package dev.evveto.witchery.block.cauldron

import net.minecraft.class_2248
import net.minecraft.class_2680
import net.minecraft.class_2741
import net.minecraft.class_4970
import java.util.function.ToIntFunction

class CauldronBlock(properties: class_4970.class_2251) : class_2248(properties) {
    companion object {
        /** Block light: the level while lit, else none. */
        fun litBlockEmission(level: Int) = ToIntFunction<class_2680> { state ->
            if (state.method_11654(class_2741.field_12548)) level else 0
        }
    }
}
