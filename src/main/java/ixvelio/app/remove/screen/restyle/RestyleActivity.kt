package ixvelio.app.remove.screen.restyle

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.auth.ValueDispatcher
import app.binding.ViewBindingFactory
import app.home.BaseActivity
import app.lambdas.MultiSwitchLambda
import app.remove.support.RestyleBinding
import app.restyle.RestyleUiState
import app.restyle.RestyleViewModel
import app.restyle.RetryRestyle
import app.ui.state2.ErrorAction
import com.airbnb.epoxy.EpoxyController
import ix.launchWithLifecycle
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.collectLatest

/**
 * The restyle screen (home's `restyle`, opened by the picker on the photo it prepared). Written from its callers:
 * ViewBindingFactory kind 19 (activity_restyle), MultiSwitchLambda kind 2 (its view model), ValueDispatcher's
 * restyle case (the effects list, whose rows' EffectClickHandler picks a style through [viewModel]). The photo
 * restyled by the server is shown (compare holds the photo while pressed), Done saves it with the saved popup.
 */
class RestyleActivity : BaseActivity() {

    val binding: RestyleBinding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 19).invoke() as RestyleBinding }

    override val viewModel: RestyleViewModel by lazy(LazyThreadSafetyMode.NONE) { MultiSwitchLambda(this, 2).invoke() as RestyleViewModel }

    private var shownOutput: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { finish() }
        binding.bottomBar.setTitle(getString(R.string.service_restyle))
        binding.bottomBar.setOnCloseClickListener { finish() }
        binding.bottomBar.setOnDoneClickListener { viewModel.saveImage() }
        binding.bottomBar.setButtonDoneEnabled(false)
        binding.btnCompare.setImageResource(R.drawable.ic_compare)
        binding.btnCompare.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> showImage(viewModel.uiState.value.inputPath)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> showImage(shownOutput ?: viewModel.uiState.value.inputPath)
            }
            true
        }
        launchWithLifecycle { viewModel.uiState.collectLatest(::updateUi) }
    }

    /** The state shown: the effects list (ValueDispatcher's restyle case), the result or the photo, the block view while the server works. */
    @Suppress("UNCHECKED_CAST")
    fun updateUi(state: RestyleUiState) {
        binding.rvStyles.withModels(ValueDispatcher(state.effects, state.selectedStyleId, this, 8) as EpoxyController.() -> Unit)
        if (state.outputPath != shownOutput || binding.vSnapPad.drawable == null) {
            shownOutput = state.outputPath
            showImage(state.outputPath ?: state.inputPath)
        }
        binding.blockView.visibility = if (state.loading) View.VISIBLE else View.GONE
        binding.btnCompare.visibility = if (state.outputPath != null) View.VISIBLE else View.GONE
        binding.bottomBar.setButtonDoneEnabled(state.outputPath != null && !state.loading)
        if (state.loading) showLoadingWithTitle(getString(R.string.popup_loading_restyle)) else dismissLoadingDialog()
        state.saveImageResult?.let {
            viewModel.onSaveResultShown()
            showSaveImageResult(it, null)
        }
    }

    private fun showImage(path: String?) {
        binding.vSnapPad.setImageBitmap(path?.let { BitmapFactory.decodeFile(it) })
    }

    override fun onErrorAction(action: ErrorAction) {
        if (action == RetryRestyle) viewModel.retry() else super.onErrorAction(action)
    }
}
