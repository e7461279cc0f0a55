/*
 * Maps each ProcessState it collects onto the enhance activity's views: the loading and options
 * layouts, haptic feedback, a one-time tutorial stub, face selection, and a dialog when no faces
 * are found. Retry restarts face detection the same way the view model's init does, by resetting
 * the session tracker and launching LoadFacesTask on Dispatchers.Default.
 */
package app.enhance

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.dialog.ActionDialog
import app.process.ProcessState
import app.session.SessionTracker
import app.ui2.AppCallbackAdapter
import ix.getBooleanPref
import ix.vibrateShort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

internal class EnhanceStateObserver(
    private val activity: EnhanceImageActivity
) : FlowCollector<ProcessState> {

    override suspend fun emit(state: ProcessState) {

        when (state) {

            // Processing hides the options panel and shows the loading layout in its place.
            ProcessState.Processing -> {

                activity.binding.loadingLayout.visibility =
                    View.VISIBLE

                activity.binding.optionsLayout.visibility =
                    View.GONE
            }

            ProcessState.Completed -> {

                activity.binding.loadingLayout.visibility =
                    View.GONE

                activity.vibrateShort()

                // The models tutorial flag is only read when the slider tutorial was already shown
                if (
                    !IxveLioApplication.instance.getBooleanPref(
                        "SHOWN_ENHANCE_SLIDER_TUTORIAL",
                        false
                    ) ||
                    !IxveLioApplication.instance.getBooleanPref(
                        "SHOWN_ENHANCE_MODELS_TUTORIAL",
                        false
                    )
                ) {

                    // The tutorial is shown if either of the two flags is still false. The
                    // listener is attached before inflate so it runs when the stub inflates.
                    activity.binding.tutorialStub
                        .setOnInflateListener(
                            TutorialInflateListener(activity)
                        )

                    // A ViewStub can be inflated only once, because inflating removes it from its
                    // parent. A later Completed, with the tutorial already bound, must therefore
                    // skip inflate.
                    if (activity.tutorialBinding == null) {
                        activity.binding.tutorialStub.inflate()
                    }
                }
            }

            ProcessState.BeforeAfterHint -> {

                activity.showBeforeAfterHint()
            }

            ProcessState.SelectFace -> {

                activity.showFaceSelection()
            }

            // Idle and Cancelled change nothing on screen.
            ProcessState.Idle,
            ProcessState.Cancelled -> Unit

            ProcessState.NoFacesDetected -> {

                // All option labels are greyed out with ink400.
                for (textView in activity.textViews) {

                    textView.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.ink400
                        )
                    )
                }

                val subtitle =
                    activity.getString(
                        R.string.popup_no_detected_faces_body
                    )

                // With isCancelable false, back presses and outside taps don't dismiss the dialog.
                // It offers only the secondary action, handled by an AppCallbackAdapter for this
                // activity.
                val dialog =
                    ActionDialog().apply {

                        this.secondaryAction =
                            AppCallbackAdapter(
                                activity
                            )

                        this.subtitle =
                            subtitle

                        this.message =
                            ""

                        primaryAction = null

                        this.isCancelable =
                            false

                        iconRes = null

                        gravity =
                            Gravity.CENTER

                        onDismissCallback = null
                    }

                dialog.show(
                    activity.supportFragmentManager,
                    null
                )
            }

            ProcessState.Retry -> {

                // Clearing the face controller first drops the faces from the previous attempt
                // before detection runs again.
                activity.faceController.clear()

                val viewModel = activity.viewModel

                SessionTracker.getInstance().reset()

                viewModel.viewModelScope.launch(
                    Dispatchers.Default,
                    block = LoadFacesTask(viewModel)
                )
            }
        }
    }
}
