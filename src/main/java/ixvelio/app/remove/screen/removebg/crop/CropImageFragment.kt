package ixvelio.app.remove.screen.removebg.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.Dialog
import androidx.lifecycle.viewModelScope
import app.home.BaseActivity
import app.ui.state2.ContentState
import app.ui.state2.ErrorInfo
import ix.launchWithViewLifecycle
import ixvelio.app.remove.screen.removebg.RemoveBgViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Remove background's crop step: the photo being edited (the shared RemoveBgViewModel's) with a crop window
 * of the ratio chosen. Done crops the photo and its mask and hands them back to the editor.
 */
class CropImageFragment : Fragment() {
    lateinit var binding: FragmentCropImageBinding

    val viewModel: CropViewModel by viewModel()

    /** The host's shared view model, its owner the activity (FragmentProvider's kind 0). */
    val removeBgViewModel: Lazy<RemoveBgViewModel> = activityViewModel(ownerProducer = { FragmentProvider(this, 0)() as ViewModelStoreOwner })

    val ratioController = lazy { RatioEpoxyController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeBgViewModel.value.primaryState.value?.let(viewModel::load)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCropImageBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setOnClickListener(CropButtonClickListener(this, 0))
        binding.btnClose.setOnClickListener(CropButtonClickListener(this, 1))
        ratioController.value.onRatioClick = ::onRatioClick
        binding.rvRatio.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRatio.setController(ratioController.value)
        launchWithViewLifecycle { ObserveImageUri(this@CropImageFragment) }
        launchWithViewLifecycle { StateCollector(this@CropImageFragment, this) }
        launchWithViewLifecycle { ErrorCollector(this@CropImageFragment) }
    }

    private fun onRatioClick(ratio: Ratio) {
        viewModel.selectRatio(ratio)
        when (ratio) {
            RatioPreset.ORIGINAL -> binding.cropImageView.wholeImageRect?.let { binding.cropImageView.setAspectRatio(it.width(), it.height()) }
            RatioPreset.FREE -> binding.cropImageView.clearAspectRatio()
            is FixedRatio -> binding.cropImageView.setAspectRatio(ratio.w, ratio.h)
        }
    }

    fun showLoading(messageRes: Int?) {
        (activity as? BaseActivity)?.showLoadingWithTitle(messageRes?.let(::getString).orEmpty())
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }

    /**
     * An error event: the network error dialog, its retry ActionHandler kind 23 (a CropBitmap event crops again
     * through CropBitmapTask), through StateCallbackAdapter kind 25.
     */
    fun handleError(event: ContentState) {
        app.editor.collector.StateCallbackAdapter(2, this, CropImageFragment::class.java, "handleError", "handleError(Lapp/ui/state2/ContentState;)V", 4, 25).invoke(event, null)
    }
}
