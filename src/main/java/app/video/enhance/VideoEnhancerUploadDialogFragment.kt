/*
 * Full-screen, non-cancelable dialog fragment that shows an enhance-video task's upload progress.
 * onCreateView inflates the layout and checks it. onViewCreated seeds the view model's task state
 * from the fragment argument, requests a messaging token for a new task and wires the button.
 * setupObservers passes each update from the view model's task flow to an UploadDialogLambda of
 * kind 0. The lambdas share this fragment's binding and view model, reading and writing the same
 * views.
 */
package app.video.enhance

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.a1_2

import app.arguments.ArgumentDelegate
import app.dispatch2.ClickDispatcher
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.home.BaseFragment
import app.home.PremiumViewModel
import app.instrument.InstrumentUtils

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.flow.update

import org.koin.androidx.viewmodel.ext.android.viewModel

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask

class VideoEnhancerUploadDialogFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: a1_2
    val enhanceVideoViewModel: EnhanceVideoViewModel by viewModel()
    /**
     * Backed by ArgumentDelegate under the key "video_task"; onViewCreated fails if it is null.
     */
    var inputTask: EnhanceVideoTask? by ArgumentDelegate("video_task")

    /**
     * Returns the enhance view model, so code typed against PremiumViewModel works on the same
     * instance.
     */
    override val viewModel: PremiumViewModel
        get() = enhanceVideoViewModel

    override fun setupObservers() {
        super.setupObservers()
        android.support.v4.media.session.c_2.K(
            enhanceVideoViewModel.taskFlow,
            viewLifecycleOwner,
            UploadDialogLambda(this, 0)
        )
    }

    override fun getTheme(): Int {
        return R.style.DimBackgroundDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return UploadingDialog(context, R.style.DimBackgroundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(
            R.layout.fragment_enhance_video_uploading,
            null,
            false
        )
        // missingId is set to each id just before that view is checked for null, so the exception
        // names the first absent one; with tv_progress null, the message names tv_progress.
        var missingId = R.id.btn_action
        val btnAction = com.facebook.internal.q0.K(R.id.btn_action, layout) as TextView?
        if (btnAction != null) {
            missingId = R.id.progress
            if (com.facebook.internal.q0.K(R.id.progress, layout) != null) {
                missingId = R.id.tv_progress
                val tvProgress = com.facebook.internal.q0.K(R.id.tv_progress, layout) as TextView?
                if (tvProgress != null) {
                    missingId = R.id.tv_title
                    val tvTitle = com.facebook.internal.q0.K(R.id.tv_title, layout) as TextView?
                    if (tvTitle != null) {
                        binding = a1_2(
                            layout as LinearLayout,
                            btnAction,
                            tvProgress,
                            tvTitle
                        )
                        // Back presses and outside touches no longer dismiss the dialog.
                        isCancelable = false
                        return binding.a as LinearLayout
                    }
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        val dlg = dialog ?: return
        val window = dlg.window!!
        // -1 is MATCH_PARENT, so the window fills the screen in both dimensions; with no dialog
        // yet, the method returns early.
        window.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalArgumentException when the argument is missing.
        val input = requireNotNull(inputTask)

        // The argument task is written into the view model first, unless a task already has a
        // server id, because the check below reads it back from there.
        enhanceVideoViewModel.taskState.update { if (it.taskId.isBlank()) input else it }

        val viewModel = enhanceVideoViewModel
        val current = viewModel.taskState.value

        // A new task needs the messaging token before it can be started.
        if (!current.isCompleted && current.taskId.isBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                ClickDispatcher(viewModel, 29) as com.google.android.gms.tasks.OnCompleteListener<String>
            )
        }

        InstrumentUtils.setDebouncedClickListener(
            binding.b as TextView,
            UploadDialogLambda(this, 1)
        )

        val bundle = Bundle()
        // Logged on each view creation, so a recreated view logs the launch again.
        FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_ENHANCER_UPLOAD_LAUNCH", bundle)
    }

    companion object
}
