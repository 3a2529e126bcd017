/*
 * Defines a cotton plant on class_2261 with a SPIRITED boolean property that is false by default.
 * When broken, method_9556 spawns an extra WISPY_COTTON or DISTURBED_COTTON stack if the level key
 * path is dream_world or nightmare_world, then runs the superclass handling. method_9558 returns
 * false for spirited states unless method_29960 holds for the level type, and the outline shape is
 * moved by the per-position offset.
 */
package dev.evveto.witchery.block

import com.mojang.serialization.MapCodec
import dev.evveto.witchery.registry.WitcheryItems
import net.minecraft.class_1264
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1922
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2261
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_3726
import net.minecraft.class_4538
import net.minecraft.class_4970

class CottonBlock(properties: class_4970.class_2251) : class_2261(properties) {
    init {
        this.method_9590(this.field_10647.method_11664().method_11657(SPIRITED, false))
    }


    override fun method_9556(
        level: class_1937,
        player: class_1657,
        pos: class_2338,
        state: class_2680,
        blockEntity: class_2586?,
        tool: class_1799
    ) {
        // Breaking the plant in one of the dream dimensions yields an extra special cotton
        val drop = if (level.method_27983().method_29177().method_12832() == "dream_world") {
            WitcheryItems.WISPY_COTTON.get().method_7854()
        } else if (level.method_27983().method_29177().method_12832() == "nightmare_world") {
            WitcheryItems.DISTURBED_COTTON.get().method_7854()
        } else null

        if (drop != null) {
            // The extra stack spawns at the block centre, 0.5 added to each coordinate: pos (10,
            // 64, -3) gives (10.5, 64.5, -2.5).
            class_1264.method_5449(
                level,
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.5,
                pos.method_10260() + 0.5,
                drop
            )
        }

        // The superclass runs after the extra drop in every case, so its own handling is kept.
        super.method_9556(level, player, pos, state, blockEntity, tool)
    }

    override fun method_9558(state: class_2680, level: class_4538, pos: class_2338): Boolean {
        // A state that is not spirited skips this check and is left to the superclass.
        if (state.method_11654(SPIRITED) && !level.method_8597().method_29960()) {
            return false
        }

        return super.method_9558(state, level, pos)
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        super.method_9515(builder.method_11667(SPIRITED))
    }

    override fun method_53969(): MapCodec<out class_2261> = CODEC

    override fun method_9530(
        state: class_2680,
        level: class_1922,
        pos: class_2338,
        context: class_3726
    ): class_265 {
        // The offset from method_26226 depends on the position, so the shared SHAPE is moved for
        // each block.
        val offset = state.method_26226(level, pos)
        return SHAPE.method_1096(offset.field_1352, offset.field_1351, offset.field_1350)
    }

    companion object {
        val SPIRITED: class_2746 = class_2746.method_11825("spirited")
        val CODEC: MapCodec<CottonBlock> = method_54094(::CottonBlock)
        /**
         * This box matches the candelabra's numbers, but it is moved by the offset in method_9530.
         */
        val SHAPE: class_265 = method_9541(5.0, 0.0, 5.0, 11.0, 10.0, 11.0)
    }
}
