// Stand-in for Compose UI's AndroidCompositionLocals_androidKt as hand-lowered Kotlin names it (Kotlin can't name
// a file facade): b = LocalContext, getLocalLifecycleOwner() = LocalLifecycleOwner (lifecycle-runtime-compose).
package composebridge

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object AndroidLocals {
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext

    @JvmStatic
    fun getLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
