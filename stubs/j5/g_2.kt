// Stand-ins for media3's R8-renamed Bundleable (h_2, androidx.media3.common: a value saved to a Bundle) and
// Bundleable.Creator (g_2: d(bundle) = fromBundle, the value read back).
package j5

import android.os.Bundle

interface h_2

fun interface g_2<T> {
    fun d(bundle: Bundle): T
}
