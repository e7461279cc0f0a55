/*
 * A bottom sheet that lists resize templates from CounterManager, leaving out white custom ones.
 * When no listed template matches the current aspect ratio, an original-size entry is put first.
 * Tapping an option posts its aspect ratio as a fragment result under the key that
 * ResizeResultListener is registered for, then dismisses the sheet. The option matching the
 * incoming ratio is preselected.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult

import app.firebase.analytics.FirebaseAnalyticsHolder

import args.ArgumentFactory

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import extensions.setDebouncedClickListener

import app.billing.CounterManager

import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.BackgroundGenerationResizeBottomSheetBinding
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController

import utils.AppUtils

class ResizeBottomSheetFragment : BottomSheetDialogFragment() {

    private val resizeController by lazy {
        ResizeController()
    }
    /**
     * With no value set, the ratio is 1000 by 1000, a square.
     */
    var originAspectRatio: AspectRatio by ArgumentFactory.argument(AspectRatio(1000, 1000), "data")
    private lateinit var binding: BackgroundGenerationResizeBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // There is no parent here, since the dialog attaches the returned root.
        binding = BackgroundGenerationResizeBottomSheetBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCancel.setDebouncedClickListener {
            dismiss()
        }

        // A white-background entry standing for the current ratio, used only when no listed
        // template has it.
        val originSize =
            Template(
                id = "Template_Original_Id",
                name = "common_original",
                aspectRatio = originAspectRatio,
                background = Background(
                    color = "#ffffff",
                ),
            )

        binding.rcvOptions.setItemSpacingDp(12)
        val allTemplates =
            ArrayList(
                CounterManager.getTemplates().filterNot { AppUtils.isWhiteCustomTemplate(it) }
            )
        // Matching uses ==, so exactly one entry with the current ratio is ensured; for example,
        // if the origin is 1000 by 1000 and no template has that ratio, the original entry becomes
        // item 0.
        if (allTemplates.none { it.aspectRatio == originAspectRatio }) {
            allTemplates.add(0, originSize)
        }

        binding.rcvOptions.setController(resizeController)
        resizeController.setItems(allTemplates)
        // The "data" key and the result key here must match what ResizeResultListener reads and
        // what the screen registered.
        resizeController.setCallback {
            setFragmentResult(
                "ResizeBackgroundGenerationBottomSheetFragment",
                Bundle().apply { putParcelable("data", it.aspectRatio) })
            dismiss()
        }
        // The listed template of exactly the same aspect ratio, else the original size listed first.
        val selected =
            allTemplates.firstOrNull { it.aspectRatio == originAspectRatio }
        // Never null, because the original entry is added whenever no other entry matches.
        resizeController.setSelectedTemplate(selected)
        // Logged each time the sheet's view is created.
        FirebaseAnalyticsHolder.analytics.logEvent("SNAP_BG_BACKGROUND_GENERATION_LAUNCH", Bundle())
    }
}
