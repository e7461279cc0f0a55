package ui

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * A transparent status bar the content is drawn under; its icons dark when [lightStatusBar] (light
 * content behind them), else light.
 */
@Suppress("DEPRECATION")
fun Window.setStatusBarColorTransparent(lightStatusBar: Boolean) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    decorView.systemUiVisibility = if (lightStatusBar) layout or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else layout
    statusBarColor = Color.TRANSPARENT
}
