package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A screen's binding with a status-bar spacer above its content, the views WindowInsetsListener
 * kind 0 sizes from the window insets.
 */
class StatusContentBinding(val root: View, val statusBar: View, val contentLayout: ConstraintLayout)
