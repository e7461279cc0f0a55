// Stand-in for Compose UI's R8-renamed ContentScale.Companion: a = Crop, b = Fit.
package f2

import androidx.compose.ui.layout.ContentScale

object j {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
}
