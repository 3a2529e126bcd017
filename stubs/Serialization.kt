// Stand-in for DataFixerUpper, which no registry here serves: the types the mod names.
package com.mojang.serialization

class MapCodec<A>

/**
 * BOOL here reads and writes nothing, unlike DataFixerUpper's boolean codec.
 */
class Codec<A> { companion object { val BOOL = Codec<Boolean>() } }
