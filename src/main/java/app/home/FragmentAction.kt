/*
 * Runs one of two actions for a BaseActivity, chosen by kind. Kind 0 opens RemoveWatermarkSheet,
 * and any other kind shows or hides the watermark container from a Boolean.
 */
package app.home

import app.auth.MiscLambda1

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.result.ResultListener
import app.dialog.RemoveWatermarkSheet

class FragmentAction(
    val fragment: BaseActivity,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val view = o as View
                val activity: FragmentActivity = fragment
                val supportFragmentManager = activity.supportFragmentManager
                val j1 = MiscLambda1(6)
                val r = RemoveWatermarkSheet()
                // The listener is registered before show under the same key the sheet result is
                // expected on. It is tied to the activity lifecycle, and results go to
                // ResultListener kind 1 wrapping MiscLambda1(6).
                supportFragmentManager.setFragmentResultListener(
                    "RemoveWaterMarkBottomSheet",
                    activity,
                    ResultListener(1, j1)
                )
                r.show(supportFragmentManager, null)
                return Unit
            }
            else -> {
                // A non-Boolean argument throws. true makes the container visible, and false sets
                // it to GONE so it takes no layout space.
                val booleanValue = o as Boolean
                val view = fragment.getWatermarkContainer()
                view?.setVisibility(if (booleanValue) View.VISIBLE else View.GONE)
                return Unit
            }
        }
    }
}
