// Stand-in for androidx.webkit's internal WebViewFeatureInternal (see ApiFeature): the feature table's
// first entry, whose loading fills ApiFeature.VALUES (VISUAL_STATE_CALLBACK, framework API 23).
package androidx.webkit.internal;

public final class WebViewFeatureInternal {
    private WebViewFeatureInternal() {
    }

    public static final ApiFeature.Since FIRST_FEATURE =
            new ApiFeature.Since("VISUAL_STATE_CALLBACK", "VISUAL_STATE_CALLBACK", 23);
}
