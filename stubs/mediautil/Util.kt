// Stand-in for media3's Util (R8-renamed into mediautil): the device's SDK level.
package mediautil

import android.os.Build

object Util {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
