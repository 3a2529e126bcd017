/*
 * Defines a chalice block whose HAS_SOUP state property switches between full and empty as the
 * player trades class_1802.field_8469 for WitcheryItems.REDSTONE_SOUP or the reverse. Chalice
 * drops and the stack from method_9574 copy that property into the WitcheryDataComponents.HAS_SOUP
 * component, so an item keeps the fill level. Each stack given in a trade goes to method_7270
 * first and to method_7328 if that returns false. The shape is one fixed box, built anew on each
 * call.
 */
package dev.evveto.witchery.block

import dev.evveto.witchery.registry.WitcheryDataComponents
import dev.evveto.witchery.registry.WitcheryItems
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1922
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_259
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_3726
import net.minecraft.class_3965
import net.minecraft.class_4538
import net.minecraft.class_4970
import net.minecraft.class_8567
import net.minecraft.class_9062

class ChaliceBlock(properties: class_4970.class_2251) : class_2248(properties.method_22488()) {
    companion object {
        /**
         * This block state property is separate from the item data component of the same name.
         */
        val HAS_SOUP = class_2746.method_11825("has_soup")
    }

    init {
        // Placed chalices start empty.
        this.method_9590(this.field_10647.method_11664().method_11657(HAS_SOUP, false))
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        // HAS_SOUP is added before the builder is passed on, so any properties the superclass adds
        // are kept too.
        super.method_9515(builder.method_11667(HAS_SOUP))
    }

    override fun method_9560(state: class_2680, params: class_8567.class_8568): MutableList<class_1799> {
        // The component is set only on stacks matching WitcheryItems.CHALICE, and only to true
        // when the state has soup. A drop from an empty chalice is left as it was.
        return super.method_9560(state, params).map { stack ->
            if (stack.method_31574(WitcheryItems.CHALICE.get()) && state.method_11654(HAS_SOUP)) {
                stack.method_57379(WitcheryDataComponents.HAS_SOUP.get(),true)
            }
            stack
        }.toMutableList()
    }

    override fun method_9574(level: class_4538, pos: class_2338, state: class_2680): class_1799 {
        val stack = super.method_9574(level, pos, state)
        // Unlike drops, this always writes the component, including false.
        stack.method_57379(WitcheryDataComponents.HAS_SOUP.get(),state.method_11654(HAS_SOUP))
        return stack
    }

    override fun method_55765(
        stack: class_1799,
        state: class_2680,
        level: class_1937,
        pos: class_2338,
        player: class_1657,
        hand: class_1268,
        hitResult: class_3965
    ): class_9062 {
        // The state only changes where level.field_9236 is false, but the held stack shrinks and
        // the soup item is given on both sides.
        return if (state.method_11654(HAS_SOUP) && stack.method_31574(class_1802.field_8469)) {
            if (!level.field_9236) {
                level.method_8501(pos, state.method_11657(HAS_SOUP, false))
            }
            stack.method_7934(1)
            // A stack that method_7270 refuses is passed to method_7328 with false.
            WitcheryItems.REDSTONE_SOUP.get().method_7854().let { if (!player.method_7270(it)) player.method_7328(it, false) }
            class_9062.field_47728
        } else if (stack.method_31574(WitcheryItems.REDSTONE_SOUP.get()) && !state.method_11654(HAS_SOUP)) {
            stack.method_7934(1)
            class_1802.field_8469.method_7854().let { if (!player.method_7270(it)) player.method_7328(it, false) }
            if (!level.field_9236) {
                level.method_8501(pos, state.method_11657(HAS_SOUP, true))
            }
            class_9062.field_47728
        } else {
            super.method_55765(stack, state, level, pos, player, hand, hitResult)
        }
    }

    override fun method_55766(
        state: class_2680,
        level: class_1937,
        pos: class_2338,
        player: class_1657,
        hitResult: class_3965
    ): class_1269 {
        // This only delegates, so use without an item works as in class_2248.
        return super.method_55766(state, level, pos, player, hitResult)
    }

    override fun method_9530(
        state: class_2680,
        level: class_1922,
        pos: class_2338,
        context: class_3726
    ): class_265 {
        // The values 0.3125, 0.6875 and 0.625 equal 5/16, 11/16 and 10/16, the same numbers the
        // other blocks pass to method_9541 as 5, 11 and 10.
        return class_259.method_1081(0.3125, 0.0, 0.3125, 0.6875, 0.625, 0.6875)
    }
}
