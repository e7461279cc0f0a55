// Stand-in for media3's R8-renamed TrackGroup (androidx.media3.common): a group of tracks by its id; h is its
// Bundle creator (the id read back from the key "id").
package j5

import android.os.Bundle

data class y0_2(val id: String) : h_2 {
    companion object {
        @JvmField
        val h: g_2<y0_2> = g_2 { bundle: Bundle -> y0_2(bundle.getString("id") ?: "") }
    }
}
