// Stand-in for material3's R8-renamed IconKt: a = Icon(Painter, contentDescription, modifier, tint).
package t0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import composebridge.Material3;

public class z0_2 {
    protected z0_2() {
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        Material3.Icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
