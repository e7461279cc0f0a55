// Stands in for the Android part of androidx.compose.ui:ui (the desktop jar has none of it): stringResource and
// painterResource on Android resource ids, read through LocalContext (the same work as the R8-renamed
// com.facebook.appevents.i_2.J/K and g_2.p stand-ins).
@file:JvmName("AndroidResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import com.facebook.appevents.g_2

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun painterResource(id: Int): Painter = g_2.p(id, currentComposer, 0)

/** painterResource(id) for a hand-lowered caller, with its composer. */
fun painterResource(id: Int, composer: androidx.compose.runtime.Composer): Painter = g_2.p(id, composer, 0)
