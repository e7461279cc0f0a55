// Stands in for androidx.core:core (Android-only AAR): HtmlCompat.fromHtml, the framework Html.fromHtml on
// API 24+.
package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
    public static final int FROM_HTML_MODE_LEGACY = Html.FROM_HTML_MODE_LEGACY;
    public static final int FROM_HTML_MODE_COMPACT = Html.FROM_HTML_MODE_COMPACT;

    private HtmlCompat() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
