// Stand-in for Compose UI's R8-renamed ContentScale.Companion: a = Crop.
package f2

import androidx.compose.ui.layout.ContentScale

object j {
    @JvmField val a: ContentScale = ContentScale.Crop
}
