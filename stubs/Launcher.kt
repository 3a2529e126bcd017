// Stand-in for Fabric Loader's start: runs each "main" entrypoint of fabric.mod.json, prints what was registered.
package net.fabricmc.loader

import net.fabricmc.api.ModInitializer
import net.minecraft.class_7923

fun load() {
    val metadata = ModInitializer::class.java.getResource("/fabric.mod.json")!!.readText()
    val entrypoints = metadata.substringAfter("\"main\"").substringAfter('[').substringBefore(']')
    // Handles only plain class names, while Fabric Loader also accepts adapter objects and ::
    // references.
    Regex("\"([^\"]+)\"").findAll(entrypoints).forEach {
        (Class.forName(it.groupValues[1]).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
    }
}

fun main() {
    load()
    for ((kind, registry) in mapOf("block" to class_7923.field_41175, "item" to class_7923.field_41178, "component" to class_7923.field_49658)) {
        registry.entries.keys.forEach { println("$kind $it") }
    }
}
