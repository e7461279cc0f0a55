package app.remove.handlers

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
// import androidx.compose.foundation.lazy.layout.g1_2 (cut to build early with the cases that use it)
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.extractor.metadata.id3.pJiM.fVqp
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.home2.AnalyticsLogger
import app.auth.MiscLambda1
import app.holder.EditorSubMenuStockBinding as MultiAdapter
// import app.callbacks.LoadingDialogBinding (cut to build early with the cases that use it)
import app.compose.IndexLambda
import app.coroutines.CoroutineLauncher
import app.crop.state.CropActionHandler
import app.billing.AppRepository
import app.editor.EditorAction2
import app.editor.collector.EditorLazyAction
import ix.getFileUri
import app.functions.Action
import app.functions.BeanDefinitionFunction
import app.functions.DialogCallback
import app.home.BaseActivity
import app.home.BaseFragment as LoadingScreen
import coil.Coil as ImageLoaderFactory
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import app.home3.HomeNavigator as HomeHost
// import app.lambdas.ScopeHolder (cut to build early with the cases that use it)
import app.loading.LoadingExtensions
import app.media.MediaType
// import app.message.MessageHost (cut to build early with the cases that use it)
// import app.onboarding.ClickHandler (cut to build early with the cases that use it)
// import app.onboarding.SwitchListener (cut to build early with the cases that use it)
import services.EditorService
// import app.state.ModelState (cut to build early with the cases that use it)
import app.toast.ToastType
import app.toast.ToastView
import app.notice.ToastConfig as ToastBuilder
import app.ui.callbacks.IndexedItemAccessor
import app.ui.state2.EventHolder
import app.ui.state2.EventWrapper
import app.ui.state2.IdleState
import app.ui.state2.LoadingState
import app.ui.state2.ProgressLoadingState
import app.ui.state2.UiState
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.c_2
import com.facebook.internal.q0
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.dialog.SaveFinishDialogFragment
// import editor.listeners.TemplateSelectionLambda (cut to build early with the cases that use it)
import kotlinx.coroutines.CoroutineScope
import app.binding.PassportEditorAction
// import norvitra.home.HomeContentLambda (cut to build early with the cases that use it)
// import norvitra.home.HomeCoroutine (cut to build early with the cases that use it)
// import norvitra.home.HomeSectionHeaders (cut to build early with the cases that use it)
// import norvitra.home.ItemListLambda (cut to build early with the cases that use it)
import norvitra.home.NorviTraHomeViewModel
import service.ServiceStyle as ServiceSize
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
// import ixvelio.app.remove.screen.editor.customview.ThumbnailHolder (cut to build early with the cases that use it)
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import ixvelio.app.remove.screen.removebg.crop.CropBitmap
import ixvelio.app.remove.screen.removebg.crop.CropBitmapTask
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundAction
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundTask
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import java.net.URLEncoder

/** Shared callback whose behaviour is selected by [caseId]. */
class ActionHandler(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?,
) : DialogCallback {

    /**
     * Same as the primary constructor with the parameters in a different order, and with receiver
     * required to be a MutableState.
     */
    constructor(argument: Any?, receiver: MutableState<*>, caseId: Int) : this(
        caseId,
        receiver,
        argument
    )

    /**
     * The type of v depends on caseId, and a value of the wrong type throws ClassCastException.
     * Cases 0, 16 and 19 return the view they build; every other case returns Unit.
     */
    override operator fun invoke(v: Any?): Any {
        when (caseId) {
            0 -> {
                // Cut to build early (restore later): AdListenerAdapter (the banner's ad listener) is not in the tree yet.
                /*
                val context = v as Context
                val displayMetrics = context.resources.displayMetrics
                // The adaptive banner takes the screen width in dp. For example, 1080 px at
                // density 2.75 gives 392 dp.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    context, (displayMetrics.widthPixels / displayMetrics.density).toInt()
                )
                val adView = AdView(context.applicationContext)
                (receiver as MutableState<Any?>).value = adView
                adView.setAdSize(adSize)
                adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                adView.adListener = AdListenerAdapter(argument as Action, 0)
                val adRequest: AdRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                return adView
                */
            }

            1 -> {
                val isRewardEarned = v as Boolean
                // true means the reward was earned, and the editor action runs. false shows a
                // warning toast and skips the action. Cases 3 and 20 follow the same rule.
                if (isRewardEarned) {
                    (receiver as PassportEditorAction).invoke()
                } else {
                    val activity = argument as NorviTraEditorActivity
                    ToastView(ToastBuilder().apply {
                        type = ToastType.WARNING
                        message = activity.getString(R.string.toast_not_watch_ads)
                        iconRes = R.drawable.ic_warning
                        onLaunch =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        onAutoDismiss =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        onTapClose =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }).show(activity)
                }
            }

            2 -> {
                (argument as ParcelableSnapshotMutableFloatState).m(v as Float)
                (receiver as MutableState<Boolean>).value = false
            }

            3 -> {
                val isRewardEarned = v as Boolean
                if (isRewardEarned) {
                    (receiver as EditorLazyAction).invoke()
                } else {
                    val builder = ToastBuilder().apply {
                        type = ToastType.WARNING
                    }
                    val activity = argument as PhotoCollageActivity
                    builder.apply {
                        message = activity.getString(R.string.toast_not_watch_ads)
                        iconRes = R.drawable.ic_warning
                        onLaunch =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        onAutoDismiss =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        onTapClose =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }
                    ToastView(builder).show(activity)
                }
            }

            4 -> {
                (v as Dialog?)?.dismiss()
                val event = ((argument as EventHolder) as EventWrapper).event
                (receiver as BaseActivity).onErrorAction(event)
            }

            5 -> (receiver as BeanDefinitionFunction).invoke(
                argument as SaveImageResult,
                v as String
            )

            6 -> {
                val state = v as UiState
                val host = receiver as LoadingScreen
                // The loading and progress states go to the receiver. IdleState dismisses through
                // argument instead. Any other UiState leaves the loading UI unchanged.
                when (state) {
                    is LoadingState -> LoadingExtensions.showLoading(host, state.cancelable)
                    is ProgressLoadingState -> host.showLoadingMessage(
                        host.getString(state.messageRes),
                        state.cancelable
                    )

                    is IdleState -> (argument as BaseActivity).dismissLoadingDialog()
                }
            }

            7 -> {
                val root = v as ViewGroup
                val toastView = receiver as ToastView
                val snackMessage = toastView.snackMessageView
                val activity = argument as Activity
                val margins = (snackMessage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    val space = snackMessage.context.getResources()
                        .getDimensionPixelSize(R.dimen.space_small)
                    val space4x =
                        snackMessage.context.getResources()
                            .getDimensionPixelSize(R.dimen.snack_message_margin_status_bar)
                    val rect = Rect()
                    activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                    var statusBarHeight = rect.top
                    // The visible frame can report a top of 0 or less, for example in fullscreen
                    // or before layout. In that case the platform's status_bar_height dimen is
                    // used. getIdentifier returns 0 when that dimen is absent, and the app's own
                    // R.dimen.status_bar_height is used instead.
                    if (statusBarHeight <= 0) {
                        val resources = activity.resources
                        val resourceId =
                            resources.getIdentifier("status_bar_height", "dimen", "android")
                        statusBarHeight =
                            resources.getDimensionPixelSize(if (resourceId > 0) resourceId else R.dimen.status_bar_height)
                    }
                    // The top margin clears the status bar plus an extra gap, for example 24 + 63
                    // = 87 px. The start, end and bottom margins are all space_small.
                    setMargins(
                        space,
                        space4x + statusBarHeight,
                        snackMessage.context.getResources()
                            .getDimensionPixelSize(R.dimen.space_small),
                        snackMessage.context.getResources()
                            .getDimensionPixelSize(R.dimen.space_small)
                    )
                }
                // If the view's params are not MarginLayoutParams, margins is null and null is set
                // here.
                snackMessage.setLayoutParams(margins)
                // The open animation starts first. Dismissal is then posted on root after
                // displayDuration, so the toast hides itself with no further call.
                toastView.snackMessageView.startAnimation(toastView.openAnimation)
                root.postDelayed(toastView.dismissRunnable, toastView.displayDuration)
            }

            8 -> {
                // Cut to build early (restore later): the NorviTra home's classes (HomeCoroutine, ScopeHolder, ModelState) are not in the tree.
                /*
                val uiState = v as ModelState
                // A launch happens only while the model state is active. Otherwise this call does
                // nothing.
                if (uiState.isActive()) {
                    val action = HomeCoroutine(argument as ScopeHolder, null)
                    CoroutineLauncher.launch(
                        receiver as CoroutineScope,
                        null,
                        null,
                        action,
                        3
                    )
                }
                */
            }

            9 -> {
                // Cut to build early (restore later): the NorviTra home's ItemListLambda is not in the tree.
                /*
                val item = v as LazyGridScope
                val items = receiver as ArrayList<*>
                val size = items.size
                val contentType = IndexLambda(2, items)
                val itemsListLambda = ItemListLambda(
                    items,
                    argument as DialogCallback,
                    0
                )
                // Passing null as the key makes grid items keyed by position.
                item.items(
                    size,
                    null,
                    null,
                    contentType,
                    composableLambdaInstance(
                        699646206,
                        true,
                        itemsListLambda
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                */
            }

            10 -> {
                val text = v as String?
                (receiver as MutableState<Boolean>).value = false
                if (text != null) {
                    (argument as DialogCallback).invoke(text)
                }
            }

            11 -> {
                // Cut to build early (restore later): the NorviTra home's HomeContentLambda is not in the tree.
                /*
                val navHost = v as NavGraphBuilder
                val activity = receiver as NorviTraHomeComposeActivity
                val navController = argument as NavHostController
                // Both entries use the same HomeContentLambda type and are told apart by its last
                // argument, 0 or 1.
                q0.z(
                    navHost,
                    "home",
                    null,
                    composableLambdaInstance(
                        -1040286830,
                        true,
                        HomeContentLambda(activity, navController, 0)
                    ),
                    126
                )
                q0.z(
                    navHost,
                    "id_photo_picker",
                    null,
                    composableLambdaInstance(
                        -238311813,
                        true,
                        HomeContentLambda(activity, navController, 1)
                    ),
                    126
                )
                */
            }

            12 -> {
                (argument as NorviTraHomeViewModel).selectCountry(v as String)
                (receiver as MutableState<Boolean>).value = false
            }

            13 -> {
                // Cut to build early (restore later): the NorviTra home's HomeSectionHeaders, ItemListLambda and g1_2 are not in the tree.
                /*
                val item = v as LazyListScope
                // Items appear in call order: the leading header, then one item per country, then
                // the trailing header.
                item.item(content = HomeSectionHeaders.leadingItem)
                val keySelector = MiscLambda1(8)
                val country = receiver as List<*>
                val size = country.size
                val key1 = g1_2(8, keySelector, country)
                val key2 = IndexedItemAccessor(country, 2)
                val itemsListLambda = ItemListLambda(
                    country,
                    argument as DialogCallback,
                    1
                )
                item.items(
                    size,
                    key1,
                    key2,
                    composableLambdaInstance(
                        -632812321,
                        true,
                        itemsListLambda
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                item.item(content = HomeSectionHeaders.trailingItem)
                */
            }

            14 -> {
                val activity = receiver as NorviTraRemoveBackgroundActivity
                // setResult must come before finish, or the caller would not receive RESULT_OK and
                // the "data" extra.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("data", argument as NorviTraRemovedImageData)
                    })
                activity.finish()
            }

            15 -> {
                // Cut to build early (restore later): MessageHost (a loading host with getString) is not in the tree.
                /*
                val state = v as UiState
                val host = receiver as MessageHost
                when (state) {
                    is LoadingState -> LoadingExtensions.showLoading(host, state.cancelable)
                    is ProgressLoadingState -> host.showLoadingMessage(
                        host.getString(state.messageRes),
                        state.cancelable
                    )

                    is IdleState -> (argument as BaseActivity).dismissLoadingDialog()
                }
                */
            }

            16 -> {
                v as Context
                val rootView =
                    LayoutInflater.from(receiver as Context)
                        .inflate(
                            R.layout.asset_picker_player_view,
                            null as ViewGroup?,
                            false
                        ) ?: throw NullPointerException("rootView")
                val playerView = rootView as PlayerView
                playerView.apply {
                    // With a fixed width, the height follows the video's aspect ratio, which
                    // matches the WRAP_CONTENT height below.
                    setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                    setUseController(true)
                    setLayoutParams(
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // argument may be null, which leaves the view without a player.
                    setPlayer(argument as Player?)
                    setControllerHideOnTouch(false)
                    setControllerAutoShow(false)
                    // 100000 ms is 100 seconds. Because auto-show and hide-on-touch are off, the
                    // controls change only when toggled.
                    setControllerShowTimeoutMs(100000)
                    f(e())
                }
                return playerView
            }

            17 -> {
                (v as Dialog?)?.dismiss()
                val event = ((argument as EventHolder) as EventWrapper).event
                (receiver as RemoveBackgroundMainEditorFragment).handleEvent(event)
            }

            18 -> {
                // Cut to build early (restore later): SaveFinishDialogFragment has no buildServiceModel yet.
                /*
                val earnCategory = v as EpoxyController
                val service = receiver as List<EditorService>
                val frag = argument as SaveFinishDialogFragment
                // The row is 12 span units wide. One service gets a span of 12 and two get 6 each,
                // both at MEDIUM size. Exactly three get 4 each. Four or more get 3 each, which
                // wraps after four per row, at SMALL size.
                if (service.size < 3) {
                    val spanSize = 12 / service.size
                    for (item in service) {
                        frag.buildServiceModel(
                            earnCategory,
                            item,
                            spanSize,
                            ServiceSize.MEDIUM
                        )
                    }
                } else if (service.size == 3) {
                    for (item in service) {
                        frag.buildServiceModel(
                            earnCategory,
                            item,
                            4,
                            ServiceSize.SMALL
                        )
                    }
                } else {
                    for (item in service) {
                        frag.buildServiceModel(
                            earnCategory,
                            item,
                            3,
                            ServiceSize.SMALL
                        )
                    }
                }
                */
            }

            19 -> {
                // Cut to build early (restore later): the onboarding's SwitchListener, ClickHandler and LoadingDialogBinding are not in the tree.
                /*
                val source = v as View
                // Id of the first required child that is not found
                var missingId = R.id.layout_super_erase_onboarding
                val switchLayout =
                    q0.K(R.id.layout_super_erase_onboarding, source) as FrameLayout?
                if (switchLayout != null) {
                    missingId = R.id.onboarding_super_erase_arrow
                    if (q0.K(R.id.onboarding_super_erase_arrow, source) as ImageView? != null) {
                        missingId = R.id.onboarding_super_erase_switch_view
                        val switch =
                            q0.K(R.id.onboarding_super_erase_switch_view, source) as VelvaVelSwitchView?
                        if (switch != null) {
                            val view4 = source as ConstraintLayout
                            val a = MultiAdapter(view4, switchLayout, switch)
                            val listener = receiver as SwitchListener
                            val activity = argument as RemoveObjectActivity
                            switch.setOnSwitchClickListener(
                                LoadingDialogBinding(3, listener, activity)
                            )
                            view4.setOnClickListener(ClickHandler(activity, 1))
                            // MultiAdapter is returned only when all three required children are
                            // present. Any other path ends in the throw below.
                            return a
                        }
                    }
                }
                val missingName = source.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingName")
                */
            }

            20 -> {
                val isRewardEarned = v as Boolean
                if (isRewardEarned) {
                    (receiver as EditorAction2).invoke()
                } else {
                    val builder = ToastBuilder().apply {
                        type = ToastType.WARNING
                    }
                    val activity = argument as MainEditorActivity
                    builder.apply {
                        message = activity.getString(R.string.toast_not_watch_ads)
                        iconRes = R.drawable.ic_warning
                        onLaunch =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        onAutoDismiss =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        onTapClose =
                            AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }
                    ToastView(builder).show(activity)
                }
            }

            21 -> {
                // When isSuccess is false, nothing is opened.
                val isSuccess = v as Boolean
                if (isSuccess) {
                    val activity = receiver as AiArtActivity
                    val savePath = activity.editorViewModel.repository.getSavedImageFile()
                    val clotheId = (argument as AnimeEffect).tryOnData?.id
                    // Open the try-on app; if that fails, open its store page instead
                    val openResult = runCatching {
                        val uri = activity.getFileUri(savePath)
                        // The content URI is URL-encoded because its own ':' and '/' characters
                        // would otherwise break up the query string.
                        val deepLink = "fitroom://open-image?image_id=" +
                            URLEncoder.encode(uri.toString(), fVqp.gqvw) +
                            "&data_id=" + clotheId
                        // This grants read access on the file URI to one named package ahead of
                        // time, separately from the grant carried by the intent.
                        activity.grantUriPermission(
                            "com.examplecorp.fitroom.dev",
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // FLAG_GRANT_READ_URI_PERMISSION applies to the intent's data URI and its
                        // ClipData. Here the data is the deep link, so the file URI must travel in
                        // the ClipData to be covered by the flag.
                        intent.clipData = ClipData.newRawUri(
                            "", uri
                        )
                        activity.startActivity(intent)
                    }
                    // Any throw while building or starting the deep link is treated as "not
                    // installed", and the store page is opened instead. A failure to open the
                    // store page is also swallowed, so this case never throws once it reaches
                    // these lines.
                    if (openResult.exceptionOrNull() != null) {
                        runCatching {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id=com.examplecorp.fitroom.virtualtryon"
                                    )
                                )
                            )
                        }
                    }
                }
            }

            22 -> {
                // Cut to build early (restore later): ThumbnailHolder is not in the tree (TemplateSelectionLambda is), and nothing builds this case.
                /*
                val uri = v as Uri
                val holder = receiver as ThumbnailHolder
                val imageView = holder.binding.imageView
                val loader = ImageLoaderFactory.imageLoader(imageView.getContext())
                val request = ImageRequestBuilder(imageView.getContext())
                request.data(uri)
                request.target(imageView)
                request.listener =
                    CropActionHandler(
                        argument as TemplateSelectionLambda,
                        20
                    )
                // The holder keeps the enqueued request handle alongside the view it loads into.
                holder.loadRequest = loader.enqueue(request.build())
                */
            }

            23 -> {
                (v as Dialog?)?.dismiss()
                val event = ((argument as EventHolder) as EventWrapper).event
                val fragment = receiver as CropImageFragment
                // Events other than CropBitmap only dismiss the dialog.
                if (event is CropBitmap) {
                    val viewModel = fragment.viewModel
                    val rect = event.rect
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        CropBitmapTask(rect, viewModel, null),
                        3
                    )
                }
            }

            24 -> {
                (v as Dialog?)?.dismiss()
                val event = ((argument as EventHolder) as EventWrapper).event
                val fragment = receiver as EditBackgroundFragment
                // Events other than EditBackgroundAction only dismiss the dialog.
                if (event is EditBackgroundAction) {
                    val viewModel = fragment.viewModel
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        EditBackgroundTask(viewModel, null),
                        3
                    )
                }
            }

            25 -> {
                // The clicked view is only type-checked. The callback receives the submenu's item,
                // not the view. Cases 26 to 28 work the same way.
                v as View
                (receiver as DialogCallback).invoke(
                    (argument as EditorSubmenuAdjustView).originMenuItem
                )
            }

            26 -> {
                v as View
                (receiver as DialogCallback).invoke(
                    (argument as EditorSubMenuOutlineView).inputItem
                )
            }

            27 -> {
                v as View
                (receiver as DialogCallback).invoke(
                    (argument as EditorSubMenuShadowView).inputItem
                )
            }

            28 -> {
                v as View
                (receiver as DialogCallback).invoke(
                    (argument as EditorSubMenuTransformView).item
                )
            }

            else -> {
                val isRewardEarned = v as Boolean
                // If no reward was earned, no picker opens.
                if (isRewardEarned) {
                    val activity = (receiver as HomeHost).activity
                    val feature = argument as String
                    if (c_2.p().c("IS_NEW_ASSET_PICKER_ENABLED")) {
                        val config = RenraLixConfig(
                            feature,
                            MediaType.PHOTO,
                            SelectionType.Single,
                            feature != "enhance_image",
                            false
                        )
                        val intent = Intent(
                            activity,
                            RenraLixActivity::class.java
                        )
                        intent.putExtra("config", config)
                        // An explicit null template is passed, so the picker opens with no
                        // template.
                        intent.putExtra("template", null as Parcelable?)
                        activity.startActivity(intent)
                    } else {
                        val intent2 = Intent(
                            activity,
                            ImagePickerActivity::class.java
                        )
                        // The older picker receives the feature by name and is told not to send a
                        // result back.
                        intent2.putExtra("FEATURE", feature)
                        intent2.putExtra("SHOULD_SEND_RESULT", false)
                        activity.startActivity(intent2)
                    }
                }
            }
        }
        // Every case that does not return early ends here with Unit.
        return Unit
    }
}
