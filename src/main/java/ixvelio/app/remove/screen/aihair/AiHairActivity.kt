/*
 * A screen shows a chosen input image, lists hair styles from the view model and saves the image.
 * State flows from viewModel.uiState into the image view and into AiHairStyleEpoxyController. Taps
 * on styles come back through AiHairCallbacks, which hands the controller this activity. The
 * effect button, the unlock view and locked premium styles all open the premium plan screen, and
 * onResume refreshes the plan status on return. Back presses either finish at once or ask first,
 * depending on the loaded image.
 */
package ixvelio.app.remove.screen.aihair

import ads.AdManager
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseEditorActivity
import app.home.PremiumViewModel
import base.showDefaultDialog
import coil.load
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.remove.support.AiHairBinding
import app.remove.support.root
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.customview.TemplateMenuCallbacks as EditorMenuCallbacks
import app.ui.state2.ErrorAction as Action
import app.ui.state2.ErrorState
import errors.RetryAction
import insets.applySystemBarInsets as applyWindowInsets
import ix.launchWithLifecycle
import java.io.File

class AiHairActivity : BaseEditorActivity() {

    /**
     * Built on first access without locking, so it must be touched only from the main thread.
     */
    val binding: AiHairBinding by lazy(LazyThreadSafetyMode.NONE) {
        AiHairBinding.inflate(layoutInflater)
    }

    /**
     * Read by AiHairDelayedCheckCoroutine, which shows it when it is ready and then refreshes the
     * data.
     */
    val premiumChecker: AdManager by inject()

    override val viewModel: AiHairViewModel by viewModel()

    val styleController by lazy { AiHairStyleEpoxyController() }

    /**
     * The result is not read here; onResume runs on return and refreshes the plan status instead.
     */
    val selectEffectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun getBaseViewModel(): PremiumViewModel = viewModel

    override fun getWatermarkContainer(): View = binding.layoutWatermark.root

    override fun getEditorBottomBar(): EditorBottomBar = binding.bottomBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.applyWindowInsets()
        binding.toolbar.apply {
            setSaveButtonVisible(false)
            setBackIconRes(R.drawable.ic_refresh)
            // The back icon is a refresh drawable, but a click sets RESULT_CANCELED and closes the
            // screen.
            setOnClicksListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

        styleController.apply {
            // Gives the controller this activity, which its click handler casts back to reach the
            // view model.
            callbacks = AiHairCallbacks(activity = this@AiHairActivity)
        }

        binding.styleRecyclerView.setController(styleController)
        binding.effectButton.setOnClickListener {
            launchEffectPicker()
        }

        binding.editorMenu.setCallbacks(
            object : EditorMenuCallbacks {
                override fun onRetryRequested() {
                }
            }
        )

        // While the image is pressed the watermark container is shown.
        binding.touchArea.setOnTouchListener { _, event ->
            val pressed = event.action != MotionEvent.ACTION_UP &&
                event.action != MotionEvent.ACTION_CANCEL
            binding.layoutWatermark.root.visibility = if (pressed) View.VISIBLE else View.GONE
            // Returning true for DOWN keeps later events coming to this listener, while UP or
            // CANCEL returns false and hides the watermark.
            pressed
        }

        setupToolbar(binding.bottomBar, R.string.service_ai_hair_title)

        binding.saveButton.setOnClickListener {
            onSaveClicked()
        }

        binding.unlockView.setUnlockButtonClickListener {
            onUnlockProClicked()
        }

        launchWithLifecycle {
            viewModel.uiState.collect { state ->
                state.inputImage?.let { showInputImage(it.path) }
                // Cut to build early: the list is filled by StateCallbackAdapter kind 20 (updateAiHairUi), still cut there: it
                // names views and fields this screen lacks (dimView, processingView, refreshButton, rateLimitSeconds); these two lines stand for it.
                styleController.styles = state.styles
                // The controller marks the item whose styleId equals this value, and null marks
                // none.
                styleController.selectedStyle = state.selectedStyle?.styleId
            }
        }

        // Logged once for each onCreate, so a recreated activity logs it again.
        Firebase.analytics.logEvent("HAIR_AI__LAUNCH", Bundle())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the return from the premium plan screen.
        viewModel.refreshPlanStatus()
    }

    override fun onErrorAction(action: Action) {
        when (action) {
            RetryAction -> {
                // Retry reloads everything, and it is the only action handled here.
                viewModel.refreshAll()
            }
        }
    }

    override fun onError(errorState: ErrorState) {
        // A FinishErrorState closes the screen instead of going through the default error
        // handling.
        if (errorState is FinishErrorState) {
            finish()
        } else {
            super.onError(errorState)
        }
    }

    fun showInputImage(imagePath: String) {
        binding.imageView.apply {
            engine.c()
            load(Uri.fromFile(File(imagePath)))
        }
    }

    override fun onSaveClicked() {
        // With no input image there is nothing to save, so the click does nothing.
        val uri = viewModel.uiState.value.inputImage?.let {
            Uri.fromFile(File(it.path))
        } ?: return

        // The current input image is saved under the "hair_ai" name.
        saveImage(uri, "hair_ai")
    }

    override fun onUnlockProClicked() {
        // Unlocking opens the same premium screen as the effect button.
        launchEffectPicker()
    }

    fun launchEffectPicker() {
        selectEffectLauncher.launch(
            PremiumPlanIntents.createIntent(
                this,
                "select_anime_effect"
            )
        )
    }

    override fun onBackPressed() {
        val image = viewModel.uiState.value.inputImage
        // Leaves without asking when there is no image, the path is empty or a template is already
        // applied. Otherwise the dialog's left button leaves and the right one only closes the
        // dialog.
        if (image == null || image.path.isEmpty() || image.effectTemplate != null) {
            finish()
        } else {
            showDefaultDialog(
                message = getString(R.string.popup_back_body),
                doOnLeftClick = { finish() },
                doOnRightClick = { }
            )
        }

        // Logged on every back press, whether or not the screen finished.
        Firebase.analytics.logEvent("HAIR_AI__CLICK_BACK", Bundle())
    }

}
