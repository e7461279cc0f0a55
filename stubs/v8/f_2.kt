// Stand-in for Kotlin's R8-renamed ResultKt (kotlin.Result's helpers), with media3's Util.areEqual R8 merged in: A(result) = throwOnFailure, which throws the
// exception of a failed resume (en.j wraps it as Failure) and lets any value pass. Also z/t: window-insets paddings (merged by R8).
package v8

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

object f_2 {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun A(result: Any?) {
        if (result is Failure) throw result.exception
    }

    /** m(a, b): two values equal, either null (media3's Util.areEqual, merged here by R8). */
    @JvmStatic
    fun m(a: Any?, b: Any?): Boolean = a == b

    /** z(m) = m.statusBarsPadding() (foundation-layout's window-insets padding, merged here by R8; a top header's) */
    @JvmStatic
    fun z(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.statusBarsPadding()

    /** t(m) = m.navigationBarsPadding() (the same, a full-screen content's bottom) */
    @JvmStatic
    fun t(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.navigationBarsPadding()
}
