/*
 * Serves one color picker row as a ColorPickerCallback, with the action code choosing the target:
 * 0 is the editor's text color, 1 its stroke color, and any other value the collage background.
 * Opening the picker registers a result listener under the "color_picker" key and shows
 * ColorPickerDialog, whose result goes to a handler built for that target. A reset passes null and
 * a picked color passes its string to the matching setter. The stored host is typed as
 * KeyEvent.Callback and cast in each branch, so a host of the wrong type for its action code fails
 * with ClassCastException.
 */
package ixvelio.app.remove.screen.editor.addtext

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import android.view.KeyEvent
import app.editor.collector.CollageCallbacksAdapter
import app.editor.collector.CollageViewInitializer
import colorpicker.ColorPickerDialog
import colorpicker.ColorPickerResultListener
import ixvelio.app.remove.screen.editor.addtext.input.ColorPickerCallback
import ixvelio.app.remove.screen.photocollage.bottommenu.background.BackgroundMenuView

class TextInputCallbacks(private val activity: KeyEvent.Callback, private val action: Int) :
    ColorPickerCallback {
    override fun showColorPicker() {
        when (action) {
            0 -> {
                activity as EditorTextInputActivity
                val fragmentManager = activity.supportFragmentManager
                val handler = ColorPickedHandler(activity, 1)
                // Registering again under the same key replaces the earlier listener, so only the
                // picker opened last gets the result. The activity, as lifecycle owner, removes
                // the listener when it is destroyed.
                fragmentManager.setFragmentResultListener(
                    "color_picker",
                    activity,
                    ColorPickerResultListener(0, handler)
                )
                ColorPickerDialog().show(fragmentManager, null)
            }

            1 -> {
                activity as EditorTextInputActivity
                val fragmentManager = activity.supportFragmentManager
                val handler = ColorPickedHandler(activity, 2)
                fragmentManager.setFragmentResultListener(
                    "color_picker",
                    activity,
                    ColorPickerResultListener(0, handler)
                )
                ColorPickerDialog().show(fragmentManager, null)
            }

            else -> {
                activity as BackgroundMenuView
                val callbacks = activity.callbacks
                // With no callbacks attached, no picker opens and no analytics event is logged.
                // The cast throws if the callbacks are of another type.
                if (callbacks != null) {
                    val collageActivity = (callbacks as CollageCallbacksAdapter).activity
                    val fragmentManager = collageActivity.supportFragmentManager
                    val handler = CollageViewInitializer(collageActivity, 1)
                    fragmentManager.setFragmentResultListener(
                        "color_picker",
                        collageActivity,
                        ColorPickerResultListener(0, handler)
                    )
                    ColorPickerDialog().show(fragmentManager, null)
                    val bundle = Bundle()
                    FirebaseAnalyticsHolder.analytics
                        .logEvent("COLLAGE_BACKGROUND_CLICK_COLOR_PICKER", bundle)
                }
            }
        }
    }

    override fun resetColor() {
        when (action) {
            0 -> (activity as EditorTextInputActivity).viewModel.setTextColor(null)
            1 -> (activity as EditorTextInputActivity).viewModel.setStrokeColor(null)
            else -> {
                activity as BackgroundMenuView
                activity.callbacks?.setBackgroundColor(null)
            }
        }
    }

    override fun onColorPicked(color: String) {
        when (action) {
            0 -> (activity as EditorTextInputActivity).viewModel.setTextColor(color)
            1 -> (activity as EditorTextInputActivity).viewModel.setStrokeColor(color)
            else -> {
                activity as BackgroundMenuView
                activity.callbacks?.setBackgroundColor(color)
            }
        }
    }
}
