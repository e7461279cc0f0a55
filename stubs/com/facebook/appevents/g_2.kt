// Stand-in for Compose's Android painterResource (R8-merged into a class of the Facebook SDK's package; the
// desktop jars have none): p(id, composer, changed) draws the drawable resource (vector or bitmap) at its
// intrinsic pixel size through LocalContext and hands it to Compose as a BitmapPainter, remembered per id.
// a(color, style, content, composer, changed) is material3's ProvideContentColorTextStyle (merged here too):
// the content with LocalContentColor the colour and LocalTextStyle the current style merged with [style].
@file:OptIn(InternalComposeApi::class)

package com.facebook.appevents

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.cache
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(color: Long, style: TextStyle, content: Any, composer: Composer, changed: Int) {
        val merged = composer.consume(LocalTextStyle).merge(style)
        composebridge.composeWith(composer) {
            CompositionLocalProvider(LocalContentColor provides composebridge.colorOf(color), LocalTextStyle provides merged) {
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }
    }

    @JvmStatic
    fun p(id: Int, composer: Composer, changed: Int): Painter {
        val context = composer.consume(LocalContext)
        return composer.cache(composer.changed(id) or composer.changed(context)) { decode(context, id) }
    }

    private fun decode(context: Context, id: Int): Painter {
        val drawable = requireNotNull(context.getDrawable(id)) { "no drawable for resource $id" }
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        bitmap.recycle()
        // ARGB ints written little-endian are BGRA bytes
        val bytes = ByteBuffer.allocate(pixels.size * 4).order(ByteOrder.LITTLE_ENDIAN)
        bytes.asIntBuffer().put(pixels)
        val image = Image.makeRaster(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL), bytes.array(), width * 4)
        return BitmapPainter(image.toComposeImageBitmap())
    }
}
