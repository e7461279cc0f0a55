/*
 * These are home's two Compose overlays. HomeServiceSheet draws the service list sheet only while
 * its state is visible, and logs the launch through a LaunchedEffect. HomePopup takes the head of
 * the popup queue and maps its type to a title, a body and a try action. It then shows an
 * AlertDialog whose buttons end in onDismiss, so the caller can drop that head and let the next
 * popup come up. Popup kinds without a case are dismissed from an effect and draw nothing.
 */
package app.home2

import android.content.Intent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.home.ClickAction
import app.home3.AssistantOnboarding
import app.home3.BannerClickAction
import app.home3.BottomMenuComposables
import app.home3.LimitedDealData
import app.home3.NewFeatureOnboardingState
import app.home3.PopupServiceCoroutine
import app.home3.PopupUiState
import app.home3.PremiumOnboarding
import app.home3.VelvaVelOnboarding
import app.popup.ServiceListSheet
import app.premium.DealType
import feature.FeatureType
import home.ServiceState
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelOnboardingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * While visible, the service sheet (app.popup.ServiceListSheet), its launch logged (app.home3.PopupServiceCoroutine);
 * a tap opens the service by its key.
 */
@Composable
fun HomeServiceSheet(state: ServiceState, onOpenService: (Any?) -> Any?, onClose: () -> Any?) {
    // Returning here takes the effect out of composition while hidden, so each time the sheet
    // shows again the effect enters anew and logs one launch.
    if (!state.isVisible) return
    // Logs the service selector's launch once it shows.
    val marker = BottomMenuComposables.labelLambda.current
    LaunchedEffect(Unit, PopupServiceCoroutine(marker, null) as suspend CoroutineScope.() -> Unit)
    // A tap hands only the service's key to onOpenService, and a dismiss request goes to onClose.
    ServiceListSheet(uiState = state, onDismissRequest = { onClose() }, onServiceClick = { onOpenService(it.key) })
}

/**
 * The first popup of home's queue as a dialog: the limited deal and premium offers open the premium screen,
 * the feature introductions open their service (super erase its walkthrough, as app/auth/ThunkAction kind 17
 * does); either button drops the popup. The AI assistant's
 * introduction shows under the list instead (prompt.PromptPopupView).
 */
@Composable
fun HomePopup(queue: PopupUiState, onDismiss: () -> Any?) {
    // An empty queue shows nothing. The assistant's introduction is neither drawn nor dismissed
    // here, so it stays at the head of the queue.
    val popup = queue.popups.firstOrNull() ?: return
    if (popup is AssistantOnboarding) return
    val navigator = BottomMenuComposables.iconLambda.current
    val context = LocalContext.current
    val marker = BottomMenuComposables.labelLambda.current
    val title: Int
    val body: String
    val action: () -> Unit
    // The limited deal's buttons log their events (app.home.ClickAction kind 7, app.home3.BannerClickAction kind 2).
    var onConfirm: (() -> Any?)? = null
    var onClose: (() -> Any?)? = null
    when (popup) {
        is LimitedDealData -> {
            title = R.string.home_limited_deal_title
            // Without a billing period the body is the bare price; with one, the price and period
            // fill the format string's two arguments.
            body = if (popup.periodText != null) stringResource(R.string.home_limited_deal_price, popup.priceText, popup.periodText) else popup.priceText
            action = { navigator.openProUpgrade(DealType.LIMITED_DEAL) }
            // Only the limited deal sets onConfirm and onClose. For every other kind both stay
            // null, and the buttons fall back to plain dismiss-and-act below.
            onConfirm = ClickAction(onDismiss, action, marker, 7)
            onClose = BannerClickAction(marker, onDismiss, 2)
        }
        is PremiumOnboarding -> {
            title = R.string.home_premium_popup_title
            body = stringResource(R.string.home_premium_popup_body)
            action = { navigator.openProUpgrade(DealType.NORMAL) }
        }
        is VelvaVelOnboarding -> {
            title = R.string.service_remove_object
            body = stringResource(R.string.home_super_erase_popup_body)
            action = { context.startActivity(Intent(context, VelvaVelOnboardingActivity::class.java)) }
        }
        is NewFeatureOnboardingState -> {
            // Photo collage and AI skin map to their own keys; any other feature type opens the
            // video enhancer.
            val service = when (popup.type) {
                FeatureType.PHOTO_COLLAGE -> "photo_collage"
                FeatureType.AI_SKIN -> "ai_skin"
                else -> "enhance_video"
            }
            title = R.string.home_new_feature_popup_title
            body = stringResource(serviceTitle(service))
            action = { navigator.handleServiceClick(service, null) }
        }
        else -> {
            // Kinds without a case, such as the try-now, splash and unknown popups, are dismissed
            // inside an effect keyed on the popup, not during composition, so each is dropped
            // once.
            LaunchedEffect(popup) { onDismiss() }
            return
        }
    }
    // Copying the vars into vals lets the button lambdas test and call them, which a captured var
    // would not allow. Close uses the deal's logging action when set, otherwise plain onDismiss.
    val confirm = onConfirm
    val close = onClose ?: onDismiss
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = {
                if (confirm != null) confirm() else {
                    // Without a logging action the popup is dropped first and its action then
                    // runs, for example opening the premium screen or the walkthrough.
                    onDismiss()
                    action()
                }
            }) { Text(stringResource(R.string.home_popup_try)) }
        },
        dismissButton = { TextButton(onClick = { close() }) { Text(stringResource(R.string.common_later)) } },
        title = { Text(stringResource(title)) },
        text = { Text(body) },
    )
}

/**
 * Maps the service keys chosen above back to their title strings, with the video enhancer's title
 * for any other key.
 */
private fun serviceTitle(service: String): Int = when (service) {
    "photo_collage" -> R.string.service_photo_collage
    "ai_skin" -> R.string.service_ai_skin
    else -> R.string.service_enhance_video
}
