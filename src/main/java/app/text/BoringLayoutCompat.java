/*
 * Static helpers around BoringLayout: build a layout with the fallback line-spacing flag set, test
 * whether text is boring under a given direction heuristic, and read that flag back from a layout.
 */
package app.text;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutCompat {

    public static final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes ellipsize and ellipsizedWidth before fallbackLineSpacing,
        // so the arguments are reordered here.
        return new BoringLayout(text, paint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }

    public static final BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // true turns on fallback line spacing when measuring, and null metrics makes the platform
        // allocate a new Metrics; the result is null when the text is not boring.
        BoringLayout.Metrics measureBoring = BoringLayout.isBoring(text, paint, textDir, true, null);
        return measureBoring;
    }

    public static final boolean isFallbackLineSpacing(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }
}
