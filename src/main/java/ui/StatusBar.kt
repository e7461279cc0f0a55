package ui

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * A transparent status bar over the content; [lightIcons] gives light icons (for dark content), else
 * dark ones.
 */
fun Window.setStatusBarColorTransparent(lightIcons: Boolean) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    var flags = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    flags = if (lightIcons) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    decorView.systemUiVisibility = flags
    statusBarColor = Color.TRANSPARENT
}
