// Stand-in for kotlin-reflect's R8-renamed NameResolverUtil (merged under kotlin.jvm.internal): y(resolver,
// id) = getClassId, z(resolver, id) = getName; e the cached Search icon vector; K is the tree's raw-resource reader (its m_2.java is excluded),
// C(context, name) its string-by-resource-name look-up;
// p/q media3's SimpleMetadataDecoder, which the tree merged into m_2 (p = decode, q the subclass's decode).
package kotlin.jvm.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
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
    
        /** The tree's m_2.C (in the still-excluded m_2.java): the string resource named [name], or null. */
        @JvmStatic
        fun C(context: android.content.Context, name: String?): String? = context.getStringByName(name)

        /**
         * The tree's m_2.b (in the still-excluded m_2.java; its content lambda bitmaplayer.SurveyOptionLambda is not in
         * the tree): the before/after comparison. [background] fills the box, [foreground] is drawn over it left of the
         * divider, which stands at [progress]() percent of the width; a horizontal drag hands the new percent to [onProgressChange].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun b(
            modifier: androidx.compose.ui.Modifier, foreground: androidx.compose.ui.graphics.ImageBitmap,
            background: androidx.compose.ui.graphics.ImageBitmap, progress: Function0<*>, alignment: androidx.compose.ui.Alignment?,
            contentScale: androidx.compose.ui.layout.ContentScale, contentDescription: String?, alpha: Float,
            colorFilter: androidx.compose.ui.graphics.ColorFilter?, filterQuality: Int, onProgressChange: Function1<*, *>,
            composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
        ) = composebridge.composeWith(composer) { ComparisonImages(modifier, foreground, background, progress as () -> Float, contentScale, onProgressChange as (Float) -> Unit) }
    }
}

@androidx.compose.runtime.Composable
private fun ComparisonImages(
    modifier: androidx.compose.ui.Modifier, foreground: androidx.compose.ui.graphics.ImageBitmap,
    background: androidx.compose.ui.graphics.ImageBitmap, progress: () -> Float,
    contentScale: androidx.compose.ui.layout.ContentScale, onProgressChange: (Float) -> Unit,
) {
    val drag = modifier.pointerInput(Unit) {
        detectHorizontalDragGestures { _, amount -> onProgressChange(progress() + amount / size.width * 100f) }
    }
    Box(drag) {
        Image(background, null, Modifier.fillMaxSize(), contentScale = contentScale)
        Image(
            foreground, null,
            Modifier.fillMaxSize().drawWithContent { clipRect(right = size.width * progress() / 100f) { this@drawWithContent.drawContent() } },
            contentScale = contentScale,
        )
    }
}
