// Stand-in for androidx.webkit's internal ConditionallySupportedFeature (see ApiFeature).
package androidx.webkit.internal;

public interface ConditionallySupportedFeature {
    String getPublicFeatureName();

    boolean isSupported();
}
