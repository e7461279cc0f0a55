// Stand-in for media3's R8-renamed Util (androidx.media3.common.util) as the media code reads it: VERSION is
// Util.SDK_INT, the platform's API level.
package app.classifier

import android.os.Build

object PlayerConstants {
    @JvmField val VERSION: Int = Build.VERSION.SDK_INT
}
