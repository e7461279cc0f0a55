/*
 * Routes callbacks from many listener interfaces (span sizes, retries, Epoxy item clicks, activity
 * and fragment results, background work, and task completion) to per-screen handlers. The integer
 * kind picks the branch, and target is cast to the type that branch expects. Both values are fixed
 * at construction and never change, so they are the only state the methods share. A dispatcher
 * must be invoked only through an interface whose branches match its kind, or a cast fails with
 * ClassCastException. Most handlers either swap a view model's state flow with a compare-and-set
 * loop, launch a coroutine in a view model scope, or log an analytics event.
 */
package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.home2.ResultUnwrapper as ApplicationProvider
import app.editor.EditorPreviewCallbacks
import app.enhance.EnhanceTask as EnhanceImageCoroutine
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.home3.HomeNavigator as DeepLinkHandler
import ix.isNetworkAvailable
import ix.putStringPref
import app.video.enhance.context
import com.google.gson.Gson
import android.widget.TextView
import items.AlbumItemModel_
import app.video.enhance.EnhanceVideoViewModel
import app.video.enhance.TaskPollingCoroutine
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aiart.AiArtRetryCoroutine
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.aihair.AiHairRetryCoroutine
import ixvelio.app.remove.screen.editor.customview.TemplateMenuCallbacks
import ixvelio.app.remove.screen.editor.customview.TemplateMenuListenerImpl
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.remove.screen.picker.AlbumPickerController
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemBindingItemBindingModel_.Holder as BackgroundItem
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemBindingModel_ as BackgroundItemModel
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel
import ixvelio.app.remove.screen.removebg.editbackground.PhotoBackgroundGroup
import ixvelio.app.remove.screen.skywizard.SkyBackgroundSelectionController
import ixvelio.app.remove.screen.skywizard.SkyItem
import ixvelio.app.remove.screen.skywizard.SkyItemModel
import ixvelio.app.remove.screen.picker.UpdatePermissionOption as PermissionOption
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.screen.editor.addtext.input.ColorSwatchView as ColorItem
import ixvelio.app.remove.screen.editor.addtext.input.ColorSwatchModel_ as ColorItemModel
import ixvelio.app.remove.melvovan.data.MelvoVanResizeCustomSize
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

/**
 * One callback object for many listener types; [kind] selects the handler and [target] is the object it acts on.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : TemplateMenuCallbacks,
    androidx.fragment.app.l1_2,
    com.airbnb.epoxy.x0_2,
    g.a_2,
    com.airbnb.epoxy.e0_2,
    u5.v_2,
    hf.g_2<Any?, Any?>,
    yd.b_2,
    OnCompleteListener<Any> {

    /**
     * Grid span lookup: kinds 15, 16 and 17 each go to their own controller. Every other kind,
     * including any unrelated kind, falls to CollectionEpoxyController, so a mismatched target
     * throws in that branch.
     */
    override fun a(spanCount: Int, position: Int, itemCount: Int): Int {
        return when (kind) {
            15 -> GraphicEpoxyController.spanSize(target as GraphicEpoxyController, spanCount, position, itemCount)
            16 -> StockCollectionController.spanSize(target as StockCollectionController, spanCount, position, itemCount)
            17 -> StockPhotoController.spanSize(target as StockPhotoController, spanCount, position, itemCount)
            else -> CollectionEpoxyController.spanSize(target as CollectionEpoxyController, spanCount, position, itemCount)
        }
    }

    override fun apply(o: Any?): Any? {
        // Both casts only check the types. The input is returned unchanged, and the function fails
        // only if o or target has a different type.
        val value = o as v6.p_2
        target as v6.i_2
        return value
    }

    // 1 when the codec's MIME type matches the format (directly or via its alternative type) and the format is supported.
    override fun b(o: Any?): Int {
        val info = o as u5.m_2
        val format = target as androidx.media3.common.b_2
        val sampleMimeType = format.l
        val mimeType = info.b
        // Both tests must pass. For example, a codec whose MIME type equals the format's sample
        // type still gets 0 when info.c(format, false) returns false.
        return if ((mimeType != sampleMimeType && mimeType != u5.w_2.b(format)) || !info.c(format, false)) 0 else 1
    }

    /**
     * Kinds 1 and 3 launch their retry coroutine in the view model's own scope, so clearing that
     * view model cancels the retry. Any other kind walks the template menu's listener chain
     * instead.
     */
    override fun onRetryRequested() {
        when (kind) {
            1 -> {
                val viewModel = (target as AiArtActivity).viewModel
                viewModel.viewModelScope.launch(block = AiArtRetryCoroutine(viewModel, null))
            }
            3 -> {
                val viewModel = (target as AiHairActivity).viewModel
                viewModel.viewModelScope.launch(block = AiHairRetryCoroutine(viewModel, null))
            }
            else -> {
                // A null listener or a null callback anywhere in this chain drops the retry
                // silently. The listener must be a TemplateMenuListenerImpl, or the cast throws.
                val listener = (target as TemplateMenuView).listener
                if (listener != null) {
                    val callback = (listener as TemplateMenuListenerImpl).owner.callback
                    if (callback != null) {
                        (callback as EditorPreviewCallbacks).activity.viewModel.retryLoadTemplates()
                    }
                }
            }
        }
    }

    /**
     * Item click routing for kinds 5, 7, 9 and 10, with every other kind treated as a color swatch
     * click. Kinds 5 and 10 use two different AlbumPickerController classes that share a name but
     * live in different packages.
     */
    override fun d(model: com.airbnb.epoxy.f0_2<*>, item: Any?, view: View, position: Int) {
        when (kind) {
            5 -> AlbumPickerController.onAlbumClick(
                target as AlbumPickerController, model as AlbumItemModel_, item as TextView, view, position,
            )
            7 -> BackgroundSelectionController.onBackgroundClick(
                target as BackgroundSelectionController, model as BackgroundItemModel, item as BackgroundItem, view, position,
            )
            9 -> SkyBackgroundSelectionController.onSkyBackgroundClick(
                target as SkyBackgroundSelectionController, model as SkyItemModel, item as SkyItem, view, position,
            )
            10 -> ixvelio.app.remove.screen.video.picker.AlbumPickerController.onAlbumClick(
                target as ixvelio.app.remove.screen.video.picker.AlbumPickerController,
                model as AlbumItemModel_, item as TextView, view, position,
            )
            else -> ColorEpoxyController.onColorClick(
                target as ColorEpoxyController, model as ColorItemModel, item as ColorItem, view, position,
            )
        }
    }

    /**
     * Activity result routing; every branch first casts o to ActivityResult. Apart from kind 8's
     * failure event, a resultCode other than RESULT_OK does nothing.
     */
    override fun e(o: Any?) {
        when (kind) {
            6 -> {
                val result = o as ActivityResult
                // Any result other than RESULT_OK is ignored here.
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = target as SimpleImagePickerActivity
                    // The picked image comes from the camera file kept in the view model, not from
                    // the result intent. If that file is null, nothing is selected and no event is
                    // logged.
                    val file = activity.viewModel.cameraFile
                    val url = file?.let(Uri::fromFile)
                    if (url != null) {
                        activity.onImageSelected(url, false)
                        val bundle = Bundle()
                        // The event is logged only after a successful selection, and always with
                        // an empty bundle.
                        FirebaseAnalyticsHolder.getAnalytics().a.zzy("IMAGE_PICKER_CAMERA", bundle)
                    }
                }
            }
            8 -> {
                val result = o as ActivityResult
                // photoBg stays null unless the entry at the selected category index is a
                // PhotoBackgroundGroup. In that case the image is not added, but the upload is
                // still logged as succeeded.
                var photoBg: PhotoBackgroundGroup? = null
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val uri = data.getData()
                        if (uri != null) {
                            val viewModel = (target as EditBackgroundFragment).viewModel
                            val stateFlow = viewModel.state
                            val uiData = stateFlow.value.photoBackgroundData
                            if (uiData != null) {
                                val index = stateFlow.value.categoryIndex
                                // categoryIndex must be a valid index into photoBackgroundData, or
                                // get throws.
                                val current = uiData.get(index)
                                if (current is PhotoBackgroundGroup) {
                                    photoBg = current
                                }
                                if (photoBg != null) {
                                    // Add the picked image as a custom background of the selected category.
                                    val backgrounds = photoBg.backgrounds.toMutableList()
                                    val categoryName = photoBg.name
                                    val newBg = PhotoBackground(
                                        categoryName,
                                        "",
                                        uri.toString(),
                                        uri.toString(),
                                        false,
                                        true,
                                    )
                                    // The new background goes at the end of a copy of the
                                    // category's list; the original group object is left
                                    // unmodified.
                                    backgrounds.add(newBg)
                                    val newCategory = PhotoBackgroundGroup(
                                        categoryName,
                                        backgrounds.toList(),
                                        photoBg.metadata,
                                    )
                                    // The category is replaced at the same index, so the other
                                    // categories keep their positions and the selection stays
                                    // valid.
                                    val newList = uiData.toMutableList().apply {
                                        set(index, newCategory)
                                    }
                                    // Optimistic update: the loop reads the latest state, builds a
                                    // copy from it and commits only if the flow still holds that
                                    // exact value. On contention it repeats, so the fields not set
                                    // here come from the newest state.
                                    var currentState: EditBackgroundUiModel
                                    do {
                                        currentState = stateFlow.value
                                        val updated = currentState.copy(
                                            photoBackgroundData = newList,
                                            customBackgroundEvent = Pair(newCategory, uri.toString()),
                                            uiState = null,
                                        )
                                    } while (!stateFlow.compareAndSet(currentState, updated))
                                    // Runs only after the new state is committed, so the view
                                    // model sees the added background.
                                    viewModel.onBackgroundsUpdated()
                                }
                            }
                        }
                    }
                    // Any RESULT_OK result logs succeeded, even when the intent, URI or group was
                    // missing and nothing was added.
                    val params = com.bumptech.glide.c_2.e(
                        Pair("upload_status", "succeeded")
                    )
                    FirebaseAnalyticsHolder.getAnalytics().a.zzy("REMOVEBG_EDITBG_UPLOAD_STATUS", params)
                } else {
                    val params = com.bumptech.glide.c_2.e(
                        Pair("upload_status", "failed")
                    )
                    FirebaseAnalyticsHolder.getAnalytics().a.zzy("REMOVEBG_EDITBG_UPLOAD_STATUS", params)
                }
            }
            // Same camera flow as kind 6, but it reads the video picker's current file and logs
            // under a separate event name.
            11 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = target as VideoPickerActivity
                    val file = activity.viewModel.currentFile
                    val url = file?.let(Uri::fromFile)
                    if (url != null) {
                        activity.onMediaPicked(url, false)
                        val bundle = Bundle()
                        FirebaseAnalyticsHolder.getAnalytics().a.zzy("VIDEO_PICKER_PICKER_CAMERA", bundle)
                    }
                }
            }
            // Same camera flow again, for the gallery fragment; it reuses kind 6's event name.
            14 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as GalleryFragment
                    val file = fragment.viewModel.imageFile
                    val uri = file?.let(Uri::fromFile)
                    if (uri != null) {
                        fragment.onImagePicked(uri, false)
                        val bundle = Bundle()
                        FirebaseAnalyticsHolder.getAnalytics().a.zzy("IMAGE_PICKER_CAMERA", bundle)
                    }
                }
            }
            21 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // A missing intent gives a null source, which takes the else path.
                    val source = intent?.getStringExtra("source")
                    val activity = target as EnhanceImageActivity
                    // Only this exact source value starts the enhance coroutine on Dispatchers.IO
                    // with arguments 2 and true. Every other RESULT_OK result, including one with
                    // no data, re-clicks the enhance button and repeats the normal enhance path.
                    if (source == "image_enhance_more_face_detected") {
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = EnhanceImageCoroutine(viewModel, 2, true),
                        )
                    } else {
                        activity.binding.btnEnhance.performClick()
                    }
                }
            }
            else -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        // Reads the chosen service item from the result and opens its deep link. A
                        // missing intent or missing item does nothing.
                        val item = intent.getParcelableExtra<HomeServiceUseCaseItem>("KEY_SERVICE_USE_CASE_ID")
                        if (item != null) {
                            (target as DeepLinkHandler).openDeepLink(item.deepLink)
                        }
                    }
                }
            }
        }
    }

    /**
     * Background work selected by kind. Kind 22 returns the number of deleted rows as Any; the
     * other branch returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            22 -> {
                // Drops events older than the configured age, recording the dropped count per transport.
                val store = target as xd.i_2
                // Rows older than store.b.c() minus store.d.d are affected. For example, 100000
                // minus 40000 gives a cutoff of 60000, so timestamp_ms 59999 is counted and
                // deleted while 60000 is kept.
                val cutoff = store.b.c() - store.d.d
                val database = store.a()
                // The count query and the delete use the same predicate and the same argument
                // inside one transaction, so the counts recorded per transport describe exactly
                // the rows removed.
                database.beginTransaction()
                val deletedRows: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            store.g(cursor.getInt(0), cursor.getString(1), td.c_2.MESSAGE_TOO_OLD)
                        }
                    } finally {
                        // The cursor is closed even if store.g throws. That exception then skips
                        // setTransactionSuccessful, so endTransaction rolls the transaction back
                        // and nothing is deleted.
                        cursor.close()
                    }
                    // The result of delete is the number of rows removed; it is 0 when no event is
                    // older than the cutoff.
                    deletedRows = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deletedRows
            }
            else -> {
                val scheduler = target as wd.j
                // Each item returned by store.c for kc.e_2(28) is passed to scheduler.c.a with 1
                // and false, one call per item in iteration order.
                for (item in (scheduler.b as xd.i_2).c(kc.e_2(28)) as Iterable<qd.j>) {
                    scheduler.c.a(item, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Fragment result routing by kind; only kind 12 also checks requestKey.
     */
    override fun g(bundle: Bundle, requestKey: String) {
        when (kind) {
            2 -> {
                // A missing key reads as false, so the callback still runs, with false.
                val isPremium = bundle.getBoolean("bundle_premium_result", false)
                (target as (Boolean) -> Unit)(isPremium)
            }
            12 -> {
                if (requestKey == "update_permission") {
                    // -1 marks a missing key and is skipped. Any other value is used as an index
                    // into the enum entries, so a value outside 0 until the entry count throws.
                    val selectedIndex = bundle.getInt("selected_option", -1)
                    if (selectedIndex != -1) {
                        val option = PermissionOption.entries[selectedIndex] as PermissionOption
                        (target as (PermissionOption) -> Unit)(option)
                    }
                }
            }
            else -> {
                val ratio = bundle.getParcelable<AspectRatio>("data")
                if (ratio != null) {
                    val activity = target as ResizeActivity
                    // The ratio is applied before the template list is touched, so it takes effect
                    // even if the later steps fail.
                    activity.applyAspectRatio(ratio)
                    val width = ratio.width
                    val height = ratio.height
                    val template = ResizeActivity.createCustomTemplate(width, height)
                    // Templates are matched by id, so picking the same custom size again does not
                    // insert a duplicate.
                    val existing = activity.controller.items.firstOrNull { it.id == template.id }
                    if (existing == null) {
                        val controller = activity.controller
                        val list = activity.controller.items.toMutableList()
                        // The custom template goes at position 1, after the first item. This
                        // requires at least one existing item; an empty list makes add throw.
                        list.add(1, template)
                        controller.items = list
                    }
                    // The newly built template becomes selected even when a matching item already
                    // existed in the list.
                    activity.controller.selectedTemplate = template
                    // The saved JSON holds width, height and the current time in milliseconds.
                    val size = MelvoVanResizeCustomSize(width, height, System.currentTimeMillis())
                    val application = ApplicationProvider.getApplication()
                    try {
                        application.putStringPref("RESIZE_CUSTOM_SIZE", Gson().toJson(size))
                    } catch (e: Exception) {
                        // A failed write is handed to kx.c_2.a.f and not rethrown, so the applied
                        // ratio and selection stay in place.
                        kx.c_2.a.f(e)
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            // Kind 28 ignores the task's outcome and only passes the target Intent on.
            28 -> yh.w_2.a(target as Intent)
            else -> {
                // A failed task yields a null token, which is sent below as an empty string.
                val token = if (task.isSuccessful) task.result as String? else null
                val viewModel = target as EnhanceVideoViewModel
                // With no network, the task state is switched to its failed form with a
                // compare-and-set loop, so a concurrent update is never overwritten, and no
                // polling starts.
                if (!isNetworkAvailable(viewModel.context)) {
                    val stateFlow = viewModel.taskState
                    var currentState: EnhanceVideoTask
                    do {
                        currentState = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            currentState,
                            currentState.toFailedTask()
                        ))
                } else {
                    // Polling runs in the view model's scope, so clearing the view model cancels
                    // it.
                    viewModel.viewModelScope.launch { TaskPollingCoroutine(viewModel, token.orEmpty())() }
                }
            }
        }
    }
}
