// Stand-in for Minecraft 1.21.1, which no registry here serves: what the mod calls, doing the host's part plainly.
package net.minecraft

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import java.util.function.ToIntFunction

typealias class_1922 = class_1937
typealias class_4538 = class_1937

data class class_2960(val namespace: String, val path: String) {
    fun method_12832() = path
    override fun toString() = "$namespace:$path"
    companion object { fun method_60655(namespace: String, path: String) = class_2960(namespace, path) }
}

class class_2378<T> {
    val entries = LinkedHashMap<String, T>()
    /**
     * Stores entries by id text and silently overwrites a repeated id; the game's registry rejects
     * a duplicate id.
     */
    companion object { fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, value: T): T = value.also { registry.entries["$id"] = it } }
}

object class_7923 {
    val field_41175 = class_2378<class_2248>()
    val field_41178 = class_2378<class_1792>()
    val field_49658 = class_2378<class_9331<*>>()
}

class class_9331<T> {
    class class_9332<T> {
        /**
         * The codec is dropped here; the game's builder keeps it to save the component.
         */
        fun method_57881(codec: Codec<T>) = this
        fun method_57880() = class_9331<T>()
    }
    companion object { fun <T> method_57873() = class_9332<T>() }
}

data class class_2338(val x: Int, val y: Int, val z: Int) {
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
}

data class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double)

data class class_265(val bounds: List<Double>) {
    fun method_1096(x: Double, y: Double, z: Double) = class_265(bounds.mapIndexed { i, b -> b + listOf(x, y, z)[i % 3] })
}

object class_259 { fun method_1081(vararg bounds: Double) = class_265(bounds.toList()) }

class class_2746(val name: String) { companion object { fun method_11825(name: String) = class_2746(name) } }

object class_2741 { val field_12548 = class_2746.method_11825("lit") }

data class class_2680(val block: class_2248, val values: Map<class_2746, Boolean>) {
    val luminance get() = block.settings.luminance.applyAsInt(this)
    fun method_11654(property: class_2746) = values.getValue(property)
    fun method_11657(property: class_2746, value: Boolean) = copy(values = values + (property to value))
    /**
     * Depends only on the low bits of x and z here; the game hashes the position and gives zero to
     * blocks without an offset type.
     */
    fun method_26226(level: class_1922, pos: class_2338) = class_243((pos.x and 3) / 16.0, 0.0, (pos.z and 3) / 16.0)
}

class class_2689(private val block: class_2248, private val properties: List<class_2746>) {
    fun method_11664() = class_2680(block, properties.associateWith { true })
    class class_2690<O, S> {
        val properties = ArrayList<class_2746>()
        fun method_11667(vararg added: class_2746) = apply { properties += added }
    }
}

open class class_4970 {
    class class_2251 {
        var luminance = ToIntFunction<class_2680> { 0 }
        fun method_22488() = this
        fun method_9631(luminance: ToIntFunction<class_2680>) = apply { this.luminance = luminance }
        companion object { fun method_9637() = class_2251() }
    }
}

class class_8567 { class class_8568 }
class class_2586
class class_3726
class class_3965
enum class class_1269 { PASS }
enum class class_9062 {
    field_47728, CONSUME, PASS;
    companion object { fun method_55644(client: Boolean) = if (client) field_47728 else CONSUME }
}

open class class_2248(val settings: class_4970.class_2251) : class_4970() {
    lateinit var item: class_1792
    // Built through method_9515; its first state has every flag true, as in the game.
    val field_10647 = class_2689(this, class_2689.class_2690<class_2248, class_2680>().also { method_9515(it) }.properties)
    var defaultState = field_10647.method_11664()
        private set

    fun method_9590(state: class_2680) { defaultState = state }
    open fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {}
    open fun method_53969(): MapCodec<out class_2248> = MapCodec()
    open fun method_9530(state: class_2680, level: class_1922, pos: class_2338, context: class_3726) = method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)
    open fun method_9558(state: class_2680, level: class_4538, pos: class_2338) = true
    open fun method_9574(level: class_4538, pos: class_2338, state: class_2680) = item.method_7854()
    open fun method_55765(stack: class_1799, state: class_2680, level: class_1937, pos: class_2338, player: class_1657, hand: class_1268, hitResult: class_3965) = class_9062.PASS
    open fun method_55766(state: class_2680, level: class_1937, pos: class_2338, player: class_1657, hitResult: class_3965) = class_1269.PASS

    // Item ids from the block's loot table on the classpath; no table, no drops.
    open fun method_9560(state: class_2680, params: class_8567.class_8568): List<class_1799> {
        val (namespace, path) = class_7923.field_41175.entries.entries.first { it.value === this }.key.split(':')
        val table = javaClass.getResource("/data/$namespace/loot_table/blocks/$path.json")?.readText() ?: return listOf()
        // Each name gives one plain stack; the loot conditions, counts and functions that the game
        // applies are ignored.
        return Regex("\"name\"\\s*:\\s*\"([^\"]+)\"").findAll(table).map { class_7923.field_41178.entries.getValue(it.groupValues[1]).method_7854() }.toList()
    }

    open fun method_9556(level: class_1937, player: class_1657, pos: class_2338, state: class_2680, blockEntity: class_2586?, tool: class_1799) =
        method_9560(state, class_8567.class_8568()).forEach { class_1264.method_5449(level, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, it) }

    companion object {
        fun method_9541(vararg pixels: Double) = class_265(pixels.map { it / 16 })
        fun <B : class_2248> method_54094(factory: (class_4970.class_2251) -> B) = MapCodec<B>()
    }
}

abstract class class_5540(settings: class_4970.class_2251) : class_2248(settings) {
    abstract fun method_31613(state: class_2680): Iterable<class_243>
    fun method_35246(state: class_2680) = !state.method_11654(class_2741.field_12548)
    /**
     * Only the state changes here; the game also spawns smoke, plays a sound and emits a game
     * event.
     */
    fun method_31614(player: class_1657?, state: class_2680, level: class_1937, pos: class_2338) = level.method_8501(pos, state.method_11657(class_2741.field_12548, false))
}

/**
 * Any state below passes here; the game's plant blocks need suitable ground below.
 */
abstract class class_2261(settings: class_4970.class_2251) : class_2248(settings) {
    // The plant rule: something below.
    override fun method_9558(state: class_2680, level: class_4538, pos: class_2338) = class_2338(pos.x, pos.y - 1, pos.z) in level.states
}

open class class_1792(settings: class_1793) {
    fun method_7854() = class_1799(this)
    class class_1793
}

class class_1747(block: class_2248, settings: class_1792.class_1793) : class_1792(settings) { init { block.item = this } }

object class_1802 {
    val field_8814 = class_1792(class_1792.class_1793())
    val field_8884 = class_1792(class_1792.class_1793())
    val field_8469 = class_1792(class_1792.class_1793())
}

class class_1799(val item: class_1792, var count: Int = 1) {
    var damage = 0
    val components = HashMap<class_9331<*>, Any?>()
    fun method_7960() = count <= 0
    fun method_31574(item: class_1792) = this.item === item
    fun method_7934(amount: Int) { count -= amount }
    /**
     * Always adds the amount here; the game skips creative players, lets enchantments reduce
     * damage and breaks the item at full damage.
     */
    fun method_7970(amount: Int, entity: class_1309, slot: class_1304) { damage += amount }
    fun <T> method_57379(type: class_9331<T>, value: T) { components[type] = value }
}

enum class class_1268 { MAIN_HAND, OFF_HAND }
enum class class_1304 { MAINHAND, OFFHAND }
open class class_1309 { companion object { fun method_56079(hand: class_1268) = class_1304.values()[hand.ordinal] } }
class class_1656 { var field_7476 = true }

class class_1657 : class_1309() {
    val inventory = ArrayList<class_1799>()
    val dropped = ArrayList<class_1799>()
    private val abilities = class_1656()
    fun method_31549() = abilities
    fun method_7270(stack: class_1799) = inventory.add(stack)
    fun method_7328(stack: class_1799, retainOwnership: Boolean) = dropped.add(stack)
}

object class_3417 {
    val field_15013 = "item.firecharge.use"
    val field_15145 = "item.flintandsteel.use"
}
enum class class_3419 { field_15245 }
object class_5712 { val field_28733 = "block_change" }

object class_1264 {
    fun method_5449(level: class_1937, x: Double, y: Double, z: Double, stack: class_1799) { level.drops += class_243(x, y, z) to stack }
}

class class_5819 : java.util.Random() { fun method_43057() = nextFloat() }
class class_5321<T>(private val id: class_2960) { fun method_29177() = id }
class class_2874(private val flag: Boolean) { fun method_29960() = flag }

class class_1937(val field_9236: Boolean = false, private val dimension: class_2960 = class_2960("minecraft", "overworld"), private val dimensionFlag: Boolean = true) {
    val states = HashMap<class_2338, class_2680>()
    val sounds = ArrayList<Pair<class_1657?, String>>()
    val events = ArrayList<String>()
    val drops = ArrayList<Pair<class_243, class_1799>>()
    val field_9229 = class_5819()

    fun method_8409() = field_9229
    fun method_27983() = class_5321<class_1937>(dimension)
    fun method_8597() = class_2874(dimensionFlag)
    fun method_8652(pos: class_2338, state: class_2680, flags: Int) = states.put(pos, state) != state
    fun method_8501(pos: class_2338, state: class_2680) = method_8652(pos, state, 3)
    fun method_33596(entity: class_1309?, event: String, pos: class_2338) { events += event }
    fun method_8396(player: class_1657?, pos: class_2338, sound: String, category: class_3419, volume: Float, pitch: Float) { sounds += player to sound }
}
