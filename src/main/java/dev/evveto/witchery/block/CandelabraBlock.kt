/*
 * Defines a candelabra block on class_5540 whose state holds the boolean class_2741.field_12548,
 * false by default, with light emission set from CauldronBlock.litBlockEmission(13). Interaction
 * in method_55765 switches that property: an empty hand on a lit state calls method_31614, while a
 * stack of class_1802.field_8814 or class_1802.field_8884 sets it to true once method_35246
 * approves the state. Both lighting branches play a sound, emit a game event and use up the stack
 * in part, and all other cases go to the superclass. Flame positions come from getParticleOffsets
 * through method_31613, and every state shares one SHAPE box.
 */
package dev.evveto.witchery.block

import com.mojang.serialization.MapCodec
import dev.evveto.witchery.block.cauldron.CauldronBlock
import net.minecraft.class_1268
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1922
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2741
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_3726
import net.minecraft.class_3965
import net.minecraft.class_4970
import net.minecraft.class_5540
import net.minecraft.class_5712
import net.minecraft.class_9062

/**
 * Properties pass through method_22488 and then method_9631 with the emission from
 * CauldronBlock.litBlockEmission(13) before reaching the superclass.
 */
class CandelabraBlock(properties: class_4970.class_2251) : class_5540(properties.method_22488().method_9631(CauldronBlock.litBlockEmission(13))) {
    init {
        // A newly created candelabra starts unlit.
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12548, false))
    }

    /**
     * The codec rebuilds the block through this constructor, so the emission change is applied
     * again on decode.
     */
    override fun method_53969(): MapCodec<CandelabraBlock> = method_54094(::CandelabraBlock)

    override fun method_9530(
        state: class_2680,
        level: class_1922,
        pos: class_2338,
        context: class_3726
    ): class_265 = SHAPE


    companion object {
        /**
         * One box from (5, 0, 5) to (11, 10, 11), shared by every state because method_9530
         * ignores its arguments.
         */
        val SHAPE: class_265 = method_9541(5.0, 0.0, 5.0, 11.0, 10.0, 11.0)
    }

    /**
     * This override never calls the superclass, so the only property added here is field_12548.
     */
    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(class_2741.field_12548)
    }

    // One flame position per candle arm
    protected fun getParticleOffsets(state: class_2680): List<class_243> {
        // The state is unused, so every state gets the same five points: a raised centre at y 1.1
        // and four at y 1.0, each 0.3 from the centre along x or z. A new list is built on each
        // call.
        return mutableListOf(
            class_243(0.5, 1.1, 0.5),
            class_243(0.2, 1.0, 0.5),
            class_243(0.8, 1.0, 0.5),
            class_243(0.5, 1.0, 0.8),
            class_243(0.5, 1.0, 0.2)
        )
    }

    public override fun method_31613(state: class_2680): Iterable<class_243> = getParticleOffsets(state)

    override fun method_55765(
        stack: class_1799,
        state: class_2680,
        level: class_1937,
        pos: class_2338,
        player: class_1657,
        hand: class_1268,
        hitResult: class_3965
    ): class_9062 {
        // An empty hand puts the flames out only for players who may build, and
        // only if the candelabra is lit.
        if (stack.method_7960() && player.method_31549().field_7476 && state.method_11654(class_2741.field_12548)) {
            // The result from method_55644 depends on level.field_9236.
            method_31614(player, state, level, pos)
            return class_9062.method_55644(level.field_9236)
        } else if (stack.method_31574(class_1802.field_8814) && method_35246(state)) {
            // The pitch is 1.0 plus 0.2 times the difference of two draws from level.field_9229,
            // so draws of 0.7 and 0.2 give 1.1.
            level.method_8396(
                null as class_1657?,
                pos,
                class_3417.field_15013,
                class_3419.field_15245,
                1.0F,
                (level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.2F + 1.0F
            )
            level.method_8501(pos, state.method_11657(class_2741.field_12548, true))
            level.method_33596(player, class_5712.field_28733, pos)
            // This branch shrinks the stack by one, while the next one damages it by one through
            // method_7970, using the slot from method_56079.
            stack.method_7934(1)
            return class_9062.method_55644(level.field_9236)
        } else if (stack.method_31574(class_1802.field_8884) && method_35246(state)) {
            level.method_8396(
                player,
                pos,
                class_3417.field_15145,
                class_3419.field_15245,
                1.0F,
                level.method_8409().method_43057() * 0.4F + 0.8F
            )
            // Unlike the branch above, this one writes the state with method_8652 and an explicit
            // flag value of 11.
            level.method_8652(pos, state.method_11657(class_2741.field_12548, true), 11)
            level.method_33596(player, class_5712.field_28733, pos)
            stack.method_7970(1, player, class_1309.method_56079(hand))
            return class_9062.method_55644(level.field_9236)
        } else {
            // Any other case, such as an empty hand from a player who fails the field_7476 check,
            // goes here.
            return super.method_55765(stack, state, level, pos, player, hand, hitResult)
        }
    }
}
