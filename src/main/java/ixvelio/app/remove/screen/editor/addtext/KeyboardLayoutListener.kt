/*
 * Watches global layout passes to learn the soft keyboard's height and sizes the style tab area to
 * match it.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.view.DisplayUtils

class KeyboardLayoutListener(
    private val rootLayout: ConstraintLayout,
    private val activity: EditorTextInputActivity
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        rootLayout.getWindowVisibleDisplayFrame(rect)
        // This is the height hidden below the visible frame: for example, a root 2000 px tall with
        // a frame bottom of 1200 gives 800.
        val heightDiff = rootLayout.height - rect.bottom
        // Only grows: the largest keyboard height seen so far is kept
        if (heightDiff > EditorTextInputActivity.bottomInsetPx) {
            // bottomInsetPx is a class-level value, shared by every instance of the activity.
            EditorTextInputActivity.bottomInsetPx = heightDiff
            activity.binding.apply {
                // The tab content becomes 16 dp taller than the inset, filling the space the
                // keyboard used, and the style container is shown once a height is known.
                tabContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height =
                        DisplayUtils.dpToPx(16.0f) + EditorTextInputActivity.bottomInsetPx
                }
                textStyleContainer.isVisible = true
            }
        }
    }

}
