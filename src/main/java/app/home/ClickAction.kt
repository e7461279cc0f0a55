/*
 * Packs several UI click callbacks into one function object. Three untyped slots and a kind pick
 * the branch that invoke runs, and each branch casts the slots to the types it expects. Most
 * branches return Unit after calling callbacks or passing an event name and Bundle to
 * vf.a_2.a().a.zzy. Kind 1 instead returns a MediaResult.
 */
package app.home

import android.content.Context
import android.os.Bundle
import app.account.AccountViewModel
import app.account.revokeGoogleAccess
import app.home3.HomeUiState
import app.home3.HomeViewModel
import app.home3.NavigationMarker
import app.home3.StartupDelayJob
import app.media.MediaRequest
import app.media.MediaResult
import app.media.MediaSource
import app.media.MediaType
import app.premium.PremiumUiState
import ix.findActivity
import ix.launchWithLifecycleOwner
import base.TopBannerData
import base.TopBannerItem

// A click handler whose behaviour is chosen by kind.
class ClickAction(
    val arg2: Any?,
    val arg1: Any?,
    val arg3: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Builds a kind 1 action with name in arg2, source in arg1 and type in arg3, matching the
     * casts in branch 1.
     */
    constructor(source: MediaSource, name: String?, type: MediaType) : this(name, source, type, 1)

    /**
     * The slots hold different types per kind, so a slot that does not match the chosen kind's
     * cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                Bundle()
                val b = Bundle()
                // Null ids are stored as empty strings in the bundle.
                b.putString("session_id", arg2 as String? ?: "")
                b.putString("image_id", arg1 as String? ?: "")
                vf.a_2.a().a.zzy("POPUP_SAVED_IMAGE_CLICK_CLOSE", b)
                // arg3 must be a BaseActivity, which is launched with DismissCallback kind 1.
                val activity = arg3 as BaseActivity
                activity.launchWithLifecycleOwner(DismissCallback(activity, 1))
                return Unit
            }
            1 -> {
                val name = arg2 as String?
                val type = arg3 as MediaType
                val source = arg1 as MediaSource
                // This is the only branch that returns a value other than Unit.
                val request = MediaRequest(source, name, type)
                return MediaResult(request, 0)
            }
            2 -> {
                // arg1 is a Context resolved to its Activity before the revoke block captures it.
                val activity = (arg1 as Context).findActivity()
                val viewModel = arg2 as AccountViewModel
                // A block calling revokeGoogleAccess is handed to fq.i0_2.x, and arg3 is invoked
                // once that call returns.
                fq.i0_2.x(
                    androidx.lifecycle.g1_2.i(viewModel),
                    null,
                    null,
                    { revokeGoogleAccess(viewModel, activity) },
                    3
                )
                (arg3 as () -> Any?).invoke()
                return Unit
            }
            3 -> {
                // Nothing happens without a selected plan. Otherwise arg1 receives the plan and
                // the Boolean held in arg3's value.
                val selectedItem = (arg2 as PremiumUiState).selectedPlan
                if (selectedItem != null) {
                    val value = (arg3 as w0.w0_2).value as Boolean
                    (arg1 as (Any?, Any?) -> Any?).invoke(selectedItem, value)
                }
                return Unit
            }
            // Kinds 4 and 5 differ only in whether arg1 is a TopBannerData or a TopBannerItem.
            // arg3 is only cast-checked as NavigationMarker, and the event bundle is empty.
            4 -> {
                val link = (arg1 as TopBannerData).link
                (arg2 as (Any?) -> Any?).invoke(link)
                arg3 as NavigationMarker
                val bundle = Bundle()
                vf.a_2.a().a.zzy(
                    "HOMEPAGE_CLICK_TOP_BANNER_BUTTON",
                    bundle
                )
                return Unit
            }
            5 -> {
                val link = (arg1 as TopBannerItem).link
                (arg2 as (Any?) -> Any?).invoke(link)
                arg3 as NavigationMarker
                val bundle = Bundle()
                vf.a_2.a().a.zzy(
                    "HOMEPAGE_CLICK_TOP_BANNER_BUTTON",
                    bundle
                )
                return Unit
            }
            6 -> {
                val viewModel = arg2 as HomeViewModel
                // Clear the pending action before starting the job.
                while (true) {
                    val value = viewModel.uiState7.value as HomeUiState
                    val data = value.copy(pendingAction = null)
                    // compareAndSet fails if another writer changed uiState7 since the read, so
                    // the loop rereads. This clears only pendingAction without discarding a
                    // concurrent update.
                    if (viewModel.uiState7.compareAndSet(value, data)) break
                }
                // The job gets the LazyListState from arg3 and is handed to fq.i0_2.x together
                // with the CoroutineScope from arg1.
                val job = StartupDelayJob(arg3 as androidx.compose.foundation.lazy.LazyListState)
                fq.i0_2.x(arg1 as kotlinx.coroutines.CoroutineScope, null, null, job, 3)
                return Unit
            }
            else -> {
                (arg2 as () -> Any?).invoke()
                (arg1 as () -> Any?).invoke()
                // Any other kind runs arg2, then arg1, then sends the limited deal event.
                arg3 as NavigationMarker
                val bundle = Bundle()
                vf.a_2.a().a.zzy(
                    "LIMITED_DEAL_POPUP_CLICK_CHECK_NOW",
                    bundle
                )
                return Unit
            }
        }
    }
}
