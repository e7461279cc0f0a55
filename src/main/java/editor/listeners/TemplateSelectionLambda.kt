package editor.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.insertlayer.InsertLayerBottomSheet
import app.video.slider.SliderOption
// Cut to build early, until the classes these kinds name are written (see each kind):
// import collageitem.CollageItem
// import collageview.CollageItemView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Stack
// import kotlin.jvm.internal.m_2
// import maineditor.MainEditorTemplateListener
import app.billing.BillingPlan
// import services.ShareServices
import com.bumptech.glide.c_2
import tracking.EventTracker
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.MainEditorActivity
// import ixvelio.app.remove.screen.editor.customview.AnimeItemView
// import ixvelio.app.remove.screen.editor.customview.TemplateMenuCallbacksImpl
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

// Two-argument callbacks shared by several screens; the kind selects which target handles them.
internal class TemplateSelectionLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 logs the selection event before selecting the template.
                val template = first as Template
                val fragment = target as TemplateCategoryFragment
                val id = template.id
                // Cut to build early, until kotlin/jvm/internal/m_2 compiles (its o builds this event): m_2.o(fragment.eventSource, id).log()
                EventTracker.Event(fragment.eventSource.screenName + "_CLICK_TEMPLATE", c_2.e(Pair("template_id", id))).log()
                fragment.selectTemplate(template)
            }
            1 -> {
                // Kind 1 forwards the mask click, skipped when onMaskClick is null, then refreshes
                // the view's own selection.
                val maskId = first as String
                val selected = second as Boolean
                val view = target as AutoAiToolView
                view.onObjectSelect?.invoke(maskId, selected)
                view.updateSelectAllState()
            }
            // Cut to build early: the tree's collage.CollageItemView (one cell of the canvas) has no handleItemClick(View, CollageItem), and nothing builds kind 2:
            // 2 -> {
            //     val view = first as View
            //     val item = second as CollageItem
            //     (target as CollageItemView).handleItemClick(view, item)
            // }
            2 -> throw IllegalStateException("TemplateSelectionLambda kind 2 (CollageItemView) is not in the build")
            3 -> {
                // Kind 3 passes the plan and flag straight to purchase with the activity.
                val billingPlan = first as BillingPlan
                val booleanValue = second as Boolean
                val activity = target as PremiumPlanActivity
                activity.viewModel.purchase(activity, billingPlan, booleanValue)
            }
            // Cut to build early, until the cut-out editor fragment keeps its undo and redo stacks (updateUndoRedoButtons,
            // viewModel.undoStack / redoStack):
            // 4 -> {
            //     // Kind 4: both stacks replace those held by the view model.
            //     val undoStack = first as Stack<*>
            //     val redoStack = second as Stack<*>
            //     val fragment = target as RemoveBackgroundMainEditorFragment
            //     fragment.updateUndoRedoButtons()
            //     fragment.viewModel.undoStack = undoStack
            //     fragment.viewModel.redoStack = redoStack
            // }
            4 -> throw IllegalStateException("TemplateSelectionLambda kind 4 (RemoveBackgroundMainEditorFragment's stacks) is not in the build")
            // Cut to build early, until ShareServices and the main editor's share members (onShareServiceSelected,
            // shareDialog) are written:
            // 5 -> {
            //     // Kind 5 ignores first and matches second against available service ids; an
            //     // unknown id passes null on.
            //     val service = second as String
            //     val shareService = ShareServices.availableServices().firstOrNull { it.id == service }
            //     val activity = target as MainEditorActivity
            //     activity.onShareServiceSelected(shareService)
            //     // dismissAllowingStateLoss lets the dialog close even after state has been saved.
            //     activity.shareDialog?.dismissAllowingStateLoss()
            // }
            5 -> throw IllegalStateException("TemplateSelectionLambda kind 5 (ShareServices) is not in the build")
            6 -> {
                // Kind 6 only forwards; unlike kind 1, no selection refresh follows.
                val maskId = first as String
                val selected = second as Boolean
                (target as IxveLioPadView).onMaskClick?.invoke(maskId, selected)
            }
            7 -> {
                val undoStack = first as Stack<Any?>
                val redoStack = second as Stack<Any?>
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                activity.updateUndoRedoButtons()
                activity.viewModel.undoStack = undoStack
                activity.viewModel.redoStack = redoStack
            }
            // Cut to build early, until AnimeItemView is written:
            // 8 -> {
            //     (target as AnimeItemView).binding.image.setImageResource(R.drawable.ic_anime_placeholder)
            // }
            8 -> throw IllegalStateException("TemplateSelectionLambda kind 8 (AnimeItemView) is not in the build")
            // Cut to build early, until TemplateMenuCallbacksImpl and MainEditorTemplateListener are written:
            // 9 -> {
            //     val item = first as TemplateItem
            //     val callbacks = (target as TemplateMenuView).callbacks
            //     // Kind 9 applies and logs nothing when callbacks or listener is null; the event
            //     // carries the template id.
            //     if (callbacks != null) {
            //         val template = item.template
            //         val listener = (callbacks as TemplateMenuCallbacksImpl).host.listener
            //         if (listener != null) {
            //             (listener as MainEditorTemplateListener).activity.applyTemplate(template)
            //             val bundle = bundleOf("template_id" to template.id)
            //             Firebase.analytics.logEvent("PREVIEW_TEMPLATE_CLICK_TEMPLATE", bundle)
            //         }
            //     }
            // }
            9 -> throw IllegalStateException("TemplateSelectionLambda kind 9 (TemplateMenuCallbacksImpl) is not in the build")
            // Cut to build early, until the sticker menu's pager (StickerMenuView.binding.viewPager) is written:
            // 10 -> {
            //     // Kind 10: second is the tab index; first is ignored.
            //     val index = second as Int
            //     ((target as StickerMenuView).binding.viewPager as ViewPager2).setCurrentItem(index)
            // }
            10 -> throw IllegalStateException("TemplateSelectionLambda kind 10 (StickerMenuView's pager) is not in the build")
            11 -> {
                val item = first as LUTItem
                val view = target as LutFilterMenuView
                // Picking a LUT clears the original-filter item's selection even when no listener
                // is set.
                view.listener?.onFilterSelected(item)
                (view.binding.originalFilterItem as LinearLayout).isSelected = false
            }
            12 -> {
                val index = second as Int
                val sheet = target as InsertLayerBottomSheet
                (sheet.binding.viewpager as ViewPager2).setCurrentItem(index)
                // index must be within tabs, or this lookup throws.
                val string = sheet.getString(sheet.tabs[index].titleRes)
                bundleOf("tab" to string)
            }
            else -> {
                // Any other kind reads only second, as the slider option.
                val option = second as SliderOption
                (target as VideoEnhancerActivity).binding.optionSlider.setMode(option)
            }
        }
        return Unit
    }
}
