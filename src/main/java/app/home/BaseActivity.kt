/*
 * Shared base for the app's screens. It builds lazy ad and premium helpers, starts state
 * collection and a version check in onCreate, then calls the onInitData and onInitViews hooks in
 * that order. Most of the class shows dialogs: loading, confirm, network and content errors, and
 * the saved-image popup. The dialogs it tracks go into activeDialogs, so dismissAllDialogs can
 * close them together before the next one appears. Error states enter through handleErrorState,
 * which routes each kind to a dialog and then to overridable hooks for retry, close and
 * after-close work.
 */
package app.home

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.c2_2
import androidx.fragment.app.z0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.billing.CounterManager
import app.classifier.TextClassifier
import app.dialog.ActionDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.ErrorDialog
import app.dialog.ErrorDialogKind
import app.dialog.LoadingDialog
import app.dialog.RatingDialogFragment
import app.dialog.SaveFinishDialogFragment
import app.errordialog.ErrorContentDialog
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.media.MediaType
import app.errordialog.ErrorContentDialog.ErrorButton
import app.remove.handlers.ActionHandler
import app.ui.callbacks.EnhanceActionLambda
import ix.getBooleanPref
import ix.imageSize
import ix.isAlwaysEnabled
import ix.orFalse
import ix.vibrateShort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveImageResult
import app.ui.state2.ErrorAction
import app.ui.state2.ErrorContent
import app.ui.state2.ErrorState
import app.ui.state2.ErrorType
import app.ui.state2.HiddenState
import app.ui.state2.ErrorInfo as NetworkErrorState
import app.ui.state2.TimeoutErrorContent
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds the last loading dialog shown and is replaced on each new show; dismissLoadingDialog
     * closes only this one.
     */
    var loadingDialog: LoadingDialog? = null
    var saveImageDialog: SaveFinishDialogFragment? = null
    var connectionErrorDialog: ErrorDialog? = null
    var confirmDialog: ConfirmDialogFragment? = null
    /**
     * Set in onCreate from the ARG_IS_SAMPLE_IMAGE extra, and false when either the extra or the
     * intent is missing.
     */
    var isSampleImage: Boolean = false

    // Dialogs shown by this activity; dismissed together.
    val activeDialogs = ArrayList<DialogFragment?>()
    /**
     * Built once on first use under a lock, so two threads reading it first still get one
     * instance.
     */
    val watermarkHelper: AdManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ActivityInitializer(this, 0)
    )

    /** The rewarded ad the editors' save offers (PremiumTierCallback), the ad manager's. */
    val rewardedAdManager get() = watermarkHelper.rewardedAd
    /**
     * Built on first use without locking, so first access has to come from a single thread;
     * subclasses may override it.
     */
    open val viewModel: PremiumViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ActivityInitializer(this, 1)
    )
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; openVideoEnhancer launches the old picker through it.
     */
    val videoPickerLauncher = registerForActivityResult(z0_2(2), c2_2(this, 9))

    /**
     * Runs collectState on Main in lifecycleScope, so collection ends when the activity is
     * destroyed; onCreate calls this once.
     */
    open fun launchStateCollection() {
        lifecycleScope.launch(Dispatchers.Main) { collectState() }
    }

    /**
     * Every branch first closes the tracked dialogs. A content error's retry button goes to
     * handleMessageErrorSubAction and its close button goes to handleCloseError.
     */
    fun handleErrorState(errorState: ErrorState) {
        when (errorState) {
            is NetworkErrorState -> {
                this.dismissAllDialogs()
                this.showNetworkErrorDialog(
                    errorState.errorType,
                    errorState.message,
                    ActionHandler(
                        4,
                        this,
                        errorState
                    )::invoke
                )
            }

            is ErrorContent -> {
                this.dismissAllDialogs()
                this.showErrorState(
                    errorState,
                    this::handleMessageErrorSubAction,
                    { handleCloseError(errorState) },
                )
            }

            HiddenState.INSTANCE -> this.dismissAllDialogs()
        }
    }

    open fun onErrorAction(action: ErrorAction) {
    }

    /**
     * Default close rule: a timeout content error ends the screen and any other error leaves it
     * open; an override replaces this rule.
     */
    open fun handleMessageErrorAction(errorState: ErrorState) {
        if (errorState is TimeoutErrorContent) {
            this.finish()
        }
    }

    /**
     * Retry button of a content error dialog; it does nothing unless a subclass overrides it.
     */
    open fun handleMessageErrorSubAction(errorState: ErrorState) {
    }

    /** An error dialog's close button: the close rule above, then [onErrorHandled]. */
    open fun handleCloseError(errorState: ErrorContent) {
        handleMessageErrorAction(errorState)
        onErrorHandled(errorState)
    }

    /**
     * Runs after the close rule, so it still runs when that rule has just called finish.
     */
    open fun onErrorHandled(errorState: ErrorContent) {
    }

    /**
     * dismissAllowingStateLoss lets this run after the state is saved without throwing, and null
     * entries are skipped. Clearing afterwards dismisses each dialog once. Dialogs from
     * showNetworkErrorDialog and showErrorState are never added, so they stay up.
     */
    fun dismissAllDialogs() {
        val dialogs = this.activeDialogs

        val iterator = dialogs.iterator()
        while (iterator.hasNext()) {
            val dialog = iterator.next()
            dialog?.dismissAllowingStateLoss()

        }

        dialogs.clear()
    }

    open fun onInitViews() {
    }

    /**
     * Called by onCreate before onInitViews, and PostDataInitTask is launched right after it
     * returns.
     */
    open fun onInitData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatchers.Main posts the start, so collectOnStart begins after onCreate returns rather
        // than inside it.
        lifecycleScope.launch(Dispatchers.Main) { collectOnStart() }
        launchStateCollection()
        this.isSampleImage = this.intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false).orFalse()
        // With no config yet, NetworkRequestRunner is launched and no update dialog is shown.
        val config = CounterManager.getVersionConfig()
        if (config == null) {
            this.lifecycle.coroutineScope.launch(
                Dispatchers.Main,
                block = NetworkRequestRunner(this)
            )
        } else {
            // Force update is checked before new update. Its dialog has only the update button and
            // cannot be closed by back or an outside touch.
            if (CounterManager.getVersionConfig()?.isForceUpdate.orFalse()) {
                val title = config.title
                val message = config.message
                val url = config.url
                // The server's title and message each override the built-in force-update text
                // independently.
                val title_fetched = title ?: this.getString(R.string.popup_force_update_title)
                val message_fetched =
                    message ?: this.getString(R.string.popup_force_update_body)
                val onUpdate = UpdateAppButton(this, url)
                val dialog = ActionDialog()
                dialog.subtitle = message_fetched
                dialog.message = title_fetched
                dialog.primaryAction = onUpdate
                dialog.secondaryAction = null
                dialog.isCancelable = false
                dialog.iconRes = null
                dialog.gravity = Gravity.START
                dialog.onDismissCallback = null
                dialog.show(this.supportFragmentManager, null)
            } else {
                // The update-available prompt appears only on HomeComposeActivity; other screens
                // fall through to UpToDateTask.
                if (CounterManager.getVersionConfig()?.isNewUpdate.orFalse() && this is HomeComposeActivity) {
                    val title = config.title
                    val message = config.message
                    val url = config.url
                    val title_fetched = title
                        ?: this.getString(R.string.popup_update_available_title)
                    // With no server message, the body is HTML built around latestAppVersion, and
                    // a missing version becomes an empty string in the text.
                    val message_fetched: CharSequence = message ?: run {
                        val latestAppVersion = CounterManager.config().latestAppVersion
                        HtmlCompat.fromHtml(
                            this.getString(
                                R.string.popup_update_available_body, latestAppVersion ?: ""
                            ),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                    val onUpdate = UpdateAppButton(this, url)
                    val onDismiss = DialogButton(getString(R.string.common_later)) { it?.dismiss() }
                    val onDismissCallback = DismissCallback(this, 0)
                    val dialog = ActionDialog()
                    dialog.subtitle = message_fetched
                    dialog.message = title_fetched
                    dialog.primaryAction = onUpdate
                    dialog.secondaryAction = onDismiss
                    dialog.isCancelable = true
                    dialog.iconRes = null
                    dialog.gravity = Gravity.START
                    dialog.onDismissCallback = onDismissCallback
                    dialog.show(this.supportFragmentManager, null)
                } else {
                    // Reached when a config asks for no update, or for a new update on a screen
                    // other than HomeComposeActivity.
                    this.lifecycle.coroutineScope.launch(
                        Dispatchers.Main,
                        block = UpToDateTask(this)
                    )
                }


            }
        }

        // Runs for every config outcome, after any update dialog has been shown, so subclass setup
        // can run while that dialog is pending.
        this.onInitData()
        lifecycleScope.launch(block = PostDataInitTask(this))
        this.onInitViews()
        lifecycleScope.launch(block = PostViewInitTask(this))
    }

    override fun onResume() {
        super.onResume()
        // Plan status is refreshed only on screens whose layout has a watermark container.
        if (this.getWatermarkContainer() != null) {
            this.viewModel.refreshPlanStatus()
        }

    }

    fun onWatermarkClick(container: View?, imageUri: Uri) {
        // BitmapLoader runs in lifecycleScope with the uri and container, so it is cancelled
        // together with the activity.
        lifecycleScope.launch(block = BitmapLoader(this, imageUri, container))
    }

    open fun showLoadingDialog(withTitle: String, canDismiss: Boolean) {
        // Does nothing before STARTED or after stop, because show() throws once the state is
        // saved. Otherwise the new dialog replaces every tracked one.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            this.dismissAllDialogs()
            val ld = LoadingDialog()
            ld.dialogTitle = withTitle
            ld.canDismiss = canDismiss
            this.loadingDialog = ld
            ld.show(this.supportFragmentManager, "LoadingDialogFragment")
            this.activeDialogs.add(this.loadingDialog)
        }
    }

    /**
     * Lifecycle-checked wrapper; showLoadingImmediately skips that check.
     */
    fun showLoadingWithTitle(withTitle: String = "") {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showLoadingImmediately(withTitle)
        }
    }

    fun showLoadingImmediately(withTitle: String) {
        // For example, "" gives an empty list and "Saving" gives ["Saving"].
        val list = if (withTitle.length > 0) listOf(withTitle) else emptyList()
        showLoadingMessages(list)
    }

    /**
     * Each ErrorType picks a title, a fallback body, an icon and two button labels, and a non-null
     * message replaces only the body. NO_INTERNET and SERVER_OUTAGE label the primary button
     * retry, while TIMEOUT labels it OK. The dialog is not cancelable and is not tracked in
     * activeDialogs.
     */
    open fun showNetworkErrorDialog(
        errorType: ErrorType,
        message: String?,
        callback: ((Any?) -> Unit)?,
    ) {
        val dialogTitle = when (errorType) {
            ErrorType.NO_INTERNET -> R.string.popup_error_no_connection_title
            ErrorType.SERVER_OUTAGE -> R.string.popup_error_unknown_title
            ErrorType.TIMEOUT -> R.string.popup_error_timeout_title
        }
        val body = when (errorType) {
            ErrorType.NO_INTERNET -> message ?: this.getString(R.string.popup_error_no_connection_body)
            ErrorType.SERVER_OUTAGE -> message ?: this.getString(R.string.popup_error_unknown_body)
            ErrorType.TIMEOUT -> message ?: this.getString(R.string.popup_error_timeout_body)
        }
        val icon = when (errorType) {
            ErrorType.NO_INTERNET -> R.drawable.ic_connection_lost
            ErrorType.SERVER_OUTAGE -> R.drawable.ic_connectivity_error
            ErrorType.TIMEOUT -> R.drawable.ic_server_outage
        }
        val okAction: Int
        val okText: Int
        when (errorType) {
            ErrorType.NO_INTERNET -> {
                okAction = R.string.common_retry
                okText = R.string.common_ok
            }

            ErrorType.SERVER_OUTAGE -> {
                okAction = R.string.common_retry
                okText = R.string.common_ok
            }

            ErrorType.TIMEOUT -> {
                okAction = R.string.common_ok
                okText = R.string.empty
            }
        }
        val title = this.getString(dialogTitle)
        // The primary button gets the label, the error type and the caller's callback;
        // handleErrorState passes an ActionHandler here.
        val okActionLambda = TextClassifier(this, okAction, errorType, callback)
        val emptyActionLambda =
            DialogButton(getString(okText)) { it?.dismiss() }
        val dialog = ActionDialog()
        dialog.subtitle = body
        dialog.message = title
        dialog.primaryAction = okActionLambda
        dialog.secondaryAction = emptyActionLambda
        dialog.isCancelable = false
        dialog.iconRes = icon
        dialog.gravity = Gravity.CENTER
        dialog.onDismissCallback = null
        dialog.show(this.supportFragmentManager, null)
    }

    fun showErrorState(
        errorState: ErrorContent,
        okAction: (ErrorState) -> Unit,
        cancelAction: (ErrorState) -> Unit,
    ) {
        // Null title or body ids become empty text. The ids are narrowed with toInt before lookup.
        val title = errorState.titleRes?.let { this.getString(it.toInt()) } ?: ""
        val message = errorState.bodyRes?.let { this.getString(it.toInt()) } ?: ""
        // The primary button carries closeText and calls cancelAction, and the secondary carries
        // retryText and calls okAction. A missing label becomes an empty string.
        val primaryAction = ErrorButton(errorState.closeText?.let { getString(it) } ?: "") { cancelAction(errorState) }
        val secondaryAction = ErrorButton(errorState.retryText?.let { getString(it) } ?: "") { okAction(errorState) }
        val iconRes = errorState.iconRes
        val dialog = ErrorContentDialog()
        dialog.message = message
        dialog.title = title
        dialog.primaryAction = primaryAction
        dialog.secondaryAction = secondaryAction
        dialog.isCancelable = false
        dialog.iconRes = iconRes
        dialog.gravity = Gravity.CENTER
        dialog.show(this.supportFragmentManager, null)
    }

    /**
     * Tracked in activeDialogs without closing the dialogs already shown. cancelText defaults to
     * the localized cancel string, while okText defaults to a literal OK.
     */
    fun showDialog(
        title: String = "",
        message: String?,
        cancelText: String = this.getString(R.string.common_cancel),
        okText: String = "OK",
        okAction: (() -> Unit)?,
        noAction: (() -> Unit)? = null,
    ) {
        val cd = ConfirmDialogFragment()
        cd.title = title
        cd.message = message
        cd.positiveText = okText
        cd.negativeText = cancelText
        cd.positiveCallback = okAction
        cd.negativeCallback = noAction
        this.confirmDialog = cd
        cd.show(this.supportFragmentManager, "")
        this.activeDialogs.add(this.confirmDialog)
    }

    fun showSaveImageResult(
        result: SaveImageResult?,
        callback: ((Any?, Any?) -> Unit)?,
        onAddNewAction: () -> Unit = this::onSaveActionAddNew,
    ) {
        val onSavedGoHome = this::onSavedImagedGoHome
        // Skipped below STARTED. Otherwise it vibrates and logs POPUP_SAVED_IMAGE_LAUNCH with
        // empty session and image ids before building the popup.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            this.vibrateShort()
            val bundle = Bundle()
            bundle.putString("session_id", "")
            bundle.putString("image_id", "")
            FirebaseAnalyticsHolder.analytics.logEvent("POPUP_SAVED_IMAGE_LAUNCH", bundle)
            val sfd = SaveFinishDialogFragment()
            sfd.imageUri = result?.savedUri
            val uri = result?.savedUri
            sfd.imageSize =
                IxveLioApplication.instance.imageSize(uri)
            // The first matching screen type wins and any other subclass gets restyle; for
            // example, an EnhanceImageActivity gets ["enhance_image"].
            sfd.allowedServices =
                if (this is RemoveObjectActivity) {
                    listOf("remove_object", "one_touch")
                } else if (this is EnhanceImageActivity) {
                    listOf("enhance_image")
                } else if (this is AiArtActivity) {
                    listOf("anime")
                } else if (this is AiHairActivity) {
                    listOf("hair_ai")
                } else if (this is RemoveBackgroundActivity) {
                    listOf("remove_background")
                } else if (this is SkyWizardActivity) {
                    listOf("sky_wizard")
                } else if (this is ProfilePhotoActivity) {
                    listOf("passport_maker")
                } else if (this is PhotoCollageActivity) {
                    listOf("photo_collage")
                } else {
                    listOf("restyle")
                }
            this.saveImageDialog = sfd
            // show() only commits a fragment transaction that runs later, so the handlers below
            // are set before it executes.
            sfd.show(this.supportFragmentManager, "")
            val dialog = this.saveImageDialog
            if (dialog != null) {
                // A service picked in the popup reaches callback together with the save result.
                dialog.adapter = { service -> callback?.invoke(result, service) }
            }

            if (dialog != null) {
                // homeAction runs onAddNewAction, while saveAction below runs onSavedImagedGoHome.
                dialog.homeAction = SaveDialogAction(null, null, onAddNewAction, 0)
            }

            if (dialog != null) {
                dialog.shareAction = EnhanceActionLambda(null, null, this, result, 1)::invoke
            }

            if (dialog != null) {
                dialog.saveAction = SaveDialogAction(null, null, onSavedGoHome, 1)
            }

            if (dialog != null) {
                dialog.onDismiss = ClickAction(null, null, this, 0)::invoke
            }

            // Added without clearing earlier dialogs, so an open loading dialog stays under the
            // popup until something dismisses it.
            this.activeDialogs.add(dialog)
        }
    }


    fun showApiErrorDialog() {
        // Replaces the tracked dialogs with an API-kind ErrorDialog; showInternetErrorDialog
        // differs only in the kind.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            this.dismissAllDialogs()
            val ed = ErrorDialog()
            ed.errorType = ErrorDialogKind.API
            this.connectionErrorDialog = ed
            ed.show(this.supportFragmentManager, "")
            this.activeDialogs.add(this.connectionErrorDialog)
        }
    }

    fun showInternetErrorDialog() {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            this.dismissAllDialogs()
            val ed = ErrorDialog()
            ed.errorType = ErrorDialogKind.INTERNET
            this.connectionErrorDialog = ed
            ed.show(this.supportFragmentManager, "")
            this.activeDialogs.add(this.connectionErrorDialog)
        }
    }

    fun showLoadingMessages(startMessages: List<String>) {
        // Has no lifecycle check. The messages reach the dialog under dialog_title, copied into an
        // ArrayList because putStringArrayList needs one.
        this.dismissAllDialogs()
        val ld = LoadingDialog()
        val b = Bundle()
        b.putStringArrayList("dialog_title", ArrayList(startMessages))
        ld.arguments = b
        this.loadingDialog = ld
        ld.show(this.supportFragmentManager, "LoadingDialogFragment")
        this.activeDialogs.add(this.loadingDialog)
    }

    open fun openVideoEnhancer() {
        // The IS_NEW_ASSET_PICKER_ENABLED flag picks between the new asset picker and the old
        // video picker.
        if (com.bumptech.glide.c_2.p().c("IS_NEW_ASSET_PICKER_ENABLED")) {
            // Single video selection for the enhance_video service; the template extra below is
            // explicitly null.
            val config = RenraLixConfig(
                "enhance_video",
                MediaType.VIDEO,
                SelectionType.Single,
                true,
                false
            )
            val imageSize = Intent(this, RenraLixActivity::class.java)
            imageSize.putExtra("config", config as Parcelable)
            imageSize.putExtra("template", null as Parcelable?)
            startActivity(imageSize)
        } else {
            val imageSize = Intent(this, VideoEnhancerEditorActivity::class.java)
            // The old picker gets the service name plus the editor intent as NEXT_INTENT, and its
            // result returns to videoPickerLauncher.
            val next = Intent(this, VideoPickerActivity::class.java).putExtra(
                "service",
                "enhance_video"
            ).putExtra("NEXT_INTENT", imageSize)
            this.videoPickerLauncher.launch(next)
        }
    }

    open fun showRatingDialog() {
        // A missing preference reads as true, so the dialog shows only when submitted_rating is
        // stored as false and isAlwaysEnabled returns false.
        val rated = IxveLioApplication.instance.getBooleanPref("submitted_rating", true)
        if (!rated && !isAlwaysEnabled()) {
            RatingDialogFragment().show(this.supportFragmentManager, "RatingDialogFragment")
        }
    }

    /** The saved-image popup's "add new": back to where the image was picked. */
    open fun onSaveActionAddNew() {
        finish()
    }

    /** The saved-image popup's "home": home on top, this screen closed. */
    open fun onSavedImagedGoHome() {
        startActivity(Intent(this, HomeComposeActivity::class.java))
        finish()
    }

    open fun dismissLoadingDialog() {
        // Closes only the loading dialog; it stays in loadingDialog and activeDialogs, so
        // dismissAllDialogs dismisses it again later.
        val dialog = this.loadingDialog
        if (dialog != null) {
            dialog.dismissAllowingStateLoss()
        }
    }

    open fun getWatermarkContainer(): View? {
        // Null when the layout lacks the watermark container, which also turns off the refresh in
        // onResume.
        return this.findViewById(R.id.watermark_container)
    }

    companion object {
        const val ZERO = 0
    }
}
