/*
 * Routes single-argument callbacks from the passport editor screen to one of several actions,
 * chosen by the `kind` given at construction. The actions are showing the photo guide, acting on a
 * chosen save option, filling the backdrop and cloth pickers, showing the cloth and background
 * bitmaps, opening the save options sheet, going back, and requesting permissions. Branch 6 opens
 * the sheet and registers a kind 1 handler for its "save_option" result, so the option the user
 * picks comes back into branch 1. Every branch casts `value` to the type it expects, and `invoke`
 * returns Unit.
 */
package app.binding

import android.graphics.Bitmap
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.c2_2
import androidx.lifecycle.viewModelScope
import app.remove.handlers.ActionHandler as AdResultCallback
import ads.RewardEarnedListener
import ads.RewardedAdContentCallback
import app.auth.CallbackDispatcher
import errors.UnmatchedBranchException as ConversionException
import ixvelio.app.remove.screen.picker.PhotoSelectionGuideSheet as GuideDialog
import kotlinx.coroutines.launch
import app.norvitra.ui.SaveOption
import app.norvitra.ui.SaveOptionsSheet
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import tracking.firebaseAnalytics

// One handler class for several editor callbacks; `kind` selects the action.
class EditorClickHandler(
    private val activity: NorviTraEditorActivity,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Shows the guide sheet and records the guide click in analytics.
                GuideDialog().show(activity.supportFragmentManager, null)
                firebaseAnalytics().logEvent("PASSPORT_MAKER_EDITOR_CLICK_GUIDE", Bundle())
            }
            1 -> {
                val option = value as SaveOption
                // The branch is picked by the enum's ordinal, not by its name, so reordering the
                // SaveOption constants changes which action each option triggers.
                when (option.ordinal) {
                    0 -> {
                        // Option 0 is gated by a rewarded ad. Whenever no ad ends up being shown,
                        // adCallback is invoked with true, so the user still gets the result of
                        // PassportEditorAction kind 3.
                        val onRewarded = PassportEditorAction(activity, 3)
                        val adManager = activity.adLazy.value
                        val adCallback = AdResultCallback(1, onRewarded, activity)
                        if (!adManager.isAdRequired()) {
                            adCallback.invoke(true)
                        } else {
                            val loaderLazy = adManager.loaderLazy
                            // An ad is shown only when one is already loaded and the loader is not
                            // set to skip. In every other case the flow either loads one for later
                            // or prompts the user.
                            if (loaderLazy.value.ad != null) {
                                val loader = loaderLazy.value
                                if (loader.skipAd) {
                                    adCallback.invoke(true)
                                } else {
                                    val ad = loader.ad
                                    if (ad == null) {
                                        // If the ad is gone by the time it is read, a new load
                                        // starts and the flow continues as if rewarded.
                                        loader.load()
                                        adCallback.invoke(true)
                                    } else {
                                        // Shared between the content callback and the reward listener
                                        val rewarded = kotlin.jvm.internal.x_2()
                                        // The content callback is attached before show so that the
                                        // ad's full-screen events reach adCallback. It shares
                                        // `rewarded` with the reward listener.
                                        ad.fullScreenContentCallback =
                                            RewardedAdContentCallback(ad, adCallback, rewarded, loader, 0)
                                        ad.show(activity, RewardEarnedListener(rewarded, 0))
                                    }
                                }
                            } else {
                                // With no ad loaded yet, a load starts and a prompt is shown. The
                                // prompt's outcome reaches adCallback through CallbackDispatcher
                                // kind 4.
                                loaderLazy.value.load()
                                adManager.promptLazy.value.show(activity, CallbackDispatcher(adCallback, 4))
                            }
                        }
                    }
                    1 -> {
                        val viewModel = activity.exporter
                        val onDone = PassportEditorAction(activity, 4)
                        // Option 1 runs SaveOptionTask in the exporter's viewModelScope, so the
                        // work is bound to that view model's lifetime rather than to this handler.
                        viewModel.viewModelScope.launch(block = SaveOptionTask(viewModel, activity, onDone))
                    }
                    else -> throw ConversionException(false, 19)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<ClothItem>
                // An empty list leaves the backdrop picker as it was, and a non-empty one also
                // auto-selects an item.
                if (items.isNotEmpty()) {
                    activity.backdropLazy.value.setDataAndAutoSelect(items)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<ClothItem>
                // An empty list keeps the cloth picker's current items.
                if (items.isNotEmpty()) {
                    activity.clothLazy.value.setItems(items)
                }
            }
            4 -> {
                val resource = value as Bitmap?
                activity.binding.imCloth.apply {
                    setImageBitmap(resource)
                    // A null bitmap hides imCloth. Otherwise the view is shown and its ratio
                    // follows the bitmap, so a 600x800 image gives "600:800".
                    isVisible = resource != null
                    if (resource != null) {
                        val bitmap: Bitmap = resource
                        // Assigning layoutParams back, instead of only mutating them, makes the
                        // view pick up the new dimensionRatio.
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                            it.dimensionRatio = "${bitmap.width}:${bitmap.height}"
                        }
                    }
                }
            }
            5 -> {
                val resource = value as Bitmap?
                activity.binding.imBackground.setImageBitmap(resource)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val saveImageResult = value as List<SaveImageResult>?
                if (!saveImageResult.isNullOrEmpty()) {
                    val nonNullData = saveImageResult ?: emptyList()
                    val fragmentManager = activity.supportFragmentManager
                    // The sheet receives the current template and the save results as an array.
                    val args = bundleOf(
                        "template" to activity.currentTemplate,
                        "demo" to nonNullData.toTypedArray()
                    )
                    val resultHandler = EditorClickHandler(activity, 1)
                    // The listener is registered before the sheet is shown and is tied to the
                    // activity's lifecycle. Its result is passed to the kind 1 handler built
                    // above.
                    fragmentManager.setFragmentResultListener(
                        "save_option",
                        activity,
                        c2_2(resultHandler, 11)
                    )
                    SaveOptionsSheet().apply { arguments = args }.show(fragmentManager, null)
                }
            }
            7 -> {
                activity.onBackPressed()
            }
            else -> {
                val bridge = PassportEditorAction(activity, 2)
                // Any kind not listed above requests permissions. The outcome goes through
                // CallbackDispatcher kind 5 to PassportEditorAction kind 2.
                activity.permissionLazy.value.requestPermissions(CallbackDispatcher(bridge, 5), false)
            }
        }
        return Unit
    }
}
