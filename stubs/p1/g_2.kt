// Stand-in for Compose UI graphics' R8-renamed AndroidImageBitmap (p1.g_2): an ImageBitmap made from an
// Android bitmap (its pixels copied into a skia one, see AndroidImageBitmap.kt).
package p1

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

typealias g_2 = ImageBitmap

fun g_2(bitmap: android.graphics.Bitmap): ImageBitmap = bitmap.asImageBitmap()
