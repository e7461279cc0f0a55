// Stand-in for an R8-renamed composable (app.flow.r_2): c draws the drawable resource [id] as an image in the
// modifier's bounds (alignment and scale left to Image's defaults when null).
package app.flow;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class r_2 {
    private r_2() {
    }

    public static void c(int id, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, Composer composer, int changed, int defaults) {
        Painter painter = com.facebook.appevents.g_2.p(id, composer, 0);
        // Bits 3..6 of the mask: alignment, contentScale, alpha and colorFilter take Image's defaults when not given.
        int imageDefaults = (alignment == null ? 8 : 0) | (contentScale == null ? 16 : 0) | 32 | 64;
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, 1f, null, composer, changed & 1022, imageDefaults);
    }
}
