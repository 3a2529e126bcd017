/*
 * A single registration helper for the holders: it registers at call time, and the returned
 * Supplier only hands back that same registered object.
 */
package dev.evveto.witchery.registry

import net.minecraft.class_2378
import net.minecraft.class_2960
import java.util.function.Supplier

/** Registers the value under witchery:<path>; the holders read it back with get(). */
fun <V, T : V> register(registry: class_2378<V>, path: String, value: T): Supplier<T> {
    val registered = class_2378.method_10230(registry, class_2960.method_60655("witchery", path), value)
    return Supplier { registered }
}
