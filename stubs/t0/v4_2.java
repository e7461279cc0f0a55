// Stand-in for material3's R8-renamed TypographyKt: a = LocalTypography (internal to material3).
package t0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public class v4_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    protected v4_2() {
    }
}
