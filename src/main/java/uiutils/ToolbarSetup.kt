package uiutils

import android.view.View
import insets.applySystemBarInsets

/** An editor's top bar kept below the status bar (the system bar insets as padding). */
fun setupToolbar(toolbar: View) = toolbar.applySystemBarInsets()
