/*
 * Screen that removes the background of the image passed in the launching intent, for the passport
 * template passed with it. onCreate wires the buttons, starts the removal and logs a launch event.
 * onInitViews subscribes the view model's removedImage, progress and events outputs. Loading is
 * shown with an overlay in the layout rather than a dialog. Connection and unknown errors retry
 * the removal, and any handled error closes the screen.
 */
package ixvelio.app.remove.norvitra.screen.removebg

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.View
import androidx.lifecycle.viewModelScope
import ads.AdManager
import app.home.BaseActivity
import base.BaseViewModel
import app.remove.support.NorviTraRemoveBackgroundBinding
import events.EventTracker
import extensions.debouncedClick
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import passportremovebg.NorviTraViewModel
import passportremovebg.RemoveBackgroundActions
import ixvelio.app.remove.norvitra.data.PassportTemplate
import tracking.firebaseAnalytics
import app.ui.state2.ErrorContent
import app.ui.state2.NoConnectionErrorContent
import app.ui.state2.UnknownErrorContent
import ix.setupTransparentStatusBar

class NorviTraRemoveBackgroundActivity : BaseActivity() {

    /**
     * Inflated once on first access; NONE skips locking because the binding is only touched from
     * the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        NorviTraRemoveBackgroundBinding.inflate(layoutInflater)
    }

    private val passportViewModel: NorviTraViewModel by viewModel()

    private val tracker = EventTracker

    private val adManager: AdManager by inject()

    /**
     * Hands the passport view model to BaseActivity, which uses it for the shared loading and
     * error flow.
     */
    override val viewModel: BaseViewModel
        get() = passportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupTransparentStatusBar()
        // All four buttons share one action class, and the integer picks the action each button
        // runs.
        binding.btnClose.debouncedClick(RemoveBackgroundActions(this, 0))
        binding.btnContinue.debouncedClick(RemoveBackgroundActions(this, 1))
        binding.btnBack.debouncedClick(RemoveBackgroundActions(this, 2))
        binding.btnUnlock.debouncedClick(RemoveBackgroundActions(this, 3))

        startRemoval()

        val eventName = "PASSPORT_MAKER_REMOVE_BG" + "_LAUNCH"
        firebaseAnalytics().logEvent(eventName, Bundle())
    }

    /**
     * Called from onCreate and again on retry. The "template" extra is required: the !! throws if
     * the intent lacks it.
     */
    fun startRemoval() {
        val norviTraViewModel = passportViewModel
        val data = intent.data
        val template = intent.getParcelableExtra<PassportTemplate>("template")!!
        // Reset the state before removing the background of the picked image
        norviTraViewModel.setLoading(true)
        norviTraViewModel.isImageMissing.value = false
        // A missing image Uri sets the flag and reports it, and no removal is launched.
        if (data == null) {
            norviTraViewModel.isImageMissing.value = true
            norviTraViewModel.onImageMissing()
        } else {
            // viewModelScope ties the work to the view model, not the activity, so it survives a
            // configuration change.
            norviTraViewModel.viewModelScope.launch {
                norviTraViewModel.removeBackground(data, template)
            }
        }
    }

    override fun onInitViews() {
        c_2.K(passportViewModel.removedImage, this, RemoveBackgroundActions(this, 4))
        c_2.K(passportViewModel.progress, this, RemoveBackgroundActions(this, 5))
        c_2.K(passportViewModel.events, this, RemoveBackgroundActions(this, 6))
    }

    /**
     * Both arguments are ignored.
     */
    override fun showLoadingDialog(withTitle: String, isCircleLoading: Boolean) {
        binding.lottieScan.visibility = View.VISIBLE
        binding.layoutLoading.visibility = View.VISIBLE
    }

    override fun dismissLoadingDialog() {
        binding.lottieScan.visibility = View.GONE
        // The loading layout stays laid out but hidden, while the animation is removed from
        // layout.
        binding.layoutLoading.visibility = View.INVISIBLE
    }

    override fun handleCloseError(errorState: ErrorContent) {
        // Retry goes through startRemoval, so loading and the missing flag are reset before the
        // next attempt.
        if (errorState is NoConnectionErrorContent || errorState is UnknownErrorContent) {
            firebaseAnalytics().logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_RETRY", Bundle())
            startRemoval()
        } else {
            super.handleCloseError(errorState)
        }
    }

    /**
     * Every handled error ends the screen.
     */
    override fun onErrorHandled(errorState: ErrorContent) {
        finish()
    }
}
