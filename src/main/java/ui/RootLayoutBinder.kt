package ui

import android.view.View
import insets.applySystemBarInsets

/** Fits a screen's root layout to the system bars (the app's missing class, written from its one caller). */
class RootLayoutBinder {
    fun bind(root: View) = root.applySystemBarInsets()
}
