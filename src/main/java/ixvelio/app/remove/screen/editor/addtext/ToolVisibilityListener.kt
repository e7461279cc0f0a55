/*
 * Reacts to tab selection in the text editor, with the type code choosing which tab row it serves.
 * In type 0, the main row, tab 0 focuses the text field and shows the keyboard, leaving panel
 * visibility as it was. Any other tab in that row hides the keyboard and shows the style container
 * for tab 1 or the font list for tab 2. Any other type switches among the alignment, text, stroke
 * and shadow panels for tabs 0 to 3.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout

class ToolVisibilityListener(private val activity: EditorTextInputActivity, private val type: Int) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a detached tab at position -1, stops here with no change.
        val tool = tab?.position?.takeIf { it >= 0 } ?: return
        when (type) {
            0 -> {
                if (tool == 0) {
                    activity.binding.apply {
                        edtText.requestFocus()
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(edtText, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    activity.binding.apply {
                        rvFonts.isVisible = tool == 2
                        textStyleContainer.isVisible = tool == 1
                        edtText.clearFocus()
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(edtText.windowToken, 0)
                    }
                }
            }

            else -> {
                activity.binding.apply {
                    alignLayout.isVisible = tool == 0
                    textLayout.isVisible = tool == 1
                    strokeLayout.isVisible = tool == 2
                    shadowLayout.isVisible = tool == 3
                }
            }
        }
    }

}
