// Stand-in for material3's R8-renamed MaterialThemeKt: a = MaterialTheme(colorScheme, shapes, typography, content).
package app.lambdas;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b1_2 {
    private b1_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
            Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, (Function2<Composer, Integer, Unit>) content, composer, changed, 0);
    }
}
