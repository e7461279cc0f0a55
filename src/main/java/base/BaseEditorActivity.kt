package base

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.billing.AppRepository
import app.home.BaseActivity
import app.home.PremiumViewModel
import app.ui.state2.ErrorContent
import app.ui.state2.ErrorState
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.SaveImageResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uistate.Action

/**
 * The base of the one-photo editors (AiArtActivity, AiHairActivity, ProfilePhotoActivity), written from what they
 * override and call: the editor's view model, its root and bottom bar (close: [onReselectImage]; done:
 * [onSaveClick]), the saved-image popup ([openSaveScreen]), the view model's events ([handleEvent]) and the error
 * a dialog's close button ends ([handleCloseError]). AI hair names the same members otherwise (getBaseViewModel,
 * getWatermarkContainer, getEditorBottomBar, onSaveClicked, onError, setupToolbar, saveImage): each pair is joined,
 * a screen overrides one of the two.
 */
abstract class BaseEditorActivity : BaseActivity() {
    open val editorViewModel: PremiumViewModel get() = getBaseViewModel()

    open fun getBaseViewModel(): PremiumViewModel = viewModel

    /** The container the watermark sits in. */
    open fun getRootView(): View? = super.getWatermarkContainer()

    override fun getWatermarkContainer(): View? = getRootView()

    open fun getBottomBar(): EditorBottomBar = getEditorBottomBar()

    open fun getEditorBottomBar(): EditorBottomBar = getBottomBar()

    open fun onSaveClick() {
        onSaveClicked()
    }

    open fun onSaveClicked() {
        onSetupBottomBar()
    }

    /** The bottom bar's done under the profile photo screen's name (what [onSaveClicked] does by default). */
    open fun onSetupBottomBar() {
    }

    /** The screen's collectors of its view model, started with the screen (ProfilePhotoActivity). */
    open fun observeViewModel() {
    }

    override fun onInitViews() {
        observeViewModel()
    }

    open fun setupViews() {
    }

    /** A view model's event under the profile photo screen's name: [handleEvent] by default. */
    open fun onEvent(event: Action) = handleEvent(event)

    /** An error dialog's answer that is also a screen event (ProfilePhotoActivity's Retry) goes to [onEvent]. */
    override fun onErrorAction(action: app.ui.state2.ErrorAction) {
        if (action is Action) onEvent(action)
    }

    open fun onUnlockProClicked() {
    }

    open fun onReselectImage() {
    }

    open fun handleEvent(event: Action) {
    }

    /** An error dialog's close button: by default BaseActivity's rule (a timeout closes the screen). */
    override fun handleCloseError(errorState: ErrorContent) {
        onError(errorState)
    }

    open fun onError(errorState: ErrorState) {
        super.handleMessageErrorAction(errorState)
    }

    override fun handleMessageErrorAction(errorState: ErrorState) {
        if (errorState is ErrorContent) handleCloseError(errorState) else onError(errorState)
    }

    /** The bar under the photo: the tool's title, close and done. */
    fun setupBottomBar(bar: EditorBottomBar, titleRes: Int) {
        bar.setTitle(getString(titleRes))
        bar.setOnCloseClickListener { onReselectImage() }
        bar.setOnDoneClickListener { onSaveClick() }
    }

    fun setupToolbar(bar: EditorBottomBar, titleRes: Int) = setupBottomBar(bar, titleRes)

    fun initBottomBar(bar: EditorBottomBar, titleRes: Int) = setupBottomBar(bar, titleRes)

    fun saveImage(uri: Uri, service: String) = openSaveScreen(uri, service)

    /** Saves the image at [uri] (a file) to the gallery (the media store) and shows the saved popup for [service]. */
    fun openSaveScreen(uri: Uri, service: String) {
        val path = uri.path ?: return
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(path)?.let { AppRepository().saveToGallery(it, "IxveLio") }
            }
            showSaveImageResult(SaveImageResult(saved), null)
        }
    }
}

/** The leave-or-stay question: the left button ([doOnLeftClick]) leaves, the right one stays. */
fun BaseActivity.showDefaultDialog(message: String, doOnLeftClick: () -> Unit, doOnRightClick: () -> Unit) {
    showDialog(
        message = message,
        cancelText = getString(R.string.common_cancel),
        okText = getString(R.string.common_ok),
        okAction = doOnLeftClick,
        noAction = doOnRightClick
    )
}

