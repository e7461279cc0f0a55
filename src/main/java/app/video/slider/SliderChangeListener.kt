package app.video.slider

import androidx.core.os.bundleOf

import com.google.android.material.slider.Slider
import com.google.android.material.slider.a_2

import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.SnapGPUImageView
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView

/** Universal listener that handles various slider onChange callbacks */
class
/**
 * target must be the type that action expects; a wrong pairing throws ClassCastException on the
 * first change.
 */
SliderChangeListener(
    private val target: Any,
    private val action: Int
) : a_2<Any?> {

    companion object {
        private const val ACTION_COMPARISON = 0
        private const val ACTION_PASSPORT_MAKER_TOP_SLIDER = 1
        private const val ACTION_MANUAL_TOOL = 2
        private const val ACTION_ADJUST_COLOR = 3
        private const val ACTION_BG_REMOVER_SLIDER = 4
        private const val ACTION_BG_ZOOM_ADJUST = 5
        private const val ACTION_ADJUST_MENU = 6
        private const val ACTION_EDIT_BACKGROUND = 7
        private const val ACTION_EDITOR_SUBMENU_ADJUST_TEXT = 8
    }

    override fun a(
        slider: Any?,
        value: Float,
        fromUser: Boolean
    ) {
        when (action) {
            ACTION_COMPARISON -> {
                // fromUser is passed through, so programmatic changes reach the video slider as
                // well.
                BeforeAfterVideoSlider.onSliderValueChanged(
                    this@SliderChangeListener.target as BeforeAfterVideoSlider,
                    slider as Slider,
                    value,
                    fromUser
                )
            }

            ACTION_PASSPORT_MAKER_TOP_SLIDER -> {
                // Programmatic value changes are ignored; only user drags update the item, opacity
                // and analytics.
                if (fromUser) {
                    val target = this.target as NorviTraEditorPreviewActivity

                    // Update selected item
                    target.adjustController.selectedItem?.let {
                        it.value = value
                        val minValue = it.minValue
                        // Maps value onto 0..100 within the item's range, e.g. min 0, max 50,
                        // value 25 gives 50.
                        val progress = ((value - minValue) / (it.maxValue - minValue) * 100).toInt()
                        it.listener?.onValueChanged(progress)
                    }

                    // Update the opacity in the view model
                    val state = target.viewModel
                    // Truncates toward zero, e.g. 42.7 becomes 42; the same value is stored and
                    // logged.
                    val opacity = value.toInt()
                    state.updateOpacity(opacity)

                    // Log analytics
                    vf.a_2.a().a.zzy(
                        "PASSPORT_MAKER_PREVIEW_RESULT_OPACITY",
                        bundleOf("opacity" to opacity)
                    )
                }
            }

            // Always reports true as the first argument, whatever fromUser was.
            ACTION_MANUAL_TOOL -> {
                (this@SliderChangeListener.target as ManualToolsView).onValueChange?.invoke(
                    true,
                    value.toInt()
                )
            }

            ACTION_ADJUST_COLOR -> {
                // Cut to build early: waits on RemoveBackgroundMainEditorFragment's colour slider (updateSliderValue; the written fragment has none yet); nothing in the tree passes this action yet:
                // (this@SliderChangeListener.target as RemoveBackgroundMainEditorFragment).updateSliderValue(
                //     value.toInt()
                // )
            }

            ACTION_BG_REMOVER_SLIDER -> {
                // Cut to build early: waits on MainEditorActivity's GPU adjust filter and preview (adjustFilter, binding.content.preview.gpuImageView, not in the tree); its caller (controlBar, with OverlayTouchListener) stays cut there:
                // (this@SliderChangeListener.target as MainEditorActivity).apply {
                //     val filter = adjustFilter
                //     // Divides by 100, e.g. 75 becomes intensity 0.75.
                //     filter.intensity = value    / 100
                //     // Uniforms are updated before requestRender so the next frame uses the new
                //     // intensity.
                //     filter.updateUniforms(
                //         filter.intensity,
                //         filter.threshold
                //     )

                //     (binding.content.preview.gpuImageView as SnapGPUImageView).requestRender()
                // }
            }

            ACTION_BG_ZOOM_ADJUST -> {
                // Cut to build early: waits on MelvoVanRemoveBackgroundMainEditorActivity's applySliderValue (not in the tree); nothing in the tree passes this action yet:
                // (this@SliderChangeListener.target as MelvoVanRemoveBackgroundMainEditorActivity).applySliderValue(
                //     value.toInt()
                // )
            }

            ACTION_ADJUST_MENU -> {
                (this@SliderChangeListener.target as AdjustMenuView).let {
                    val controller = it.controller
                    val adjustItem = controller.selectedItem
                    // With no selected item nothing is set, but the listener is still notified
                    // with all items.
                    adjustItem?.setValue(value)
                    (it.adjustListener)?.onItemsChanged(controller.items)
                }
            }


            ACTION_EDIT_BACKGROUND -> {
                (this@SliderChangeListener.target as EditBackgroundFragment).viewModel.setEffectTransform(
                    value
                )
            }

            ACTION_EDITOR_SUBMENU_ADJUST_TEXT -> {
                (this@SliderChangeListener.target as AddTextDialogFragment)
                    .editText.setTextSize(value)
            }

            else -> {
                // Cut to build early: waits on EditorSubmenuAdjustView's adjust slider (onAdjustSliderChanged; the written view has none yet); nothing in the tree passes this action yet:
                // // Any action above 8 lands here, and slider must then be a SnapSlider.
                // EditorSubmenuAdjustView.onAdjustSliderChanged(
                //     this@SliderChangeListener.target as EditorSubmenuAdjustView,
                //     slider as SnapSlider,
                //     value,
                //     fromUser
                // )
            }
        }
    }
}
