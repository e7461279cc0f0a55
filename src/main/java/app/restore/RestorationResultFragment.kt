/*
 * Shows an image result in a BeforeAfterImageSlider, which is the layout's root view, wrapped in a
 * Wrapper binding. The binding exists only between onCreateView and onDestroyView. Once the view
 * is created, the fragment collects the view model's uiState into an adapter pointing at updateUi
 * and sets up the watermark. Each resume refreshes the view model when hostOrNull finds a host.
 */
package app.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.rotary.dUd.RJci
import androidx.fragment.app.Fragment
import app.editor.layer.UiCallbackAdapter
import ix.launchWithViewLifecycle
import app.shared.hostOrNull
import app.shared.setupWatermark
import app.track.Wrapper
import app.viewmodel.ViewModelSupplier
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockLambdaDispatcher

class RestorationResultFragment : Fragment(R.layout.fragment_restoration_image_result) {
    internal var binding: Wrapper? = null
    /**
     * The view model is created lazily on first access, without locking.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        StockLambdaDispatcher(3, this, ViewModelSupplier(this, 28)).invoke() as RestorationViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // The root must be a BeforeAfterImageSlider. The binding stays null if no view was
            // inflated.
            binding = it?.let { view ->
                val beforeAfterImageSlider = view as BeforeAfterImageSlider
                Wrapper(beforeAfterImageSlider, 19)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so later binding lookups, such as in SetPathCoroutine, throw instead of touching
        // a dead view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val viewModel = this.viewModel
        // The refresh is skipped when hostOrNull returns null.
        if (hostOrNull(this) != null) {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWithViewLifecycle {
            // collectLatest cancels handling of a state still in progress when a newer one
            // arrives.
            viewModel.uiState.collectLatest(UiCallbackAdapter(
                2,
                this@RestorationResultFragment,
                RestorationResultFragment::class.java,
                "updateUi",
                RJci.yRLMG,
                4,
                1
            ))
        }
        setupWatermark(this, viewModel)
    }
}
