// Stand-in for kotlin-reflect's R8-renamed LazyJavaResolverContext (imported under ad.bridge by
// ScreenHelpers): c its components, d its type-parameter resolver, I() the default type qualifiers
// (computed lazily).
package ad.bridge

class x2_2(@JvmField val c: Any, @JvmField val d: Any, private val qualifiers: Lazy<lo.v_2?>) {
    fun I(): lo.v_2? = qualifiers.value
}
