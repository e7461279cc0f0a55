// Stand-in for foundation's R8-renamed Image(painterResource(id), ...) (icons.IconViews.drawableIcon): the
// drawable resource drawn through Image, with the lowered changed flags and the defaults mask (bit 3 alignment,
// bit 4 contentScale left at their defaults).
package icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import composebridge.composeWith

object IconViews {
    @JvmStatic
    fun drawableIcon(
        resId: Int, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        Image(
            painterResource(resId),
            contentDescription,
            modifier,
            if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
            if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
        )
    }
}
