package app.auth

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.content.Context
import android.content.Intent
// The cut kinds below (3, 5, 7, 8, 11, 12, 13, 14, 16, 19, 22) wait on these:
// import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.focus.FocusManager as b_2
// import collage.CollageItemView
// import com.mbridge.msdk.foundation.same.b.strings.najnoKdbg
import compose.FlagState
import compose.MutableFlag
// import app.home2.ResultUnwrapper
// import decode.BufferedImageInput
// import decode.DecodeListener
// import decode.DecodeRequest
// import decode.HeaderSignatures
// import decode.ImageInput
// import decode.RewritingSource
// import eraser.EraserItemHolder
// import helpers.SourceBuffers
import app.home3.HomeNavigator
import app.home3.HomeUiState
import app.home3.HomeViewModel
// import items.Item
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import kotlinx.coroutines.flow.update
import app.onboarding.OnboardingViewModel
import app.onboarding.WalkthroughUiState
// import paging.SourceFactory
import app.premium.DealType
import app.video.enhance.EnhanceResultListener
import app.video.enhance.SaveResultDialogFragment
// import shared.AlbumPagingSource
// import app.editor.collector.CollageCallbacksAdapter
import app.video.slider.ComparePlayers
import slider.SliderCallback
// import app.video.slider.ViewFactory
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
// import ixvelio.app.remove.screen.photocollage.canvas.PhotoCollageCanvasView
// import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelOnboardingActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
// import ixvelio.app.remove.screen.video.picker.VideoPickerViewModel
// import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
import androidx.compose.foundation.pager.PagerState as UiStateSource
// import text.TextJoiner
// import ix.AppUtils

/**
 * The kind picks one of 23 zero-argument actions. first and second are cast differently in each
 * branch, so a kind paired with the wrong arguments fails with ClassCastException only when
 * invoked. Most branches return Unit; kinds 2, 3, 7, 10, 12, 13, 14 and 21 return a value.
 */
@Suppress("UNCHECKED_CAST")
class ThunkAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (first as () -> Any?).invoke()
                (second as b_2).clearFocus(false)
                Unit
            }

            1 -> {
                val viewModel = first as OnboardingViewModel
                // Only the third field is set to true. The walkthrough data and service are
                // carried over.
                viewModel.serviceState.update { state ->
                    WalkthroughUiState(state.walkthroughData, state.service, true)
                }
                val step = "step_" + (second as UiStateSource).currentPage
                val bundle = com.bumptech.glide.c_2.e("step" to step)
                FirebaseAnalyticsHolder.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_NEXT", bundle)
                Unit
            }

            2 -> {
                val slider = second as BeforeAfterVideoSlider
                val beforeCallback = SliderCallback(slider, 0)
                val afterCallback = SliderCallback(slider, 0)
                val context = first as Context
                ComparePlayers(context, beforeCallback, afterCallback)
            }

            // Waits on Coil's GIF decoding (decode.*, SourceBuffers, RewritingSource, ViewFactory, c0_2: no file holds them):
            // 3 -> {
            //     val sampledRef = second as kotlin.jvm.internal.x_2
            //     val decoderRef = kotlin.jvm.internal.c0_2()
            //     val request = first as DecodeRequest
            //     var input: ImageInput = request.input
            //     // The header check runs only when rewriteGif is set. Otherwise the input is
            //     // decoded unchanged.
            //     if (request.rewriteGif) {
            //         val reader = input.reader()
            //         // Re-wrap the input when it starts with one of the known header signatures
            //         if (reader.rangeEquals(0L, HeaderSignatures.primary) || reader.rangeEquals(0L, HeaderSignatures.secondary)) {
            //             val buffered = SourceBuffers.buffer(RewritingSource(input.reader()))
            //             val context = request.options.context
            //             val factory = ViewFactory(context, 3)
            //             // After this reassignment the finally block closes the wrapped input, not
            //             // request.input.
            //             input = BufferedImageInput(buffered, factory, null)
            //         }
            //     }
            //     // The finally block closes both the decoder and the input even if decodeDrawable
            //     // throws. decoderRef.a may still be null, and then only the input is closed.
            //     try {
            //         ImageDecoder.decodeDrawable(
            //             request.toDecoderSource(input),
            //             DecodeListener(decoderRef, request, sampledRef)
            //         )
            //     } finally {
            //         (decoderRef.a as ImageDecoder?)?.close()
            //         input.close()
            //     }
            // }
            3 -> throw UnsupportedOperationException("ThunkAction kind 3 waits on Coil's GIF decoding")

            4 -> {
                (first as BeforeAfterImageSlider).setAfterImage(second as String, false)
                Unit
            }

            // Waits on the event name, a hidden string of MBridge's string table (najnoKdbg.bCMKHGMXMPis), not decoded:
            // 5 -> {
            //     (second as FlagState).value = true
            //     val country = first as String
            //     val bundle = com.bumptech.glide.c_2.e("country_code" to country)
            //     FirebaseAnalyticsHolder.analytics.logEvent(najnoKdbg.bCMKHGMXMPis, bundle)
            //     Unit
            // }
            5 -> throw UnsupportedOperationException("ThunkAction kind 5 waits on the event name, a hidden string of MBridge's string table")

            6 -> {
                (first as NorviTraHomeComposeActivity).launchRemoveBackground(second as Uri)
                Unit
            }

            // Waits on CollageItemView.bindItem (no member holds it):
            // 7 -> CollageItemView.bindItem(first as Context, second as CollageItemView)
            7 -> throw UnsupportedOperationException("ThunkAction kind 7 waits on CollageItemView.bindItem")

            // Waits on the collage frame guide (PhotoCollageCanvasView.callbacks is private; guideOverlay, addCollageItem, collageItemData and ix.AppUtils' prefs: nothing holds them):
            // 8 -> {
            //     val callbacks = (first as PhotoCollageCanvasView).callbacks
            //     // With no callbacks attached, the click does nothing and logs nothing.
            //     if (callbacks != null) {
            //         val adapter = callbacks as CollageCallbacksAdapter
            //         val itemView = second as CollageItemView
            //         val guideShown = AppUtils.getBooleanPref(ResultUnwrapper.application(), "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE", false)
            //         val activity = adapter.activity
            //         // The guide shows once per install. The pref is written straight after, so
            //         // later frame clicks skip the overlay, but each click still adds the item and
            //         // logs the event.
            //         if (!guideShown) {
            //             activity.guideOverlay?.setVisible(true)
            //             AppUtils.putBooleanPref(ResultUnwrapper.application(), "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE", true)
            //         }
            //         activity.viewModel.addCollageItem(itemView.collageItemData)
            //         FirebaseAnalyticsHolder.analytics.logEvent("COLLAGE_CLICK_FRAME", Bundle())
            //     }
            //     Unit
            // }
            8 -> throw UnsupportedOperationException("ThunkAction kind 8 waits on the collage frame guide")

            9 -> {
                (first as (Any?) -> Any?).invoke(second)
                Unit
            }

            10 -> {
                val progress = second as MutableFlag
                // The compare is exact, so the callback runs only at exactly 1.0 and not at values
                // close to it. The current value is returned either way.
                if ((progress.value as Number).toFloat() == 1.0f) {
                    (first as () -> Any?).invoke()
                }
                (progress.value as Number).toFloat()
            }

            // Waits on eraser.EraserItemHolder (no file holds it):
            // 11 -> {
            //     val name = (second as EraserItemHolder).name
            //     (first as (Any?) -> Any?).invoke(name)
            //     Unit
            // }
            11 -> throw UnsupportedOperationException("ThunkAction kind 11 waits on eraser.EraserItemHolder")

            // Waits on paging.SourceFactory (no file holds it):
            // 12 -> {
            //     val repository = (first as ImagePickerViewModel).repository
            //     val album = second as String
            //     SourceFactory(AlbumPagingSource(1, repository, album), 1)
            // }
            12 -> throw UnsupportedOperationException("ThunkAction kind 12 waits on paging.SourceFactory")

            // Waits on paging.SourceFactory (no file holds it) and VideoPickerViewModel:
            // 13 -> {
            //     val repository = (first as VideoPickerViewModel).repository
            //     val album = second as String
            //     // This matches 12 and 14 except that the first AlbumPagingSource argument is 2.
            //     SourceFactory(AlbumPagingSource(2, repository, album), 1)
            // }
            13 -> throw UnsupportedOperationException("ThunkAction kind 13 waits on paging.SourceFactory")

            // Waits on paging.SourceFactory (no file holds it) and GalleryPickerViewModel:
            // 14 -> {
            //     val repository = (first as GalleryPickerViewModel).repository
            //     val album = second as String
            //     SourceFactory(AlbumPagingSource(1, repository, album), 1)
            // }
            14 -> throw UnsupportedOperationException("ThunkAction kind 14 waits on paging.SourceFactory")

            15 -> {
                val text = (second as TextItem).text
                (first as (Any?) -> Any?).invoke(text)
                Unit
            }

            // Waits on items.Item (no file holds it):
            // 16 -> {
            //     val title = (second as Item).title
            //     (first as (Any?) -> Any?).invoke(title)
            //     Unit
            // }
            16 -> throw UnsupportedOperationException("ThunkAction kind 16 waits on items.Item")

            17 -> {
                (first as () -> Any?).invoke()
                val context = second as Context
                context.startActivity(Intent(context, VelvaVelOnboardingActivity::class.java))
                Unit
            }

            18 -> {
                (second as FlagState).value = false
                FirebaseAnalyticsHolder.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_CLOSE", Bundle())
                Unit
            }

            // Waits on HomeNavigator.navigate (the home's nav routes: no member holds it):
            // 19 -> {
            //     (first as HomeNavigator).navigate("assistant", null)
            //     (second as HomeViewModel).consumeFirstSection()
            //     Unit
            // }
            19 -> throw UnsupportedOperationException("ThunkAction kind 19 waits on HomeNavigator.navigate")

            20 -> {
                // The deal type is read from the state at click time, not when the action was
                // built.
                val limitedDeal = ((second as FlagState).value as HomeUiState).limitedDealAvailable
                val navigator = first as HomeNavigator
                if (limitedDeal) {
                    navigator.openProUpgrade(DealType.LIMITED_DEAL)
                } else {
                    navigator.openProUpgrade(DealType.NORMAL)
                }
                Unit
            }

            21 -> {
                var fraction = 1.0f
                val heightState = second as ParcelableSnapshotMutableFloatState
                // A zero state returns 1 and skips the distance lookup.
                if (heightState.l() != 0.0f) {
                    // Fraction of a 56dp distance, clamped to [0, 1]
                    val distance = com.bumptech.glide.e_2.m(first as Context, 56.0f)
                    // With a distance of 112, a state of -28 gives (-28 + 112) / 112 = 0.75. A
                    // state of -112 or lower clamps to 0, and any positive state clamps to 1.
                    fraction = Math.max(Math.min((heightState.l() + distance) / distance, 1.0f), 0.0f)
                }
                fraction
            }

            // Waits on HomeNavigator.navigate (the home's nav routes: no member holds it):
            // 22 -> {
            //     (first as HomeNavigator).navigate("editor_preview", null)
            //     FirebaseAnalyticsHolder.analytics.logEvent("HOMEPAGE_CLICK_BUTTON_CTA", Bundle())
            //     Unit
            // }
            22 -> throw UnsupportedOperationException("ThunkAction kind 22 waits on HomeNavigator.navigate")

            else -> {
                // Every kind outside 0 to 22 lands here.
                val activity = first as VideoEnhancerActivity
                val supportFragmentManager = activity.supportFragmentManager
                val listener = EnhanceResultListener(activity, 0)
                val uri = second as Uri
                val fragment = SaveResultDialogFragment()
                fragment.arguments = Bundle().apply { putParcelable("data", uri) }
                // The listener is registered before show so the dialog's result has a receiver.
                // Because it is bound to the activity, it is dropped when the activity is
                // destroyed.
                supportFragmentManager.setFragmentResultListener("SaveResultBottomSheetFragment", activity, listener)
                fragment.show(supportFragmentManager, null)
                Unit
            }
        }
    }
}
