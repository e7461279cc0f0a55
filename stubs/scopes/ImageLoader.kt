// Stand-in for kotlin-reflect's R8-renamed TypeIntersectionScope factory (named ImageLoader in the tree), as
// ViewBindingFactory kind 2 calls it: the scope of a type parameter, made of its upper bounds.
package scopes

/** The intersection scope of [types], labelled [debugName]. */
class TypeIntersectionScope(val debugName: String, val types: List<Any?>) {
    override fun toString() = debugName
}

object ImageLoader {
    fun createScope(types: Collection<Any?>, debugName: String): TypeIntersectionScope =
        TypeIntersectionScope(debugName, types.toList())
}
