// Stand-in for kotlin-reflect's R8-renamed NameResolverUtil (merged under kotlin.jvm.internal): y(resolver,
// id) = getClassId, z(resolver, id) = getName; e the cached Search icon vector; K is the tree's raw-resource reader (its m_2.java is excluded),
// C(context, name) its string-by-resource-name look-up; l(state, flag) its Boolean state setter; H its int lerp;
// p/q media3's SimpleMetadataDecoder, which the tree merged into m_2 (p = decode, q the subclass's decode).
package kotlin.jvm.internal

import ix.getStringByName

abstract class m_2 : metadata.MetadataDecoder {
    override fun p(input: decoder.MetadataDecoderInput): androidx.media3.common.Metadata? {
        val buffer = input.data
        // Subclasses read the backing array directly: position 0, array-backed, no array offset.
        require(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return if (input.getFlag(Int.MIN_VALUE)) null else q(input, buffer)
    }

    abstract fun q(input: decoder.MetadataDecoderInput, buffer: java.nio.ByteBuffer): androidx.media3.common.Metadata

    companion object {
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
    
        /** The tree's m_2.H (in the still-excluded m_2.java): lerp of two ints, the scaled difference rounded. */
        @JvmStatic
        fun H(fraction: Float, start: Int, stop: Int): Int = start + Math.round((stop - start).toDouble() * fraction).toInt()

        /** The tree's m_2.C (in the still-excluded m_2.java): the string resource named [name], or null. */
        /** The tree's m_2.l (in the still-excluded m_2.java): sets a Boolean state. */
        @JvmStatic
        fun l(mutableState: androidx.compose.runtime.MutableState<*>, value: Boolean) {
            @Suppress("UNCHECKED_CAST")
            (mutableState as androidx.compose.runtime.MutableState<Boolean>).value = value
        }

        @JvmStatic
        fun C(context: android.content.Context, name: String?): String? = context.getStringByName(name)
    }
}
