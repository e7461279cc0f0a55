/*
 * Routes each event of the add-text dialog to AddTextDialogFragment by a case index that is fixed
 * when the handler is built. Indices 0 and 2 to 6 expect a clicked View, while 1 and any index
 * above 6 expect a TextItem picked from a style list. Each branch calls back into the owning
 * fragment through applyStyle, applyGravity, its edit text or dismissal, and every branch except
 * close then logs an analytics event. The fragment wires cancel to 0, done to 2, close to 3, the
 * center, start and end icons to 4, 5 and 6, the full style grid to 1 and the short style row to
 * 7.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import keyboard.showKeyboard

import app.fragment.sendFragmentResult

import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

// Click and style-selection callbacks of the add-text dialog, picked by case index.
class AddTextClickHandler(
    private val owner: AddTextDialogFragment,
    private val caseIndex: Int
) : (Any) -> Unit {

    /**
     * The argument's type must match the index: a View sent to 1 or to an index above 6 throws
     * ClassCastException at the cast, as does a TextItem sent to 0 or 2 to 6.
     */
    override fun invoke(arg: Any) {
        when (caseIndex) {
            0 -> {
                arg as View
                with(AddTextDialogFragment.Companion) {
                    // Cancel dismisses without sending any result, so the caller receives nothing
                    // back.
                    owner.dismissAllowingStateLoss()
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEXT_EDITOR_CLICK_CANCEL",
                        Bundle()
                    )
                }
                Unit
            }

            1 -> {
                // Same action as the else branch, but logged under its own event so picks from the
                // full grid can be told apart from picks in the short row.
                val item = arg as TextItem
                with(AddTextDialogFragment.Companion) {
                    owner.applyStyle(item)
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEXT_EDITOR_ALL_STYLE_CLICK_STYLE",
                        bundleOf(
                            "text_style_id" to item.id
                        )
                    )
                }
                Unit
            }

            2 -> {
                arg as View
                with(AddTextDialogFragment.Companion) {
                    // Text, size and gravity are read from the views at this moment rather than
                    // taken from selectedStyle, so alignment and slider changes reach the caller
                    // even though they never touch selectedStyle.
                    val data = owner.selectedStyle.copy(
                        text = owner.editText.text.toString(),
                        textSize = (owner.binding.sliderTextSize as Slider).value,
                        gravity = owner.editText.gravity
                    )
                    // The result is sent under the key "data" before the dismissal below, while
                    // the fragment's views are still readable.
                    sendFragmentResult(bundleOf("data" to data), "AddTextDialogFragment", owner)
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEXT_EDITOR_CLICK_DONE",
                        bundleOf(
                            "style_id" to data.id,
                            "text_size" to data.textSize
                        )
                    )
                    owner.dismissAllowingStateLoss()
                }
                Unit
            }

            3 -> {
                arg as View
                with(AddTextDialogFragment.Companion) {
                    // Close turns editing back on after disableEditing switched it off and brings
                    // the keyboard back; it logs nothing.
                    owner.editText.run {
                        isEnabled = true
                        requestFocus()
                        showKeyboard()
                    }
                }
                Unit
            }

            4 -> {
                arg as View
                with(AddTextDialogFragment.Companion) {
                    // applyGravity selects the center icon only when gravity equals Gravity.CENTER
                    // exactly, which this value does.
                    owner.applyGravity(Gravity.CENTER)
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEXT_EDITOR_CLICK_ALIGN",
                        bundleOf(
                            "position" to "center"
                        )
                    )
                }
                Unit
            }

            5 -> {
                arg as View
                with(AddTextDialogFragment.Companion) {
                    // Gravity.START follows layout direction, so the logged "left" matches the
                    // screen only in left-to-right layouts; in right-to-left layouts START aligns
                    // right.
                    owner.applyGravity(Gravity.START)
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEXT_EDITOR_CLICK_ALIGN",
                        bundleOf(
                            "position" to "left"
                        )
                    )
                }
                Unit
            }

            6 -> {
                arg as View
                with(AddTextDialogFragment.Companion) {
                    owner.applyGravity(Gravity.END)
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEXT_EDITOR_CLICK_ALIGN",
                        bundleOf(
                            "position" to "right"
                        )
                    )
                }
                Unit
            }

            else -> {
                // Reached from the short style row with index 7, and by any other index above 6.
                val item = arg as TextItem
                with(AddTextDialogFragment.Companion) {
                    owner.applyStyle(item)
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEXT_EDITOR_CLICK_TEXT_STYLE",
                        bundleOf(
                            "text_style_id" to item.id
                        )
                    )
                }
                Unit
            }
        }
    }
}
