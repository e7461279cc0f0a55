// Stands in for the Android part of androidx.compose.ui:ui (the desktop jar has none of it): LocalContext,
// LocalConfiguration and LocalView, which ComposeView (and so setContent) provides to its content.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalConfiguration = compositionLocalOf<Configuration> { noLocalProvidedFor("LocalConfiguration") }

val LocalContext = staticCompositionLocalOf<Context> { noLocalProvidedFor("LocalContext") }

val LocalView = staticCompositionLocalOf<View> { noLocalProvidedFor("LocalView") }

private fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}
