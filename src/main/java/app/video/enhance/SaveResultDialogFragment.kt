/*
 * Shows a bottom sheet after an enhanced video is saved, with a preview, a share action and
 * buttons that lead home. onCreateDialog sets up the sheet, onCreateView inflates the layout and
 * builds the binding from seven of its views, and onViewCreated wires the clicks, starts the
 * preview load and logs a launch event. The video Uri comes from the argument "data" and may be
 * absent. Any dismissal sends an empty fragment result under "SaveResultBottomSheetFragment".
 */
package app.video.enhance

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.i4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.facebook.internal.q0
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.launch
import args.FragmentArgs.argument
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.fragment.sendFragmentResult
import extensions.setDebouncedClickListener
import sheet.SheetStateCallback
import dimens.dpToPx
import app.view.loadBitmap
import ixvelio.app.remove.R
import app.home3.HomeLauncher

class SaveResultDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView, after all lookups succeed. onViewCreated reads it, so it must run
     * after a successful onCreateView, or the lateinit access throws.
     */
    private lateinit var binding: i4_2

    /**
     * Nullable, so the share click and the preview load both do nothing when the argument is
     * missing.
     */
    private val videoUri: Uri? by argument("data")

    companion object {}

    override fun getTheme(): Int = R.style.Theme_MelvoVan_LightStatusBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
        val sheetBehavior = behavior
        // The sheet opens fully expanded, not at its peek height.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.addBottomSheetCallback(SheetStateCallback(this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_save_video_result, null, false)
        // Every required child is looked up in turn; the first one missing is reported by id
        var missingId = R.id.adView
        // A null result from any check ends this block early, and control falls through to the
        // throw below with missingId still holding the failed id.
        run {
            val adView = q0.K<FrameLayout>(R.id.adView, view) ?: return@run
            missingId = R.id.btnClose
            val btnClose = q0.K<ImageView>(R.id.btnClose, view) ?: return@run
            // A cast that throws ClassCastException if the layout root is not a LinearLayout.
            val root = view as LinearLayout
            missingId = R.id.content_layout
            q0.K<ConstraintLayout>(R.id.content_layout, view) ?: return@run
            missingId = R.id.imgNew
            q0.K<ImageView>(R.id.imgNew, view) ?: return@run
            missingId = R.id.imgResult
            val imgResult = q0.K<ShapeableImageView>(R.id.imgResult, view) ?: return@run
            missingId = R.id.imgSave
            q0.K<ImageView>(R.id.imgSave, view) ?: return@run
            missingId = R.id.ivAction
            q0.K<AppCompatImageView>(R.id.ivAction, view) ?: return@run
            missingId = R.id.layout_home
            val layoutHome = q0.K<LinearLayout>(R.id.layout_home, view) ?: return@run
            missingId = R.id.tvAction
            q0.K<TextView>(R.id.tvAction, view) ?: return@run
            missingId = R.id.tvNewImage
            q0.K<TextView>(R.id.tvNewImage, view) ?: return@run
            missingId = R.id.tvOutputSize
            q0.K<TextView>(R.id.tvOutputSize, view) ?: return@run
            missingId = R.id.tvSave
            q0.K<TextView>(R.id.tvSave, view) ?: return@run
            missingId = R.id.tvShare
            val tvShare = q0.K<TextView>(R.id.tvShare, view) ?: return@run
            missingId = R.id.vBottom
            q0.K<LinearLayout>(R.id.vBottom, view) ?: return@run
            missingId = R.id.vNew
            val vNew = q0.K<LinearLayout>(R.id.vNew, view) ?: return@run
            // Returning here skips the throw, so the exception is reached only when a lookup
            // fails.
            binding = i4_2(root, adView, tvShare, btnClose, imgResult, layoutHome, vNew)
            return root
        }
        // The resource name is resolved from the last id assigned before the failing check.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss on every dismissal, whether it comes from the close button,
        // a drag or a tap outside.
        sendFragmentResult(Bundle(0), "SaveResultBottomSheetFragment", this)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.g as LinearLayout).setDebouncedClickListener {
            activity?.let {
                // The home screen is started before the hosting activity finishes. Nothing happens
                // if the fragment is no longer attached.
                HomeLauncher.launchHome(it)
                it.finish()
            }
        }

        (binding.e as ImageView).setDebouncedClickListener {
            dismiss()
        }

        (binding.d as TextView).setDebouncedClickListener {
            // The Uri is sent as a stream extra with a generic video type, and the chooser lets
            // the user pick the target app.
            videoUri?.let { uri ->
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "video/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                startActivity(Intent.createChooser(shareIntent, "Share Video"))
            }
        }

        // Tied to the fragment's lifecycle, so the load is cancelled if the fragment is destroyed
        // first. A null bitmap leaves the image unchanged.
        lifecycleScope.launch {
            val uri = videoUri ?: return@launch
            val bitmap = loadBitmap(requireContext(), uri)
            bitmap?.let { (binding.f as ShapeableImageView).setImageBitmap(it) }
        }

        (binding.b as LinearLayout).updateLayoutParams {
            // The height is the full screen height minus 12 dp. For example, on a 2000 px screen
            // where dpToPx(12f) gives 36, it becomes 1964 px.
            height = resources.displayMetrics.heightPixels - dpToPx(12f)
        }
        (binding.h as LinearLayout).setDebouncedClickListener {
            val event = Bundle()
            val params = Bundle().apply {
                putString("session_id", "")
                putString("image_id", "")
            }
            FirebaseAnalyticsHolder.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", params)
            // Unlike the home button, this opens home with the enhance-video service and does not
            // finish the current activity.
            HomeLauncher.launchHome(requireContext(), openService = "enhance_video")
        }
        (binding.g as LinearLayout).setDebouncedClickListener {
            HomeLauncher.launchHome(requireContext())
            activity?.finish()
        }
        val event = Bundle()
        // Logged each time the view is created, so a recreated fragment logs it again.
        FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_ENHANCER_SAVED_LAUNCH", event)
    }
}
