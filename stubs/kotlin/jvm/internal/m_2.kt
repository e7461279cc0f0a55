// Stand-in for kotlin-reflect's R8-renamed NameResolverUtil (merged under kotlin.jvm.internal): y(resolver,
// id) = getClassId, z(resolver, id) = getName; e the cached Search icon vector; K is the tree's raw-resource reader (its m_2.java is excluded).
package kotlin.jvm.internal

object m_2 {
    /** The given m_2.e: material-icons' cached Icons.Filled.Search vector (built once by its first reader). */
    @JvmField
    var e: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun y(resolver: xo.f_2, index: Int): ap.b_2 = resolver.a(index)

    @JvmStatic
    fun z(resolver: xo.f_2, index: Int): ap.f_2 = ap.f_2(resolver.getString(index))

    /** The tree's m_2.K (given in src/main/java/kotlin/jvm/internal/m_2.java, still excluded): a raw resource's whole text, read as UTF-8. */
    @JvmStatic
    fun K(resources: android.content.res.Resources, resId: Int): String =
        resources.openRawResource(resId).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
