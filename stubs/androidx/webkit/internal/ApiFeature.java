// Stand-in for androidx.webkit's internal feature table (androidx.webkit is not served as a jar):
// ApiFeature (a named feature, supported by the framework from an API level or by the WebView package),
// its VALUES registry, ConditionallySupportedFeature and WebViewFeatureInternal's first entry. No WebView
// package runs here, so a feature counts as supported only through the framework's API level.
package androidx.webkit.internal;

import java.util.HashSet;
import java.util.Set;

public abstract class ApiFeature implements ConditionallySupportedFeature {
    public static final Set<ApiFeature> VALUES = new HashSet<>();

    public final String name;
    private final String internalFeatureValue;

    protected ApiFeature(String publicFeatureValue, String internalFeatureValue) {
        this.name = publicFeatureValue;
        this.internalFeatureValue = internalFeatureValue;
        VALUES.add(this);
    }

    public abstract boolean isSupportedByFramework();

    /** Whether the installed WebView package declares the feature: none is installed here. */
    public boolean isSupportedByWebView() {
        return false;
    }

    @Override
    public String getPublicFeatureName() {
        return name;
    }

    @Override
    public boolean isSupported() {
        return isSupportedByFramework() || isSupportedByWebView();
    }

    /** A feature the framework has from API level [sdk] on (ApiFeature.M, .N, ... in the library). */
    public static class Since extends ApiFeature {
        private final int sdk;

        public Since(String publicFeatureValue, String internalFeatureValue, int sdk) {
            super(publicFeatureValue, internalFeatureValue);
            this.sdk = sdk;
        }

        @Override
        public boolean isSupportedByFramework() {
            return android.os.Build.VERSION.SDK_INT >= sdk;
        }
    }
}
