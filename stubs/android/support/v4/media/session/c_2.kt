// Stand-in for an R8-merged static helper class (merged under a support-library name): n(name) is the app's
// cached template thumbnail file of that name (in the app's cache directory).
package android.support.v4.media.session

import appcontext.AppContext
import java.io.File

object c_2 {
    @JvmStatic
    fun n(name: String?): File = File(AppContext.get().cacheDir, name ?: "")
}
