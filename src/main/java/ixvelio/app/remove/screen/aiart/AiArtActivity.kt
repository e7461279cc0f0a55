/*
 * Editor screen that applies anime-style effects to a photo. A style list controller shows the
 * effects from the view model's uiState, and tapping one either opens the premium plan screen,
 * opens a try-on sheet, or selects the effect. uiState is collected for the whole lifecycle and
 * drives both the list and the result image. Saving increments a stored counter and opens the save
 * screen for the result file. Back asks for confirmation only in one result state.
 */
package ixvelio.app.remove.screen.aiart

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.z0_2
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import base.BaseEditorActivity
import base.BaseViewModel
import base.showDefaultDialog
import coil.load
import com.bumptech.glide.c_2
import com.google.android.material.textfield.g_2
import app.remove.support.AiArtBinding
import app.remove.support.root
import app.dispatch2.ClickDispatcher
import editor.EditorToolbarListener
import app.binding.EditorEventHandler
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.AnimeEffect
import tracking.firebaseAnalytics
import app.remove.handlers.ActionHandler as TryOnResultHandler
import uistate.Action
import app.ui.state2.ErrorContent
import uiutils.setupToolbar
import utils.getPrefInt
import ix.launchWithLifecycle
import ix.orFalse
import utils.putPrefInt

class AiArtActivity : BaseEditorActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        AiArtBinding.inflate(layoutInflater)
    }

    private val adManager: AdManager by inject()

    private val styleController by lazy { AiArtStyleEpoxyController() }

    /**
     * Registered when the activity is constructed, as the Activity Result API requires
     * registration before the activity starts; the result callback does nothing.
     */
    private val imagePickerLauncher = registerForActivityResult(z0_2(2)) { }

    override val editorViewModel: AiArtViewModel by viewModel()

    override val viewModel: BaseViewModel
        get() = editorViewModel

    /**
     * The banner layout's root is what the base editor treats as its root view.
     */
    override fun getRootView(): View {
        return binding.layoutBanner.root
    }

    override fun getBottomBar(): EditorBottomBar {
        return binding.bottomBar
    }

    /**
     * With no result nothing happens and the counter is unchanged; otherwise a stored count of 3
     * becomes 4 before the save screen opens with the result file's Uri and the "anime" tag.
     */
    override fun onSaveClick() {
        val result = editorViewModel.uiState.value.result
        val uri: Uri?
        if (result == null) {
            uri = null
        } else {
            val count = getPrefInt(IxveLioApplication.instance, "SAVED_ANIME_IMAGE_COUNT") + 1
            putPrefInt(IxveLioApplication.instance, "SAVED_ANIME_IMAGE_COUNT", count)
            uri = Uri.fromFile(File(result.animeImagePath))
        }
        if (uri != null) {
            openSaveScreen(uri, "anime")
        }
    }

    override fun onReselectImage() {
        launchImagePicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        binding.toolbar.setSaveButtonVisible(false)
        binding.toolbar.setBackIconRes(R.drawable.ic_refresh)
        binding.toolbar.setOnClicksListener(EditorToolbarListener(this, 18))
        styleController.callbacks = object : AiArtStyleEpoxyController.Callbacks {
            override fun onStyleClick(effect: AnimeEffect?) {
                // Locked case: a free user taps a premium effect that has no preset preview.
                // orFalse turns a null effect or flag into false, so a null effect never lands
                // here and falls through to select.
                if (!editorViewModel.uiState.value.isPremiumUser && (effect?.isPremium).orFalse() &&
                    !(effect?.isPresetPreviewAvailable).orFalse()
                ) {
                    launchImagePicker()
                } else if (effect?.tryOnData != null) {
                    val imageUrl = effect.thumbnailUrl ?: ""
                    val fragmentManager = supportFragmentManager
                    val onResult = TryOnResultHandler(21, this@AiArtActivity, effect)
                    val dialog = TryOnBottomSheetFragment()
                    dialog.arguments = c_2.e("bundle_image_url" to imageUrl)
                    fragmentManager.setFragmentResultListener(
                        "premium_result",
                        this@AiArtActivity,
                        ClickDispatcher(onResult, 2)
                    )
                    dialog.show(fragmentManager, null)
                } else {
                    editorViewModel.select(effect)
                }
            }
        }
        binding.rvStyles.setController(styleController)
        binding.imageContainer.addOnTabSelectedListener(EditorEventHandler(this, 5))
        binding.btnRetry.setOnClickListener(AiArtClickListener(this, 2))
        binding.optionsView.setCallbacks(ClickDispatcher(this, 1))
        binding.btnCompare.setOnTouchListener(g_2(this, 10))
        setupBottomBar(binding.bottomBar, R.string.home_subtitle_anime)
        binding.btnSelectPhoto.setOnClickListener(AiArtClickListener(this, 0))
        binding.lockView.setUnlockButtonClickListener(AiArtClickListener(this, 1))
        // collectLatest cancels an unfinished updateUi when a newer state arrives.
        launchWithLifecycle {
            editorViewModel.uiState.collectLatest(::updateUi)
        }
        firebaseAnalytics().logEvent("ANIME_EDITOR_LAUNCH", Bundle())
    }

    /**
     * Each controller assignment requests a model rebuild, so one state change can request two.
     * The result image is reloaded on every state that has a result.
     */
    private fun updateUi(state: AiArtUiState) {
        styleController.styles = state.styles
        styleController.selectedStyle = state.selectedStyle
        state.result?.let { loadImage(it.animeImagePath) }
    }

    fun loadImage(path: String) {
        val imageView = binding.ivResult
        imageView.engine.c()
        imageView.load(Uri.fromFile(File(path)))
    }

    /**
     * Launches the premium plan screen, tagged "select_anime_effect", through the launcher whose
     * result is ignored.
     */
    fun launchImagePicker() {
        val intent = PremiumPlanIntents.createIntent(this, "select_anime_effect")
        imagePickerLauncher.launch(intent)
    }

    // Shows an interstitial ad when one is ready, then continues with the pending action
    fun runInterstitialAdFlow() {
        lifecycleScope.launch {
            if (adManager.isReady()) {
                adManager.show(this@AiArtActivity) { }
                // onAction runs whether or not an ad was shown; after a shown ad it waits 300 ms
                // first.
                delay(300L)
            }
            editorViewModel.onAction()
        }
    }

    override fun handleEvent(event: Action) {
        // Only DismissAction is handled; every other event is ignored.
        if (event == DismissAction) {
            editorViewModel.onAction()
        }
    }

    override fun handleCloseError(errorState: ErrorContent) {
        // A load error closes the editor; other errors use the base handling.
        if (errorState is AiArtLoadError) {
            finish()
        } else {
            super.handleCloseError(errorState)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, so a plan bought on another screen is reflected
        // here.
        editorViewModel.refreshPlanStatus()
    }

    override fun onBackPressed() {
        val state = editorViewModel.uiState.value.result
        // True only with a non-empty anime image path, no gallery Uri and an empty video path;
        // only then does back ask before leaving.
        val hasChosenImage =
            state != null && state.animeImagePath.isNotEmpty() && state.animeImageGalleryUri == null && state.videoGalleryPath.isEmpty()
        if (!hasChosenImage) {
            finish()
        } else {
            val message = getString(R.string.popup_back_body)
            showDefaultDialog(
                message = message,
                doOnLeftClick = {
                    finish()
                },
                doOnRightClick = { }
            )
        }
        // The back click is logged on both paths, even when the dialog is left open.
        firebaseAnalytics().logEvent("ANIME_EDITOR_CLICK_BACK", Bundle())
    }
}
