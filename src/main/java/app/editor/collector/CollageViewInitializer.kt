/*
 * Runs one of two callbacks chosen by kind. Kind 0 wires click listeners on a view that must
 * contain an OK button and a Lottie animation. Any other kind sets the collage background color
 * from a hex string.
 */
package app.editor.collector

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import binding.Constants
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class CollageViewInitializer(
    private val activity: PhotoCollageActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val view = value as View
                // requiredId tracks the view currently being looked up, so the exception names
                // whichever view is missing. If btn_ok exists but icon_lottie does not, the
                // message names icon_lottie.
                var requiredId = R.id.btn_ok
                val btnOk = com.facebook.internal.q0.K<Button>(R.id.btn_ok, view)
                if (btnOk != null) {
                    requiredId = R.id.icon_lottie
                    if (com.facebook.internal.q0.K<LottieAnimationView>(R.id.icon_lottie, view) != null) {
                        val constants = Constants(11)
                        (view as LinearLayout).setOnClickListener(
                            SubMenuClickListener(0)
                        )
                        btnOk.setOnClickListener(
                            CollageClickListener(
                                activity,
                                1
                            )
                        )
                        return constants
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(requiredId)
                )
            }

            else -> {
                val colorHex = value as String
                // The incoming string has no leading #, so "FF8800" becomes "#FF8800".
                val hexColor = "#$colorHex"
                activity.viewModel.setBackgroundColor(hexColor)
                return Unit
            }
        }
    }
}
