// Stands in for androidx.fragment:fragment (Android-only AAR): the listener FragmentManager hands results to.
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle result);
}
