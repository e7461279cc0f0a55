// Stand-in for Accompanist System UI Controller's R8-renamed classes (com.google.accompanist:
// accompanist-systemuicontroller, an Android-only AAR): a_2 is SystemUiController over the activity's
// window; its static a(controller, color) is setSystemBarsColor with the default arguments (dark icons
// when the colour is light). c_2.a(composer) is rememberSystemUiController().
package vc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import composebridge.colorOf
import w0.k

class a_2(private val window: Window?) {
    /** Both system bars in [color]; their icons dark over a light colour, light over a dark one. */
    fun setSystemBarsColor(color: Long) {
        val window = window ?: return
        val bars = colorOf(color)
        window.statusBarColor = bars.toArgb()
        window.navigationBarColor = bars.toArgb()
        val decor = window.decorView
        val darkIcons = bars.luminance() > 0.5f
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (darkIcons) decor.systemUiVisibility or light else decor.systemUiVisibility and light.inv()
    }

    companion object {
        @JvmStatic
        fun a(controller: a_2, color: Long) = controller.setSystemBarsColor(color)
    }
}

object c_2 {
    /** rememberSystemUiController(): one controller per composition, over the window of the view's activity. */
    @JvmStatic
    fun a(composer: Composer): a_2 {
        val view = composer.k(LocalView)
        val remembered = composer.rememberedValue()
        if (remembered is a_2) return remembered
        return a_2(activityOf(view.context)?.window).also { composer.updateRememberedValue(it) }
    }

    private tailrec fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
