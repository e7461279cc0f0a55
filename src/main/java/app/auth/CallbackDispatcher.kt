/*
 * Routes a single-argument callback to one of thirty behaviours chosen by the integer kind,
 * casting the captured target and the argument to the types that branch expects. The branches
 * cover handling sign-in links, hiding the keyboard on focus loss, accessibility semantics, list
 * submission, copying view transforms, analytics logging, parsing gallery cursors, navigation,
 * purchase results, sizing bottom sheets, crop tool changes, and selecting adjustments or
 * stickers. Most branches return Unit. Kinds 3, 17, 18 and 27 return a computed value instead. If
 * kind does not match the real target or argument type, the cast fails at runtime.
 */
package app.auth

import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.viewModelScope
import tracking.firebaseAnalytics
import app.assistant.AssistantOption
import app.callback.ActivityCallback
import app.detail.DetailItem
import app.editor2.replaceCutout
import app.dialogs.InfoBottomSheet
import app.ui.state2.ErrorState as Feature
import androidx.compose.ui.focus.FocusState as FocusChange
import app.gallery.GalleryImage
import app.home.BaseActivity as FeatureHost
import androidx.fragment.app.Fragment as HomeToolsFragment
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController
import app.list.ListController
import app.log.LogHub as ErrorLogger
import app.models.ButtonItemModel
import androidx.navigation.NavController as RouteNavigator
import app.panel.OptionPanelView
import app.norvitra.ui.SaveOption
import app.norvitra.ui.SaveOptionsSheet
import app.premium.PremiumOfferSheet
import premiumplan.PremiumResult as PurchaseResult
import app.text.TextEditViewModel
import androidx.fragment.app.Fragment as ToolsFragment
import app.util.launchWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import ixvelio.app.remove.R
import com.mbridge.msdk.video.dynview.constants.xJSlNgkFKfhF
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.crop.FlipCrop as CropFlip
import ixvelio.app.remove.screen.crop.CropRequest
import ixvelio.app.remove.screen.crop.RotateCrop as CropRotate
import ixvelio.app.remove.screen.crop.RatioPreset as CropTool
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSetting
import ixvelio.app.remove.screen.editor.assistant.view.AssistantView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.editor.stickers.pager.StickerPagerHolder
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout

/**
 * One-argument callback whose behaviour is selected by [kind] and which acts on the captured [target].
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

  /**
   * Every branch casts without checking, so the caller must pair kind with a matching target and
   * argument. Any kind outside 0 to 28 falls to the sticker pager branch rather than doing
   * nothing.
   */
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      0 -> {
        // A null payload or link is ignored. Only URLs with the sign-in prefix reach the login
        // view model, so other dynamic links pass through untouched.
        val pendingLink = arg as PendingDynamicLinkData?
        if (pendingLink != null) {
          val link = pendingLink.link
          if (link != null) {
            val url = link.toString()
            if (url.startsWith("https://links.example/SignIn")) {
              (target as LoginActivity).viewModel.sendSignInLink(url)
            }
          }
        }
      }
      1 -> {
        val focus = arg as FocusChange
        // The keyboard is hidden only when focus is lost. A null controller makes this a no-op.
        if (!focus.hasFocus) {
          (target as KeyboardController?)?.hide()
        }
      }
      2 -> {
        val email = arg as String
        val viewModel = target as AuthViewModel
        // The sending flag is raised before the request starts. onSignInLinkSent later receives
        // the completed task and the email, whether the send succeeded or failed.
        viewModel.uiState.update { uiState -> uiState.copy(sendingEmail = true) }
        // handleCodeInApp lets the emailed link be handled inside the app, which kind 0 does by
        // matching the same URL prefix.
        val settings = ActionCodeSettings.newBuilder()
          .setUrl("https://links.example/SignIn")
          .setHandleCodeInApp(true)
          .setIOSBundleId("com.example.editor")
          .setAndroidPackageName("com.example.editor.android", true, null)
          .build()
        // Uses the named secondary Firebase app, not the default instance. FirebaseApp.getInstance
        // throws if no app with that name has been initialised.
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        auth.sendSignInLinkToEmail(email, settings)
          .addOnCompleteListener { task -> viewModel.onSignInLinkSent(task, email) }
      }
      3 -> {
        val view = arg as View
        // Works as a filter predicate. It is true only for visible views that are not the layout's
        // background view, so invisible and gone views are excluded.
        return view.visibility == View.VISIBLE && view != (target as LayerLayout).backgroundView
      }
      // Kinds 4, 7 and 8 all ignore the argument and call the target with true.
      4 -> {
        (target as (Boolean) -> Any?).invoke(true)
      }
      5 -> {
        // The Boolean argument acts as a gate: the no-argument target runs only when it is true.
        if (arg as Boolean) {
          (target as () -> Any?).invoke()
        }
      }
      6 -> {
        // Marks the node as an image and uses the captured string as its accessibility
        // description.
        val receiver = arg as SemanticsPropertyReceiver
        receiver.contentDescription = target as String
        receiver.role = Role.Image
      }
      7 -> {
        (target as (Boolean) -> Any?).invoke(true)
      }
      8 -> {
        (target as (Boolean) -> Any?).invoke(true)
      }
      // The argument must be a List and is handed to the controller unchanged.
      9 -> {
        (target as ListController).submitList(arg as List<*>)
      }
      10 -> {
        // The error state is forwarded only when the fragment's activity is the host type. A
        // detached fragment or another activity makes the as? cast yield null, and nothing
        // happens.
        val feature = arg as Feature
        ((target as HomeToolsFragment).activity as? FeatureHost)?.handleErrorState(feature)
      }
      11 -> {
        // A null click listener means the click is dropped.
        val view = arg as View
        (target as ButtonItemModel).clickListener?.onClick(view)
      }
      12 -> {
        // Copies translation, scale and rotation so the layer image follows the source view's
        // transform. Pivot and alpha are not copied.
        val source = arg as View
        val image = (target as SnapLayerImageView).binding.image
        image.translationX = source.translationX
        image.translationY = source.translationY
        image.scaleX = source.scaleX
        image.scaleY = source.scaleY
        image.rotation = source.rotation
      }
      13 -> {
        (target as TextEditViewModel).updateText(arg as String)
      }
      14 -> {
        (target as OptionPanelView).handleClick(arg as View)
      }
      15 -> {
        // Logs a separate analytics event for each option, then stores the chosen option in the
        // sheet's state.
        val option = arg as SaveOption
        when (option) {
          SaveOption.FREE -> firebaseAnalytics().logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_FREE", Bundle())
          SaveOption.PRO -> firebaseAnalytics().logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_PRO", Bundle())
        }
        (target as SaveOptionsSheet).viewModel.state.update { state -> state.copy(selectedOption = option) }
      }
      // Behaves like kind 10, but for a different fragment target.
      16 -> {
        val feature = arg as Feature
        ((target as ToolsFragment).activity as? FeatureHost)?.handleErrorState(feature)
      }
      17 -> {
        val cursor = arg as Cursor
        // Stays null if any column read throws. The exception is logged and null is returned to
        // the caller.
        var image: GalleryImage? = null
        try {
          val bucketIndex = cursor.getColumnIndex("bucket_display_name")
          val bucketName = if (cursor.isNull(bucketIndex)) null else cursor.getString(bucketIndex)
          val idIndex = cursor.getColumnIndex("_id")
          val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
          // A missing column gives index -1, and a null _id makes id!! throw. The catch turns both
          // cases into a null result. A null bucket name becomes an empty string and a null date
          // becomes 0.
          val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id!!)
          val dateIndex = cursor.getColumnIndex("date_added")
          val dateAdded = if (cursor.isNull(dateIndex)) null else cursor.getLong(dateIndex)
          image = GalleryImage(bucketName ?: "", uri, dateAdded ?: 0L)
        } catch (e: Exception) {
          val logger = ErrorLogger.logger
          logger.tag("LogService")
          logger.log(e, "Unable to getImage from cursor")
        }
        return image
      }
      18 -> {
        val cursor = arg as Cursor
        var video: GalleryImage? = null
        try {
          val bucketIndex = cursor.getColumnIndex("bucket_display_name")
          val bucketName = if (cursor.isNull(bucketIndex)) null else cursor.getString(bucketIndex)
          val idIndex = cursor.getColumnIndex("_id")
          val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
          // Same parsing as kind 17, but the URI is built under the video collection. The result
          // type and log message are shared with the image branch.
          val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id!!)
          val dateIndex = cursor.getColumnIndex("date_added")
          val dateAdded = if (cursor.isNull(dateIndex)) null else cursor.getLong(dateIndex)
          video = GalleryImage(bucketName ?: "", uri, dateAdded ?: 0L)
        } catch (e: Exception) {
          val logger = ErrorLogger.logger
          logger.tag("LogService")
          logger.log(e, "Unable to getImage from cursor")
        }
        return video
      }
      19 -> {
        // The route carries the item id as a query value, so id 42 becomes detail?id=42.
        val item = arg as DetailItem
        (target as RouteNavigator).navigate("detail?id=${item.id}")
      }
      20 -> {
        val result = arg as PurchaseResult
        // Only an unsuccessful result closes the screen. A successful result does nothing in this
        // branch.
        if (!result.success) {
          val activity = target as PremiumPlanActivity
          // Home is requested only when the launching intent set this extra, which defaults to
          // false.
          if (activity.intent.getBooleanExtra("should_open_home_screen_after_close", false)) {
            activity.viewModel.navigator.requestOpenHome()
          }
          activity.viewModel.onScreenClosed()
          // The view model is told the screen closed first. closeScreen then runs in a coroutine
          // bound to the activity's lifecycle.
          launchWithLifecycle(activity) { activity.closeScreen() }
        }
      }
      21 -> {
        val view = arg as View
        val dialog = (target as PremiumOfferSheet).dialog
        if (dialog != null) {
          // Finds the Material bottom sheet container inside the dialog. If the dialog or the
          // container is missing, nothing changes.
          val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
          if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = 3
            // The peek height copies the passed view's measured height, so the view must already
            // be measured. An unmeasured view gives a peek of 0.
            behavior.peekHeight = view.measuredHeight
          }
        }
      }
      22 -> {
        (target as InfoBottomSheet).dismiss()
      }
      23 -> {
        // A null bitmap is ignored. The replacement runs in viewModelScope, which is tied to the
        // view model rather than to this callback.
        val bitmap = arg as Bitmap?
        if (bitmap != null) {
          val viewModel = (target as MelvoVanRemoveBackgroundMainEditorActivity).viewModel
          viewModel.viewModelScope.launch { viewModel.replaceCutout(bitmap) }
        }
      }
      24 -> {
        // The result is saved only when the argument is true.
        if (arg as Boolean) {
          val viewModel = (target as VelvaVelResultFragment).viewModel
          viewModel.viewModelScope.launch { viewModel.saveResult() }
        }
      }
      25 -> {
        val tool = arg as CropTool
        val activity = (target as ActivityCallback).activity as CropActivity
        // A tool counts as already selected when it equals the selectedCrop in the current state.
        val alreadySelected = tool == activity.viewModel.state.value.selectedCrop
        // Rotate and flip apply again on every tap; other tools only when they change.
        if (!alreadySelected || tool == CropRotate || tool == CropFlip) {
          val viewModel = activity.viewModel
          val state = viewModel.state
          // Rotate adds 90 on each tap, so 270 becomes 360. Flip toggles the flag. Every other
          // tool keeps both values as they are.
          val rotation = if (tool == CropRotate) state.value.rotation + 90 else state.value.rotation
          val flipped = if (tool == CropFlip) !state.value.isFlipped else state.value.isFlipped
          val request = CropRequest(tool, rotation, flipped)
          val engine = viewModel.cropEngine
          // The request is applied to the engine before the state copy, so resultBitmap and
          // cropRect read that request's output.
          engine.applyRequest(request)
          state.update { current ->
            current.copy(tool, engine.resultBitmap(), engine.cropRect(), rotation, flipped)
          }
        }
      }
      26 -> {
        val setting = arg as AdjustmentSetting
        val view = target as AdjustMenuView
        // The highlight is updated before the listener is told. With a null listener, only the
        // highlight changes.
        view.setItemSelected(setting)
        view.adjustListener?.onAdjustmentSelected(setting)
      }
      27 -> {
        val option = arg as AssistantOption
        // Returns the option's title string with one fixed token replaced by a space.
        val title = (target as AssistantView).resources.getString(option.type.titleRes)
        return title.replace(xJSlNgkFKfhF.ozueWXyAEnD, " ")
      }
      // Passes the chosen sticker to the menu view.
      28 -> {
        (target as StickerMenuView).onStickerSelected(arg as StickerItem)
      }
      else -> {
        // Every unmatched kind ends here and expects a sticker pager holder. A null onItemClick
        // drops the click.
        val item = arg as StickerItem
        (target as StickerPagerHolder).onItemClick?.invoke(item)
      }
    }
    // Branches that do not return early end here and yield Unit.
    return Unit
  }
}
