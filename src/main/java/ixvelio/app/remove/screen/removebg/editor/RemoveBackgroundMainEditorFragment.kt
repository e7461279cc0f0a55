package ixvelio.app.remove.screen.removebg.editor

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.home.BaseActivity
import app.ui.state2.ErrorType
import app.ui.state2.ErrorAction
import app.removebg.RemoveBackgroundViewModel
import android.widget.Toast
import app.home.PremiumViewModel
import app.premium.PremiumPlanIntents
import editor.collectBottomBarCount
import editor.collectErrorState
import editor.collectSecondaryState
import editor.collectToastState
import editor.collectDialogErrorState
import editor.collectPrimaryState
import editor.collectQueueState
import editor.collectUiModel
import editor.MainEditorUiModel
import ix.launchWithViewLifecycle
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.RemoveBgViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The remove-background flow's first step, the cut-out editor: it sends the photo of the host's
 * intent to the server once and shows the photo through the mask that comes back; Crop opens the
 * crop step on it, Erase and Restore refine the mask with a brush, Done takes the cut-out on to the
 * edit-background step.
 */
class RemoveBackgroundMainEditorFragment : Fragment() {
    lateinit var binding: FragmentRemoveBackgroundMainEditorBinding

    val removeBgViewModel: RemoveBgViewModel by activityViewModel()

    /** The same shared view model, read for the progress of the removal queued at the server. */
    val editorViewModel: RemoveBgViewModel by activityViewModel()

    /** The host's counter of remove background (its uses left today, on the bottom bar). */
    val lazyViewModel: Lazy<RemoveBackgroundViewModel> = activityViewModel()

    /** The host's background view model: its picked background item, which editor.processBitmap checks the subject against. */
    val backgroundViewModelLazy: Lazy<background.home.RemoveBackgroundViewModel> = activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemoveBackgroundMainEditorBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRetry.setOnClickListener { removeBgViewModel.retry() }
        binding.bottomBar.setTitle(getString(R.string.removebg_title))
        binding.bottomBar.setOnCloseClickListener { requireActivity().finish() }
        binding.bottomBar.setOnDoneClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                if (PremiumViewModel.isLimitReached(lazyViewModel.value, "editor_preview")) return@launch editorViewModel.secondaryState.emit(Unit)
                val file = removeBgViewModel.cutOutFile() ?: return@launch editorViewModel.toastState.emit(Unit)
                findNavController().navigate("edit_background/" + Uri.encode(file.absolutePath))
            }
        }
        // The brush refines the mask: Erase clears it, Restore paints it back (the tabs in BrushMode's order).
        binding.tabBrushMode.addOnTabSelectedListener(app.binding.EditorEventHandler(this, 3))
        binding.tabBrushMode.setSelectedTabIndicatorColor(requireContext().getColor(R.color.blue_100))
        binding.editorView.onMaskEdited = removeBgViewModel::updateMask
        binding.btnCrop.setOnClickListener {
            if (removeBgViewModel.primaryState.value != null) findNavController().navigate("crop")
            else viewLifecycleOwner.lifecycleScope.launch { editorViewModel.toastState.emit(Unit) }
        }
        val uri = requireActivity().intent.data
        // The photo goes to the server once; a recreated view shows the mask already there.
        if (uri != null && removeBgViewModel.primaryState.value == null && savedInstanceState == null) {
            removeBgViewModel.removeBackground(uri)
        }
        launchWithViewLifecycle { collectPrimaryState(this@RemoveBackgroundMainEditorFragment) }
        launchWithViewLifecycle { collectDialogErrorState(this@RemoveBackgroundMainEditorFragment) }
        launchWithViewLifecycle { collectQueueState(this@RemoveBackgroundMainEditorFragment) }
        launchWithViewLifecycle { collectBottomBarCount(this@RemoveBackgroundMainEditorFragment) }
        launchWithViewLifecycle { collectUiModel(this@RemoveBackgroundMainEditorFragment) }
        launchWithViewLifecycle { collectErrorState(this@RemoveBackgroundMainEditorFragment) }
        launchWithViewLifecycle { collectToastState(this@RemoveBackgroundMainEditorFragment) }
        launchWithViewLifecycle { collectSecondaryState(this@RemoveBackgroundMainEditorFragment) }
    }

    /** Shows the editor's look: the brush chosen on its tab and on the editor view. */
    fun updateUi(model: MainEditorUiModel) {
        binding.tabBrushMode.getTabAt(model.brushMode.ordinal)?.takeIf { !it.isSelected() }?.select()
        binding.editorView.setBrushMode(model.brushMode)
    }

    /** Shows the photo being edited through its mask. */
    fun drawPhoto() {
        val data = removeBgViewModel.primaryState.value ?: return
        BitmapFactory.decodeFile(data.originUri.path)?.let(binding.editorView::setInitialImageBitmap)
        BitmapFactory.decodeFile(data.maskUri.path)?.let(binding.editorView::setMaskBitmap)
    }

    /** The bottom bar slides up from below the screen into its place. */
    fun animateBottomSheetIn() {
        val bar = binding.bottomBar
        bar.translationY = (bar.height.takeIf { it > 0 } ?: binding.root.height).toFloat()
        bar.animate().translationY(0f).setDuration(250L).start()
    }

    /**
     * Sends the cut-out's [mask] on: it becomes the mask being edited; with no mask yet, the photo of the
     * host's intent goes to the server for one.
     */
    fun sendBackgroundRequest(mask: Bitmap?) {
        if (mask != null) removeBgViewModel.updateMask(mask)
        else requireActivity().intent.data?.let(removeBgViewModel::removeBackground)
    }

    /** A removal's failure: the network error dialog, whose retry sends the photo again. */
    fun handleError(errorType: ErrorType) {
        (activity as? BaseActivity)?.showNetworkErrorDialog(errorType, null) { dialog ->
            (dialog as Dialog?)?.dismiss()
            removeBgViewModel.retry()
        }
    }

    /** A step asked for before there is a cut-out (the photo still at the server, or refused by it). */
    fun handleToast() {
        Toast.makeText(requireContext(), R.string.removebg_wait_for_cut_out, Toast.LENGTH_SHORT).show()
    }

    /** The daily limit reached: the premium plans open. */
    fun premiumResult() {
        startActivity(PremiumPlanIntents.createIntent(requireContext(), "remove_background"))
    }

    companion object {
        /** A screen event (StateCallbackAdapter kinds 7 and 8): an error shows the network error dialog, as [handleError]. */
        @JvmStatic
        fun handleUiEvent(fragment: RemoveBackgroundMainEditorFragment, event: app.ui.state2.ContentState) {
            if (event is app.ui.state2.ErrorInfo) fragment.handleError(event.errorType)
        }
    }

    /** The error dialog's retry event (ActionHandler case 17): the photo is sent again. */
    fun handleEvent(event: ErrorAction) {
        removeBgViewModel.retry()
    }
}
