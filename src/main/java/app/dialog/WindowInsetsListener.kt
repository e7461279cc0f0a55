/*
 * Applies window insets to one of two targets chosen by action code, treating owner as the
 * matching type; an owner of another type fails the cast. Both branches return the insets
 * unchanged, so they are not consumed.
 */
package app.dialog

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.StatusContentBinding
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity

/**
 * Applies window insets; [action] 0 sizes the status bar and content margin of a [StatusContentBinding],
 * anything else pads the bottom panel of an [EditorTextInputActivity].
 */
class WindowInsetsListener(
    val owner: Any,
    val action: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (action) {
            0 -> {
                val statusContent = owner as StatusContentBinding
                val statusBar = statusContent.statusBar as View
                val statusBarParams = statusBar.layoutParams as LinearLayout.LayoutParams
                // A zero top inset keeps the status bar's current height; a nonzero one, say 63
                // px, becomes the height.
                if (insets.systemWindowInsetTop != 0) {
                    statusBarParams.height = insets.systemWindowInsetTop
                }
                statusBar.layoutParams = statusBarParams
                val contentLayout = statusContent.contentLayout as ConstraintLayout
                val contentParams = contentLayout.layoutParams as LinearLayout.LayoutParams
                // The bottom margin is set on every call, so a zero bottom inset clears a margin
                // left from an earlier pass.
                contentParams.bottomMargin = insets.systemWindowInsetBottom
                contentLayout.layoutParams = contentParams
                return insets
            }
            else -> {
                EditorTextInputActivity.Companion
                val editorTextInputBinding = (owner as EditorTextInputActivity).binding
                val bottomPanel = editorTextInputBinding.tabContent
                // Uses the stable bottom inset, which leaves out the keyboard, and keeps the
                // existing left, top and right padding.
                bottomPanel.setPadding(bottomPanel.paddingLeft, bottomPanel.paddingTop, bottomPanel.paddingRight, insets.stableInsetBottom)
                return insets
            }
        }
    }
}
