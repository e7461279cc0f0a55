// Stand-in for material3's R8-renamed Typography.fromToken (renamed into app.lambdas as TextStyleTokens):
// a(token, composer) is the current MaterialTheme typography's style for the token, a v0.b_2 number (the
// style's index in Typography's declaration order).
package app.lambdas;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class TextStyleTokens {
    private TextStyleTokens() {
    }

    public static TextStyle a(int token, Composer composer) {
        Typography t = MaterialTheme.INSTANCE.getTypography(composer, 6);
        TextStyle[] styles = {
            t.getDisplayLarge(), t.getDisplayMedium(), t.getDisplaySmall(),
            t.getHeadlineLarge(), t.getHeadlineMedium(), t.getHeadlineSmall(),
            t.getTitleLarge(), t.getTitleMedium(), t.getTitleSmall(),
            t.getBodyLarge(), t.getBodyMedium(), t.getBodySmall(),
            t.getLabelLarge(), t.getLabelMedium(), t.getLabelSmall(),
        };
        return styles[token];
    }
}
