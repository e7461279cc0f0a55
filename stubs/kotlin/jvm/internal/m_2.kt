// Stand-in for kotlin-reflect's R8-renamed NameResolverUtil (merged under kotlin.jvm.internal): y(resolver,
// id) = getClassId, z(resolver, id) = getName.
package kotlin.jvm.internal

object m_2 {
    @JvmStatic
    fun y(resolver: xo.f_2, index: Int): ap.b_2 = resolver.a(index)

    @JvmStatic
    fun z(resolver: xo.f_2, index: Int): ap.f_2 = ap.f_2(resolver.getString(index))
}
