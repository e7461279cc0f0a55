package app.editor.collector

import app.firebase.analytics.FirebaseAnalyticsHolder as Analytics
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import appcontext.AppContext as AppInstance
import app.home.BaseActivity
import app.home.PremiumViewModel
import base.ResultHost
import com.canhub.cropper.CropImageView
import com.unity3d.ads.network.client.constants.vBGIzmZNTEC
// import databinding.AiProcessingBinding (cut to build early with the cases that use it)
// import databinding.HintPopupBinding (cut to build early with the cases that use it)
import app.remove.handlers.ActionHandler
import app.editor.AssistantUiState
import app.editor.DetectionResult
import app.editor.EditorUiState
import app.editor.EmptyState
import app.editor.RemovedState
import app.editor.UnInitializedState
import app.editor.Scanned as MaskScanned
import app.editor.SaveUiState as SaveEventState
import app.editor.PageState as TemplateListState
import app.editor.PageState.IDLE as TemplatesEmpty
import app.editor.PageState.Categories as TemplatesLoaded
import app.editor.PageState.ERROR as TemplatesLoading
import app.editor.PageState.LOADING as TemplatesRefreshing
import app.editor.RemoveTextWireUiState as TextLayerState
import app.editor.ToolbarClickListener
import app.editor.TopAppBarUiState as TopBarState
import app.remove.handlers.ActionHandler as RetryAction
// import fonts.FontLoader (cut to build early with the cases that use it)
import kotlin.jvm.functions.Function2 as BinaryFunction
// import gallery.FontPickerResult (cut to build early with the cases that use it)
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as GroupFilter
import java.io.File
import kotlinx.coroutines.launch
// import layoututil.EditorLayout (cut to build early with the case that uses it)
import app.binding.EditorEventHandler
// import lists.ItemListHolder (cut to build early with the cases that use it)
import app.dialog.ActionDialog
import app.dialog.TooltipKind
import app.dialog.TooltipPopup
import ix.getIntPref
import ix.isUserSubscribedBlocking
import ix.orFalse
import ix.putBooleanPref
import ix.putIntPref
import ixvelio.app.remove.IxveLioApplication
import editor.MainEditorUiModel
import app.restore.RestorationTab as MediaType
import app.restore.RestorationUiModel as RestorationUiState
import app.restore.AnimeVideoResultFragment as RestorationVideoResultFragment
// import editor.listeners.TemplateSelectionLambda (cut to build early with kind 17's callback: its kind 5 is still cut)
import skin.SkinEffectCancelled
import app.skin.IdleState as SkinEffectDone
import skin.SkinEffectError
import skin.SkinEffectIdle
import app.skin.EditorState as SkinEffectState
import skin.SkinIdle
import skin.SkinNoFace
import skin.SkinProcessing
import skin.SkinReady
import skin.SkinState
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
// import ixvelio.app.remove.customview.ShimmerLoadingView (cut to build early with the cases that use it)
import ixvelio.app.remove.customview.SnapGPUImageView
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aiart.AiArtUiState
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.aihair.AiHairUiState
import ixvelio.app.remove.screen.aiskin.AiSkinActivity
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.crop.CropUiState
import ixvelio.app.remove.screen.crop.FlipCrop
import ixvelio.app.remove.screen.crop.FreeCrop
import ixvelio.app.remove.screen.crop.OriginalCrop
import ixvelio.app.remove.screen.crop.PortraitCrop
import ixvelio.app.remove.screen.crop.RatioCrop
import ixvelio.app.remove.screen.crop.RotateCrop
import ixvelio.app.remove.screen.crop.SquareCrop
import ixvelio.app.remove.screen.crop.StoryCrop
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity
import ixvelio.app.remove.screen.editor.addtext.TextAlign
import ixvelio.app.remove.screen.editor.addtext.TextInputUiState
import ixvelio.app.remove.screen.editor.assistant.view.AssistantEffectDefault
import ixvelio.app.remove.screen.editor.assistant.view.AssistantEffectRequest
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView
// import ixvelio.app.remove.screen.editor.stickers.RecentStickerTab (cut to build early with the cases that use it)
// import ixvelio.app.remove.screen.editor.stickers.StickerTab (cut to build early with the cases that use it)
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ixvelio.app.remove.screen.photocollage.bottommenu.background.BackgroundMenuView
// import ixvelio.app.remove.screen.picker.PickerController (cut to build early with the cases that use it)
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.Color as ColorBackground
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiState as EditBackgroundUiModel
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType.Photo as PhotoBackground
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import app.restore.RestorationActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
// import transform.TransformInfo (cut to build early with the cases that use it)
// import app.compose.UiUtils (cut to build early with the cases that use it)
// import ui.toMessage (cut to build early with the cases that use it)
import app.ui.state2.ErrorInfo as ErrorEvent
import app.ui.state2.ContentState as UiEvent
import toolbar.SaveButtonState
import visibility.ViewVisibilityUtil

/**
 * One adapter serves many state observers. kind is fixed at construction and selects the branch,
 * and receiver is the object each branch renders into.
 */
class StateCallbackAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, ownerClass, receiver, name, signature), BinaryFunction<Any?, Any?, Any?> {

    private fun updateAiArtUi(user: Any?, state: Any?): Any? {
        // Cut to build early (restore later): the tree's AiArtActivity shows its state through its own updateUi over MaskActivityCropPageBinding and AiArtUiState; this case names another version of the screen (dimView, categoryTabs, usageView, beforeAfterSlider, rateLimitSeconds, ActionHandler(a, 17), ...).
        /*
        val s = user as AiArtUiState
        val a = receiver as AiArtActivity
        val isLoading = s.loadingMessage != null
        val isProcessing = s.isProcessing
        a.binding.dimView.setVisibility(if (isLoading || isProcessing) View.VISIBLE else View.GONE)
        a.binding.processingView.setVisibility(if (isProcessing) View.VISIBLE else View.GONE)
        val selectedResult = s.selectedResult
        a.binding.bottomBar.setButtonDoneEnabled(selectedResult != null)
        val loadingMessage = s.loadingMessage
        if (loadingMessage != null) {
            a.showLoadingWithTitle(a.getString(loadingMessage.messageRes))
        } else {
            a.dismissLoadingDialog()
        }
        if (s.showRefreshTooltip) {
            TooltipPopup.show(a.binding.refreshButton, TooltipKind.ANIME_REFRESH, Gravity.BOTTOM, null)
            val viewModel = a.viewModel
            IxveLioApplication.instance.putBooleanPref("IS_ANIME_REFRESH_TOOLTIP_SHOWED", true)
            // The tooltip is one-shot: clear the flag in the view model state
            while (true) {
                val stateFlow = viewModel.state
                val value = stateFlow.value
                // compareAndSet succeeds only if nothing replaced the state since it was read. On
                // failure the loop re-reads and retries, so a concurrent update is kept and only
                // showRefreshTooltip changes.
                if (stateFlow.compareAndSet(value, (value as AiArtUiState).copy(showRefreshTooltip = false))) break
            }
        }
        val waitSeconds = s.rateLimitSeconds
        if (waitSeconds != null) {
            // For example, 125 seconds gives "2m5s" and 45 seconds gives "0m45s". The seconds are
            // not zero-padded.
            val waitText = "${waitSeconds / 60}m${waitSeconds % 60}s"
            val builder = SpannableStringBuilder()
            val body = a.getString(R.string.popup_error_rate_limit_body, waitText)
            builder.append(body)
            // The formatted body must contain waitText verbatim, because the bold span bounds come
            // from its first occurrence.
            val start = body.indexOf(waitText)
            val end = waitText.length + start
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val message = SpannedString(builder)
            val title = a.getString(R.string.popup_error_rate_limit_title)
            val dialog = ActionDialog()
            dialog.message = message
            dialog.title = title
            dialog.onPrimaryClick = ActionHandler(a, 17)
            dialog.onSecondaryClick = null
            // There is no secondary action and the dialog can't be cancelled, so only the primary
            // button closes it.
            dialog.isCancelable = false
            dialog.iconRes = R.drawable.ic_server_outage
            dialog.messageGravity = Gravity.CENTER
            dialog.dismissListener = null
            dialog.show(a.supportFragmentManager, null)
            val stateFlow = a.viewModel.state
            // This loop retries until the CAS lands and clears only rateLimitSeconds, so the
            // dialog is raised once for each time the value is set.
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, (value as AiArtUiState).copy(rateLimitSeconds = null))) break
            }
        }
        val selectedEffect = s.selectedEffect
        a.binding.noneStyleView.isSelected = selectedEffect == null
        val styleController = a.styleController
        styleController.setStyles(s.selectedCategory?.styles ?: emptyList())
        styleController.setSelectedStyle(selectedEffect?.styleId)
        a.binding.usageView.bind(s.usageCount, s.usageLimit)
        // Tabs are filled only while the tab bar is empty, so later changes to the categories are
        // not reflected in the tabs.
        if (a.binding.categoryTabs.getTabCount() <= 0) {
            s.categories.takeIf { it.isNotEmpty() }?.map { it.name }?.forEach { tabTitle ->
                val tab = a.binding.categoryTabs.newTab()
                tab.setText(tabTitle)
                a.binding.categoryTabs.addTab(tab)
            }
        }
        // A null selection falls back to the original image, and the compare button is hidden
        // because there is nothing to compare against.
        val editPath = selectedResult?.path.orEmpty()
        if (editPath.isNotEmpty()) {
            a.showPreview(editPath)
            a.binding.compareButton.setVisibility(View.VISIBLE)
            a.updatePreviewImage(a.binding.previewImage, Uri.fromFile(File(editPath)))
        } else {
            a.showPreview(s.originalPath)
            a.binding.compareButton.setVisibility(View.GONE)
            a.updatePreviewImage(a.binding.previewImage, Uri.fromFile(File(s.originalPath)))
        }
        val history = s.history
        // Undo and redo follow the selected entry's position in history. With 3 entries and index
        // 2 selected, undo is on and redo is off. A null or absent selection gives index -1, so
        // undo is off and redo is on whenever history is non-empty.
        a.binding.topBar.setUndoButtonEnabled(history.indexOf(selectedResult) > 0)
        a.binding.topBar.setRedoButtonEnabled(history.indexOf(selectedResult) < history.size - 1)
        a.binding.topBar.setBackButtonEnabled(selectedResult != null)
        // For a non-pro user whose selected effect has preset previews, this shows the banner and
        // slider, hides the watermark, and swaps the Done button for Apply.
        val isPremiumStyle = !s.isProUser && selectedEffect?.isPresetPreviewAvailable.orFalse()
        a.binding.proBanner.setVisibility(if (isPremiumStyle) View.VISIBLE else View.GONE)
        a.binding.beforeAfterSlider.setVisibility(if (isPremiumStyle) View.VISIBLE else View.GONE)
        if (isPremiumStyle) {
            a.getWatermarkContainer().setVisibility(View.GONE)
        } else {
            a.getWatermarkContainer().setVisibility(if (a.viewModel.watermarkEnabled.value) View.VISIBLE else View.GONE)
        }
        val preview = selectedEffect?.proPresetPreviews?.firstOrNull()
        preview?.let { p ->
            a.binding.beforeAfterSlider.setImages(p.imageUrl.orEmpty(), p.resultUrl.orEmpty())
        }
        if (isPremiumStyle) {
            a.binding.bottomBar.setApplyButtonVisible(true)
            a.binding.bottomBar.setDoneButtonVisible(false)
        } else {
            a.binding.bottomBar.setApplyButtonVisible(false)
            a.binding.bottomBar.setDoneButtonVisible(true)
        }
        */
        return Unit
    }

    /**
     * Mirrors updateAiArtUi, except that styles come flat from the state and there are no category
     * tabs.
     */
    private fun updateAiHairUi(user: Any?, state: Any?): Any? {
        // Cut to build early (restore later): as updateAiArtUi, the tree's AiHairActivity has its own binding and state, not the views and fields this case names.
        /*
        val s = user as AiHairUiState
        val a = receiver as AiHairActivity
        val isLoading = s.loadingMessage != null
        val isProcessing = s.isProcessing
        a.binding.dimView.setVisibility(if (isLoading || isProcessing) View.VISIBLE else View.GONE)
        a.binding.processingView.setVisibility(if (isProcessing) View.VISIBLE else View.GONE)
        val selectedResult = s.selectedResult
        a.binding.bottomBar.setButtonDoneEnabled(selectedResult != null)
        val loadingMessage = s.loadingMessage
        if (loadingMessage != null) {
            a.showLoadingWithTitle(a.getString(loadingMessage.messageRes))
        } else {
            a.dismissLoadingDialog()
        }
        if (s.showRefreshTooltip) {
            TooltipPopup.show(a.binding.refreshButton, TooltipKind.ANIME_REFRESH, Gravity.BOTTOM, null)
            val viewModel = a.viewModel
            IxveLioApplication.instance.putBooleanPref("IS_ANIME_REFRESH_TOOLTIP_SHOWED", true)
            // The tooltip is one-shot: clear the flag in the view model state
            while (true) {
                val stateFlow = viewModel.state
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, (value as AiHairUiState).copy(showRefreshTooltip = false))) break
            }
        }
        val waitSeconds = s.rateLimitSeconds
        if (waitSeconds != null) {
            val waitText = "${waitSeconds / 60}m${waitSeconds % 60}s"
            val builder = SpannableStringBuilder()
            val body = a.getString(R.string.popup_error_rate_limit_body, waitText)
            builder.append(body)
            val start = body.indexOf(waitText)
            val end = waitText.length + start
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val message = SpannedString(builder)
            val title = a.getString(R.string.popup_error_rate_limit_title)
            val dialog = ActionDialog()
            dialog.message = message
            dialog.title = title
            dialog.onPrimaryClick = ActionHandler(a, 18)
            dialog.onSecondaryClick = null
            dialog.isCancelable = false
            dialog.iconRes = R.drawable.ic_server_outage
            dialog.messageGravity = Gravity.CENTER
            dialog.dismissListener = null
            dialog.show(a.supportFragmentManager, null)
            val stateFlow = a.viewModel.state
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, (value as AiHairUiState).copy(rateLimitSeconds = null))) break
            }
        }
        val selectedStyle = s.selectedStyle
        a.binding.noneStyleView.isSelected = selectedStyle == null
        val styleController = a.styleController
        styleController.setStyles(s.styles)
        styleController.setSelectedStyle(selectedStyle?.styleId)
        a.binding.usageView.bind(s.usageCount, s.usageLimit)
        val editPath = selectedResult?.path.orEmpty()
        if (editPath.isNotEmpty()) {
            a.showPreview(editPath)
            a.binding.compareButton.setVisibility(View.VISIBLE)
            a.updatePreviewImage(a.binding.previewImage, Uri.fromFile(File(editPath)))
        } else {
            a.showPreview(s.originalPath)
            a.binding.compareButton.setVisibility(View.GONE)
            a.updatePreviewImage(a.binding.previewImage, Uri.fromFile(File(s.originalPath)))
        }
        val history = s.history
        a.binding.topBar.setUndoButtonEnabled(history.indexOf(selectedResult) > 0)
        a.binding.topBar.setRedoButtonEnabled(history.indexOf(selectedResult) < history.size - 1)
        a.binding.topBar.setBackButtonEnabled(selectedResult != null)
        val isPremiumStyle = !s.isProUser && selectedStyle?.isPresetPreviewAvailable.orFalse()
        a.binding.proBanner.setVisibility(if (isPremiumStyle) View.VISIBLE else View.GONE)
        a.binding.beforeAfterSlider.setVisibility(if (isPremiumStyle) View.VISIBLE else View.GONE)
        if (isPremiumStyle) {
            a.getWatermarkContainer().setVisibility(View.GONE)
        } else {
            a.getWatermarkContainer().setVisibility(if (a.viewModel.watermarkEnabled.value) View.VISIBLE else View.GONE)
        }
        val preview = selectedStyle?.proPresetPreviews?.firstOrNull()
        preview?.let { p ->
            a.binding.beforeAfterSlider.setImages(p.imageUrl.orEmpty(), p.resultUrl.orEmpty())
        }
        if (isPremiumStyle) {
            a.binding.bottomBar.setApplyButtonVisible(true)
            a.binding.bottomBar.setDoneButtonVisible(false)
        } else {
            a.binding.bottomBar.setApplyButtonVisible(false)
            a.binding.bottomBar.setDoneButtonVisible(true)
        }
        */
        return Unit
    }

    private fun updateTextInputUi(user: Any?, state: Any?): Any? {
        // Cut to build early (restore later): the tree's EditorTextInputActivity has DialogFragmentTextInputBinding and a TextInputUiState of other fields (colours as Int, fontPath); this case names font, outline*, the sliders' setValue and FontLoader.
        /*
        val s = user as TextInputUiState
        val a = receiver as EditorTextInputActivity
        a.fontController.setSelectedFont(s.font)
        val letterSpacing = s.letterSpacing
        a.binding.spacingSlider.setValue(letterSpacing)
        val lineHeightPercent = s.lineHeightPercent
        a.binding.lineHeightSlider.setValue(lineHeightPercent.toFloat())
        val alignment = s.alignment
        a.binding.alignLeft.setSelected(alignment == TextAlign.LEFT)
        a.binding.alignCenter.setSelected(alignment == TextAlign.CENTER)
        a.binding.alignRight.setSelected(alignment == TextAlign.RIGHT)
        val isBold = s.isBold
        a.binding.textBold.setSelected(isBold)
        val isItalic = s.isItalic
        a.binding.textItalic.setSelected(isItalic)
        val isUnderline = s.isUnderline
        a.binding.textUnderLine.setSelected(isUnderline)
        val isStrikethrough = s.isStrikethrough
        a.binding.textStrikeThrough.setSelected(isStrikethrough)
        val opacity = s.opacity
        a.binding.textOpacitySlider.setValue(opacity)
        val outlineColor = s.outlineColor
        a.strokeColorController.setSelectedItem(outlineColor)
        val outlineWidth = s.outlineWidth
        a.binding.strokeSizeSlider.setValue(outlineWidth)
        val outlineOpacity = s.outlineOpacity
        a.binding.strokeOpacitySlider.setValue(outlineOpacity)
        val shadowColor = s.shadowColor
        a.shadowColorController.setSelectedItem(shadowColor)
        val shadowOpacity = s.shadowOpacity
        a.binding.shadowOpacitySlider.setValue(shadowOpacity)
        val shadowBlur = s.shadowBlur
        a.binding.shadowBlurSlider.setValue(shadowBlur)
        val shadowAngle = s.shadowAngle
        a.binding.shadowAngleSlider.setValue(shadowAngle)
        val shadowDistance = s.shadowDistance
        a.binding.shadowDistanceSlider.setValue(shadowDistance)
        val face = FontLoader.load(s.font, a)
        val t = a.binding.edtText
        if (isBold && !isItalic) {
            t.setTypeface(face, Typeface.BOLD)
        } else if (isItalic && !isBold) {
            t.setTypeface(face, Typeface.ITALIC)
        } else if (isBold && isItalic) {
            t.setTypeface(face, Typeface.BOLD_ITALIC)
        } else {
            t.setTypeface(face)
        }
        // Letter spacing is in ems and the slider value is in tenths, so a value of 5 gives 0.5em.
        t.setLetterSpacing(letterSpacing / 10f)
        // This mapping follows the declaration order of TextAlign, so reordering that enum
        // silently changes the gravity. START and END follow layout direction.
        t.gravity = when (alignment.ordinal) {
            0 -> Gravity.START
            1 -> Gravity.END
            2 -> Gravity.CENTER
            else -> throw NoWhenBranchMatchedException()
        }
        // At 100% the view's current line height is stored as the baseline. Other percentages
        // scale from that stored value, so baseline 60 at 150 gives 90. The baseline has to be
        // captured at 100 before any other value is meaningful.
        if (lineHeightPercent == 100) {
            a.baseLineHeight = t.getLineHeight()
        } else {
            val standardLine = a.baseLineHeight * lineHeightPercent / 100
            UiUtils.setLineHeight(a.binding.edtText, standardLine)
        }
        // The paint flags are changed bitwise so that other flags survive. The underline bit is
        // cleared only when it is present.
        if (isUnderline) {
            t.setPaintFlags(t.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        } else if (t.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG > 0) {
            t.setPaintFlags(t.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
        }
        if (isStrikethrough) {
            t.setPaintFlags(t.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        } else if (t.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG > 0) {
            t.setPaintFlags(t.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }
        // A null textColor keeps the view's current colour, and the opacity step below then
        // recolours that.
        s.textColor?.let { fontColor ->
            a.textColorController.setSelectedItem(fontColor)
            a.binding.edtText.setTextColor(Color.parseColor(fontColor))
        }
        // Opacity is a 0..100 percentage applied as the alpha byte
        val alpha = (opacity * 2.55).toInt()
        // Worked value: opacity 50 gives alpha 127, so opaque white becomes 0x7FFFFFFF. This reads
        // the colour already on the view, so it must run after the text colour above is applied.
        // Opacity must stay within 0..100: 101 gives 257, which wraps to alpha 1 once shifted.
        val color = (alpha shl 24) or (t.getCurrentTextColor() and 0xffffff)
        t.setTextColor(color)
        t.setHintTextColor(color)
        t.outlineColor = outlineColor?.let { Color.parseColor(it) }
        t.outlineWidth = outlineWidth
        t.outlineOpacity = outlineOpacity
        t.invalidate()
        if (shadowColor != null) {
            // The same percentage-to-alpha step applied to the shadow. For example, shadowOpacity
            // 100 gives 255, a fully opaque shadow in the shadow colour's RGB.
            val shadowArgb = ((shadowOpacity * 2.55).toInt() shl 24) or (Color.parseColor(shadowColor) and 0xffffff)
            val rad = Math.toRadians(shadowAngle.toDouble())
            // The angle in degrees becomes an offset. 0° at distance 10 gives dx 10 and dy 0,
            // while 90° gives dx ≈ 0 and dy 10, which puts the shadow below the text because
            // screen y grows downward. Blur is in tenths, so 40 gives radius 4.
            t.setShadowLayer(
                shadowBlur / 10f,
                Math.cos(rad).toFloat() * shadowDistance,
                Math.sin(rad).toFloat() * shadowDistance,
                shadowArgb
            )
        } else {
            // A radius of 0 removes the shadow layer, so clearing shadowColor drops any shadow set
            // earlier.
            t.setShadowLayer(0f, 0f, 0f, 0)
        }
        */
        return Unit
    }

    /**
     * Only ErrorEvent is handled. Other events are ignored, as are errors when the host activity
     * is not a BaseActivity.
     */
    private fun handleCropEvent(user: Any?, state: Any?): Any? {
        val event = user as UiEvent
        val fragment = receiver as CropImageFragment
        if (event is ErrorEvent) {
            val host = fragment.activity as? BaseActivity
            if (host != null) {
                host.showNetworkErrorDialog(event.errorType, event.message, RetryAction(23, fragment, event)::invoke)
            }
        }
        return Unit
    }

    private fun updateEditBackgroundUi(user: Any?, state: Any?): Any? {
        // Cut to build early (restore later): the tree's EditBackgroundFragment binds vSnapPad / tabLayout / slider and its state has other fields; this case names editorView, typeTabs, valueSlider, opacity / blur, transformInfo and saveButton.
        /*
        val s = user as EditBackgroundUiModel
        val a = receiver as EditBackgroundFragment
        val originalBitmap = s.cutOut
        if (originalBitmap != null) {
            a.binding.editorView.setInitialImageBitmap(originalBitmap)
        }
        val backgroundTypeList = s.backgroundTypes ?: emptyList()
        val backgroundSelectionState = s.selectedBackground
        // The second element of the selection pair is the selected item id. It drives both the
        // list highlight and the editor background below.
        val backgroundType = backgroundSelectionState?.second as String?
        if (backgroundTypeList.isNotEmpty()) {
            // Tabs are rebuilt only when there are fewer tabs than types. An equal or larger tab
            // count is kept as is.
            if (a.binding.typeTabs.getTabCount() < backgroundTypeList.size) {
                a.binding.typeTabs.removeAllTabs()
                // Listeners are cleared before the rebuild so that repeated rebuilds don't stack
                // duplicate handlers.
                a.binding.typeTabs.selectedListeners.clear()
                for (type in backgroundTypeList) {
                    val tab = a.binding.typeTabs.newTab()
                    tab.setText(type.title)
                    a.binding.typeTabs.addTab(tab)
                }
                // The listener is attached after the tabs exist, so the automatic selection of the
                // first added tab never reaches it.
                a.binding.typeTabs.addTabSelectedListener(EditorEventHandler(a, 7))
            }
            val selectedTypeIndex = s.selectedTypeIndex
            if (a.binding.typeTabs.getSelectedTabPosition() != selectedTypeIndex) {
                a.binding.typeTabs.getTabAt(selectedTypeIndex)?.select()
            }
            // selectedTypeIndex must be a valid index here. getTabAt above returns null when it is
            // out of range, but this list access throws.
            val selectedBackgroundType = backgroundTypeList[selectedTypeIndex]
            val controller = a.backgroundController
            controller.setBackgroundType(selectedBackgroundType)
            controller.setSelectedItemId(backgroundType)
        }
        val opacity = s.opacity
        val blur = s.blur
        if (backgroundSelectionState != null) {
            val selL = backgroundSelectionState.first
            val selId = backgroundSelectionState.second as String
            // A colour background uses blur and the background transform, and a photo background
            // uses opacity. Any other type throws.
            if (selL is ColorBackground) {
                a.binding.editorView.setColorBackground(selId, blur, s.backgroundTransform ?: TransformInfo())
            } else {
                if (selL !is PhotoBackground) {
                    throw NoWhenBranchMatchedException()
                }
                a.binding.editorView.setPhotoBackground(selId, opacity)
            }
        }
        backgroundSelectionState?.first?.let {
            if (it is PhotoBackground) {
                a.binding.sliderLabel.setText(a.getString(R.string.edit_background_label_opacity))
                a.binding.valueSlider.setValue(opacity)
            } else {
                a.binding.sliderLabel.setText(a.getString(R.string.edit_background_label_blur))
                a.binding.valueSlider.setValue(blur)
            }
        }
        // If isSaved is set but savedUri is null, the flag stays set and nothing is shown.
        if (s.isSaved) {
            val savedUri = s.savedUri
            if (savedUri != null) {
                (a.activity as? ResultHost)?.showSaveResult(savedUri, "remove_background")
                val stateFlow = a.viewModel.state
                while (true) {
                    val value = stateFlow.value
                    // Clearing isSaved through CAS keeps a later emission from showing the save
                    // result again.
                    if (stateFlow.compareAndSet(value, (value as EditBackgroundUiModel).copy(isSaved = false))) break
                }
                val application = IxveLioApplication.instance
                val counterKey = vBGIzmZNTEC.noWUTytXceaI
                val count = application.getIntPref(counterKey) + 1
                IxveLioApplication.instance.putIntPref(counterKey, count)
            }
        }
        val message = s.message
        if (message != null) {
            val messageResValue = message.messageRes
            // A messageRes of 0 means no resource, and null is passed instead.
            val messageRes = if (messageResValue == 0) null else messageResValue
            // launchWhenStarted defers the call until the view lifecycle is at least STARTED. Each
            // emission launches a new coroutine.
            a.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                a.showStatusMessage(messageRes)
            }
        } else {
            a.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                a.hideStatusMessage()
            }
        }
        a.binding.editorView.objectLayerView.setTransformInfo(s.transformInfo ?: TransformInfo())
        a.updateActionButtons()
        // The button shows LIMIT when the feature is limited for this view model, and ENABLE
        // otherwise.
        val buttonState = if (PremiumViewModel.isLimitReached(a.viewModel, "editor_preview"))
            SaveButtonState.LIMIT else SaveButtonState.ENABLE
        a.binding.saveButton.setState(buttonState)
        a.binding.saveButton.setCounter(s.counter)
        */
        return Unit
    }

    private fun handleEditBackgroundEvent(user: Any?, state: Any?): Any? {
        val event = user as UiEvent
        val fragment = receiver as EditBackgroundFragment
        if (event is ErrorEvent) {
            val host = fragment.activity as? BaseActivity
            if (host != null) {
                host.showNetworkErrorDialog(event.errorType, event.message, RetryAction(24, fragment, event)::invoke)
            }
        }
        return Unit
    }

    /**
     * receiver and the incoming value must have the types the chosen branch casts to, or a
     * ClassCastException follows. Any kind outside 0..27 runs the restoration branch. The result
     * is always Unit.
     */
    override fun invoke(list: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val s = list as PhotoCollageState
                val a = receiver as PhotoCollageActivity
                val layoutMenu = a.binding.bottomMenu.layoutMenu
                layoutMenu.setSelectedRatioItem(s.ratio)
                val template = s.template
                layoutMenu.setSelectedTemplate(template)
                val background = s.background
                a.binding.bottomMenu.backgroundMenu.setBackground(background)
                val borderMenu = a.binding.bottomMenu.borderMenu
                val borderSize = s.borderWidth
                borderMenu.setBorderSize(borderSize)
                val cornerRadius = s.cornerRadius
                borderMenu.setCornerRadius(cornerRadius)
                val filter = s.filterState
                a.binding.bottomMenu.filterMenu.setSelectedFilter(filter?.filterItem)
                val adjustment = s.adjustState
                a.binding.bottomMenu.adjustMenu.setAdjust(adjustment)
                val frame = s.selectedItem
                if (frame != null) {
                    // The launch event is logged only when the menu goes from not visible to
                    // visible, so repeated emissions while editing a frame don't log again.
                    if (a.binding.frameEditMenu.getVisibility() != View.VISIBLE) {
                        val bundle = Bundle()
                        Analytics.get().logEvent("COLLAGE_FRAME_EDIT_LAUNCH", bundle)
                    }
                    a.binding.frameEditMenu.setVisibility(View.VISIBLE)
                } else {
                    // Leaving frame editing also hides the adjust and filter panels.
                    a.binding.frameEditMenu.setVisibility(View.GONE)
                    ViewVisibilityUtil.setVisible(a.binding.adjustLayout, false)
                    ViewVisibilityUtil.setVisible(a.binding.filterLayout, false)
                }
                val canvasView = a.binding.canvasView
                val layoutParams = canvasView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = s.ratio.dimensionRatio
                // The layout params are reassigned so that the new dimensionRatio is applied on
                // the next layout.
                canvasView.layoutParams = layoutParams
                // Without a template, the canvas keeps its previous configuration.
                if (template != null) {
                    canvasView.setBorderSize(borderSize)
                    canvasView.setCornerRadius(cornerRadius)
                    canvasView.setBackground(background)
                    canvasView.setTransforms(s.transforms)
                    canvasView.setSelectedItem(frame?.id)
                    canvasView.applyAdjustment(filter, adjustment)
                }
                a.binding.proBadge.setVisibility(
                    if (template?.requiredPro == true && !isUserSubscribedBlocking()) View.VISIBLE else View.GONE
                )
            }
            1 -> {
                val s = list as TopBarState
                val a = receiver as PhotoCollageActivity
                a.binding.topBar.setUndoButtonEnabled(s.isUndoAvailable)
                a.binding.topBar.setRedoButtonEnabled(s.isRedoAvailable)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as BackgroundMenuView).setBgImages(list as List<Nothing>)
            }
            3 -> {
                // Cut to build early (restore later): neither PickerController nor gallery.FontPickerResult is in the tree, and no screen builds this kind.
                /*
                (receiver as PickerController).render(list as FontPickerResult)
                */
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as PremiumViewModel).checkPurchases(list as List<Nothing>)
            }
            5 -> {
                val s = list as SkinState
                val a = receiver as AiSkinActivity
                when (s) {
                    SkinIdle -> {
                        a.binding.compareButton.setVisibility(View.GONE)
                        a.binding.placeholderView.setVisibility(View.VISIBLE)
                        a.dismissLoadingDialog()
                        (a.binding.bottomBar as EditorBottomBar).setButtonDoneEnabled(false)
                        a.binding.processingView.setVisibility(View.GONE)
                    }
                    is SkinReady -> {
                        a.binding.processingView.setVisibility(View.GONE)
                        a.skinFilter.setParams(s.params)
                        val faceMask = s.faceMask
                        // When a face mask is present, the mask filter is listed ahead of the skin
                        // filter. Without one, the skin filter runs alone.
                        if (faceMask != null) {
                            a.maskFilter.setMask(faceMask)
                            a.filterGroup = GroupFilter(listOf(a.maskFilter, a.skinFilter))
                        } else {
                            a.filterGroup = GroupFilter(listOf(a.skinFilter))
                        }
                        (a.binding.imageView as SnapGPUImageView).setFilter(a.filterGroup)
                        a.binding.compareButton.setVisibility(View.VISIBLE)
                        a.binding.placeholderView.setVisibility(View.GONE)
                        a.dismissLoadingDialog()
                        (a.binding.bottomBar as EditorBottomBar).setButtonDoneEnabled(true)
                    }
                    SkinProcessing -> {
                        a.binding.compareButton.setVisibility(View.GONE)
                        a.binding.placeholderView.setVisibility(View.VISIBLE)
                        a.binding.processingView.setVisibility(View.VISIBLE)
                        a.showLoadingWithTitle(a.getString(R.string.popup_ai_skin_processing_message))
                    }
                    SkinNoFace -> {
                        a.binding.processingView.setVisibility(View.GONE)
                        a.binding.compareButton.setVisibility(View.GONE)
                        a.binding.placeholderView.setVisibility(View.VISIBLE)
                        a.binding.faceGuideView.setVisibility(View.GONE)
                        a.binding.noFaceView.setVisibility(View.VISIBLE)
                        a.dismissLoadingDialog()
                        val bundle = Bundle()
                        // This is logged on every NoFace emission, not once per session.
                        Analytics.get().logEvent("SKIN_AI_NO_FACE_DETECTED", bundle)
                        (a.binding.bottomBar as EditorBottomBar).setButtonDoneEnabled(false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val s = list as SkinEffectState
                val a = receiver as AiSkinActivity
                when (s) {
                    SkinEffectIdle -> a.showLoadingWithTitle("")
                    is SkinEffectError -> {
                        a.dismissLoadingDialog()
                        a.showSaveResult(s.uri, "ai_skin")
                    }
                    SkinEffectDone.INSTANCE -> {
                    }
                    SkinEffectCancelled -> a.dismissLoadingDialog()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                RemoveBackgroundMainEditorFragment.handleUiEvent(receiver as RemoveBackgroundMainEditorFragment, list as UiEvent)
            }
            // Kinds 7 and 8 route to the same handler.
            8 -> {
                RemoveBackgroundMainEditorFragment.handleUiEvent(receiver as RemoveBackgroundMainEditorFragment, list as UiEvent)
            }
            9 -> {
                // Cut to build early (restore later): the tree's RemoveBackgroundMainEditorFragment shows the photo and mask from its view model's primary state (drawPhoto) and the brush in updateUi; this case names another version of its model and fragment (originalBitmap, isSaved / savedUri, viewModel.state, layoututil.EditorLayout, updateActionButtons).
                /*
                val s = list as MainEditorUiModel
                val editor = receiver as RemoveBackgroundMainEditorFragment
                val originalBitmap = s.originalBitmap
                if (originalBitmap != null) {
                    (editor.binding.editorView as RemoveBackgroundEditorView).setInitialImageBitmap(originalBitmap)
                    // The view is sized to the bitmap only after the bitmap is set on it.
                    EditorLayout.fitViewToBitmap(editor, editor.binding.editorView as RemoveBackgroundEditorView, originalBitmap)
                }
                val mask = s.maskBitmap
                if (mask != null) {
                    (editor.binding.editorView as RemoveBackgroundEditorView).setMaskBitmap(mask)
                }
                (editor.binding.editorView as RemoveBackgroundEditorView).setBrushMode(s.brushMode)
                (editor.binding.bottomBar as EditorBottomBar).setButtonDoneEnabled(s.originalBitmap != null)
                if (s.isSaved) {
                    val savedUri = s.savedUri
                    if (savedUri != null) {
                        val stateFlow = editor.viewModel.state
                        while (true) {
                            val value = stateFlow.value
                            // isSaved is cleared before the counter bump and the result screen, so
                            // a re-emission doesn't repeat either.
                            if (stateFlow.compareAndSet(value, (value as MainEditorUiModel).copy(isSaved = false))) break
                        }
                        val count = IxveLioApplication.instance.getIntPref("SAVED_REMOVE_BG_IMAGE_COUNT") + 1
                        IxveLioApplication.instance.putIntPref("SAVED_REMOVE_BG_IMAGE_COUNT", count)
                        (editor.activity as? ResultHost)?.showSaveResult(savedUri, "remove_background")
                    }
                }
                (editor.binding.bottomBar as EditorBottomBar).setButtonDoneEnabled(mask != null)
                // The Done button ends up following mask presence, because the later call replaces
                // the originalBitmap-based one above.
                editor.updateActionButtons()
                */
            }
            10 -> {
                val s = list as TextLayerState
                val a = receiver as MainEditorActivity
                val toolId = s.selectedService
                // Masks show only for the remove_text and remove_wire tools. Every other tool
                // hides the mask and its hint.
                if (toolId != "remove_text" && toolId != "remove_wire") {
                    a.binding.canvasView.setMaskVisible(false)
                    a.binding.maskHintView.setVisibility(View.GONE)
                } else {
                    if (s.loadingMessageRes != null) {
                        a.lifecycleScope.launch {
                            a.showProcessingMessage(s)
                        }
                    } else {
                        a.dismissLoadingDialog()
                    }
                    // The remove_wire tool reads wireMask, and remove_text reads textMask.
                    val textState = if (toolId == "remove_text") s.textEraseState else s.wireEraseState
                    when (textState) {
                        // Idle, empty and hidden masks are all treated alike and hide the overlay.
                        UnInitializedState.INSTANCE, EmptyState.INSTANCE, RemovedState.INSTANCE -> {
                            a.binding.canvasView.setMaskVisible(false)
                            a.binding.maskHintView.setVisibility(View.GONE)
                        }
                        is MaskScanned -> {
                            a.binding.canvasView.setMaskVisible(true)
                            a.binding.maskHintView.setVisibility(View.VISIBLE)
                            a.binding.canvasView.setMaskBitmap(textState.maskBitmap)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            11 -> {
                // Cut to build early (restore later): the tree's editor shows a scan's result through overlayController (showTopMessage); hintPopup and HintPopupBinding are not in the tree.
                /*
                val result = list as DetectionResult?
                val a = receiver as MainEditorActivity
                // A null result hides the popup. A non-null result shows it and refreshes the icon
                // and text. Without a popup, nothing happens.
                if (result != null) {
                    val hintPopup = a.hintPopup
                    if (hintPopup != null) {
                        hintPopup.setShowing(true)
                        val popupBinding = hintPopup.contentBinding as HintPopupBinding?
                        if (popupBinding != null) {
                            popupBinding.icon.setImageResource(result.iconRes)
                            // The text is resolved with the anchor's context, falling back to the
                            // parent view's context.
                            val context = hintPopup.anchorView?.context ?: hintPopup.parentView.context
                            popupBinding.message.setText(context.getString(result.textRes))
                        }
                    }
                } else {
                    a.hintPopup?.setShowing(false)
                }
                */
            }
            12 -> {
                // Cut to build early (restore later): the assistant menu (menuView.menuAssistant with its binding and controller), AiProcessingBinding and ShimmerLoadingView are not in the tree yet.
                /*
                val s = list as AssistantUiState
                val a = receiver as MainEditorActivity
                val assistantToolsView = a.binding.menuView.menuAssistant
                val effectRequest = s.effectRequest
                if (effectRequest != null) {
                    assistantToolsView.setLoadingVisible(true)
                    val assistantBinding = assistantToolsView.binding
                    // The default request shows a generic loading message. A specific request
                    // shows its own text instead and hides the view when that text is empty.
                    if (effectRequest == AssistantEffectDefault) {
                        assistantBinding.titleView.setVisibility(View.GONE)
                        val messageView = assistantBinding.messageView as TextView
                        messageView.setVisibility(View.VISIBLE)
                        messageView.setText(assistantToolsView.resources.getString(R.string.ai_suggest_tool_loading_message))
                    } else {
                        if (effectRequest !is AssistantEffectRequest) {
                            throw NoWhenBranchMatchedException()
                        }
                        val title = effectRequest.toMessage(assistantToolsView.resources)
                        assistantBinding.messageView.setVisibility(if (title.isNotEmpty()) View.VISIBLE else View.GONE)
                        (assistantBinding.messageView as TextView).setText(title)
                        assistantBinding.titleView.setVisibility(View.GONE)
                    }
                    val canvasView = a.binding.canvasView
                    (canvasView.binding.aiProcessingLayer as AiProcessingBinding).root.setVisibility(View.VISIBLE)
                    val shimmerView = canvasView.shimmerView
                    if (shimmerView != null) {
                        ShimmerLoadingView.start(shimmerView)
                    }
                } else {
                    assistantToolsView.setLoadingVisible(false)
                    val canvasView = a.binding.canvasView
                    (canvasView.binding.aiProcessingLayer as AiProcessingBinding).root.setVisibility(View.GONE)
                    val shimmerView = canvasView.shimmerView
                    if (shimmerView != null) {
                        // Stopping the shimmer marks it not running, removes its frame callback
                        // and resets startTime to 0.
                        shimmerView.isRunning = false
                        shimmerView.choreographer.removeFrameCallback(shimmerView)
                        shimmerView.startTime = 0L
                        shimmerView.invalidate()
                    }
                }
                val message = s.message
                if (message != null) {
                    a.binding.assistantLoadingView.setVisibility(View.VISIBLE)
                    val text = message.toMessage(assistantToolsView.resources)
                    val loadingDialog = a.loadingDialog
                    // With no dialog, a new loading dialog is shown. If one is attached, its text
                    // is updated in place. If one exists but isn't added, nothing changes.
                    if (loadingDialog == null) {
                        a.showLoadingWithTitle(text)
                    } else if (loadingDialog.isAdded) {
                        val dialog = a.loadingDialog
                        if (dialog != null) {
                            dialog.dialogBinding.messageText.setText(text)
                        }
                    }
                } else {
                    a.dismissLoadingDialog()
                    // The reference is dropped so that the next message creates a fresh dialog.
                    a.loadingDialog = null
                    a.binding.assistantLoadingView.setVisibility(View.GONE)
                }
                assistantToolsView.binding.retryContainer.setVisibility(if (s.showRetry) View.VISIBLE else View.GONE)
                val group = s.toolGroups ?: emptyList()
                val isLoading = s.isLoading
                // For example, 3 groups while not loading gives 1 column, 3 groups while loading
                // gives 2, and 4 or more groups always give 2.
                val spanCount = if (group.size < 4 && !isLoading) 1 else 2
                val layoutManager = assistantToolsView.layoutManager
                if (layoutManager.getSpanCount() != spanCount) {
                    layoutManager.setSpanCount(spanCount)
                }
                val controller = assistantToolsView.controller
                controller.setToolGroups(group)
                controller.setLoading(isLoading)
                assistantToolsView.setSelectedToolGroup(s.selectedToolGroup)
                */
            }
            13 -> {
                val s = list as TemplateListState
                val a = receiver as MainEditorActivity
                when (s) {
                    // The flag pairs are (false, true) for loading, (true, false) for refreshing
                    // and (false, false) once loaded. An empty result leaves the view as it was.
                    TemplatesLoading -> {
                        (a.binding.menuView.menuTemplate.binding.second as TemplateMenuLoadingView)
                            .setLoadingState(false, true)
                    }
                    is TemplatesLoaded -> {
                        val menu = a.binding.menuView.menuTemplate
                        (menu.binding.second as TemplateMenuLoadingView).setLoadingState(false, false)
                        menu.setTemplateCategories(s.categories)
                    }
                    TemplatesRefreshing -> {
                        (a.binding.menuView.menuTemplate.binding.second as TemplateMenuLoadingView)
                            .setLoadingState(true, false)
                    }
                    TemplatesEmpty -> {
                    }
                }
            }
            14 -> {
                // Cut to build early (restore later): EditorMenuView has no menuSticker with StickerTab tabs (its sticker list takes StickerTabItem).
                /*
                @Suppress("UNCHECKED_CAST") val stickerTabs = list as List<StickerTab>
                val a = receiver as MainEditorActivity
                // An empty list leaves the tabs untouched. Otherwise the recent tab always comes
                // first.
                if (stickerTabs.isNotEmpty()) {
                    val menuSticker = a.binding.menuView.menuSticker
                    val tabs = arrayListOf<StickerTab>(RecentStickerTab)
                    tabs.addAll(stickerTabs)
                    menuSticker.setTabs(com.android.billingclient.api.i_2(tabs))
                }
                */
            }
            15 -> {
                val s = list as EditorUiState
                val a = receiver as MainEditorActivity
                a.binding.canvasView.setPreviewImage(s.uri)
                a.updatePreviewImage(a.binding.canvasView, s.uri)
                val menuView = a.binding.menuView
                menuView.setReachLimit(s.usageLimited)
                menuView.setSelectedService(s.selectedService)
                val selectedTemplate = s.template
                menuView.menuTemplate.setRevertButtonEnabled(selectedTemplate != null)
                menuView.menuTemplate.setSelectedTemplate(selectedTemplate)
                a.showPreview(s.uri)
                a.binding.menuView.menuFilter.setFilterTabs(s.lutItems)
                val filterSelection = s.filterState
                a.binding.menuView.menuFilter.setSelectedFilter(filterSelection?.filterItem)
                // The slider stays up only if it was already open or adjusting. A state update
                // alone never opens it.
                val canAdjust = if (a.isAdjustingFilter || a.binding.controlBar.getVisibility() == View.VISIBLE) {
                    filterSelection?.filterItem?.canAdjust().orFalse()
                } else {
                    false
                }
                a.setIntensitySliderVisible(canAdjust)
                // The intensity value is synced whenever the filter is adjustable, even while the
                // slider is hidden.
                if (filterSelection?.filterItem?.canAdjust().orFalse()) {
                    a.binding.controlBar.value = filterSelection!!.filterValue
                }
                a.binding.menuView.menuAdjust.setAdjust(s.adjustState)
                val isPremiumFilter = filterSelection?.filterItem?.premium == true
                if (isPremiumFilter && !isUserSubscribedBlocking()) {
                    a.binding.proFilterBanner.setTitle(a.getString(R.string.pro_preset_banner_title_pro_filter))
                    a.binding.proFilterBanner.setUnlockButtonClickListener(ToolbarClickListener(a, 1))
                    a.binding.proFilterBanner.setVisibility(View.VISIBLE)
                } else {
                    a.binding.proFilterBanner.setVisibility(View.GONE)
                }
                val graphicView = a.binding.canvasView.binding.graphicView as EditorGraphicView
                // Selection is cleared on every emission.
                graphicView.clearSelection()
                val viewIds = s.viewIdsState?.viewIds ?: emptyList()
                // Remove views that are no longer in the state, then attach the missing ones
                val removedViews = graphicView.graphicContainer.children.toList()
                    .filter { !viewIds.contains(it.id) }
                for (view in removedViews) {
                    graphicView.graphicContainer.removeView(view)
                }
                // Missing ids are computed after the removals. Ids with no matching graphic view
                // are skipped, and the views that are found go to the end of the container.
                val missingIds = viewIds.filter { id ->
                    !graphicView.graphicContainer.children.toList().map { it.id }.contains(id)
                }
                for (id in missingIds) {
                    val view = graphicView.graphicViews.firstOrNull { it.id == id }
                    if (view != null) {
                        graphicView.graphicContainer.addView(view)
                    }
                }
                // Layers are updated in a coroutine that runs after the view changes above.
                a.lifecycleScope.launch {
                    a.updatePreviewBackground()
                }
            }
            16 -> {
                val s = list as TopBarState
                val a = receiver as MainEditorActivity
                val topBar = a.binding.topAppBar
                topBar.setUndoButtonEnabled(s.isUndoAvailable)
                topBar.setRedoButtonEnabled(s.isRedoAvailable)
                topBar.setSaveButtonState(s.saveButtonState)
                topBar.setSaveCount(s.saveCount)
                // The preview button appears only when there is something to undo.
                a.binding.compareButton.setVisibility(if (s.isUndoAvailable) View.VISIBLE else View.GONE)
            }
            17 -> {
                val s = list as SaveEventState
                val a = receiver as MainEditorActivity
                if (s.showSaveDonePopup) {
                    a.showSaveImageResult(s.saveResult, callback = null /* TemplateSelectionLambda(a, 5): cut to build early, TemplateSelectionLambda is in but its kind 5 is cut (ShareServices and MainEditorActivity's share members are not in the tree) */)
                    val stateFlow = a.viewModel.saveState
                    while (true) {
                        val value = stateFlow.value
                        val result = (value as SaveEventState).saveResult
                        // The result is kept and only shouldShow is cleared, so the dialog isn't
                        // reopened by a later emission.
                        if (stateFlow.compareAndSet(value, SaveEventState(result, false))) break
                    }
                }
            }
            18 -> {
                // Cut to build early (restore later): the tree's MelvoVanRemoveBackgroundMainEditorActivity binds rbEditor (setBitmaps) and has no editorView / fillButton; it shows this state itself.
                /*
                val s = list as MainEditorUiModel
                val a = receiver as MelvoVanRemoveBackgroundMainEditorActivity
                val originalBitmap = s.originalBitmap
                if (originalBitmap != null) {
                    a.binding.editorView.setInitialImageBitmap(originalBitmap)
                }
                val maskBitmap = s.maskBitmap
                if (maskBitmap != null) {
                    a.binding.editorView.setMaskBitmap(maskBitmap)
                }
                a.binding.editorView.setBrushMode(s.brushMode)
                // Fill is enabled only once a mask exists.
                a.binding.fillButton.isEnabled = maskBitmap != null
                */
            }
            19 -> return updateAiArtUi(list, p2)
            20 -> return updateAiHairUi(list, p2)
            21 -> {
                val s = list as CropUiState
                val a = receiver as CropActivity
                a.binding.cropMenu.setCropOptions(s.cropOptions)
                val selectedCrop = s.selectedCrop
                a.binding.cropMenu.setSelectedCrop(selectedCrop)
                val cropImageView = a.binding.cropImageView
                val rotatedDegrees = cropImageView.rotatedDegrees
                // Only the difference between the target rotation and rotatedDegrees is passed, so
                // an emission with an unchanged rotation passes 0.
                cropImageView.rotateImage(s.rotation - rotatedDegrees)
                val isFlipped = cropImageView.isFlippedHorizontally
                // The flip call is made only on a mismatch, so syncing the same state twice has no
                // further effect.
                if (s.isFlipped != isFlipped) {
                    cropImageView.flipImageHorizontally()
                }
                // Rotate and flip selections skip the option switch. Their effect comes from the
                // rotation and flip sync above.
                if (selectedCrop != RotateCrop && selectedCrop != FlipCrop) {
                    when (selectedCrop) {
                        is OriginalCrop -> {
                            cropImageView.resetCropRect()
                            val wholeImageRect = cropImageView.wholeImageRect
                            if (wholeImageRect != null) {
                                cropImageView.setAspectRatio(wholeImageRect.width(), wholeImageRect.height())
                            }
                        }
                        is FlipCrop -> cropImageView.flipImageHorizontally()
                        is RotateCrop -> cropImageView.rotateImage(90)
                        is FreeCrop -> cropImageView.setFixedAspectRatio(false)
                        is SquareCrop -> cropImageView.setAspectRatio(1, 1)
                        is PortraitCrop -> cropImageView.setAspectRatio(4, 5)
                        is StoryCrop -> cropImageView.setAspectRatio(9, 16)
                        is RatioCrop -> cropImageView.setAspectRatio(selectedCrop.ratioX, selectedCrop.ratioY)
                    }
                }
                val topBar = a.binding.topBar
                topBar.setUndoButtonEnabled(s.canUndo)
                topBar.setRedoButtonEnabled(s.canRedo)
            }
            22 -> {
                val a = receiver as CropActivity
                // The image is loaded asynchronously.
                a.binding.cropImageView.setImageUriAsync(list as Uri)
            }
            23 -> return updateTextInputUi(list, p2)
            24 -> {
                // Cut to build early (restore later): lists.ItemListHolder is not in the tree, and no screen builds this kind.
                /*
                @Suppress("UNCHECKED_CAST")
                (receiver as ItemListHolder).set(list as List<Nothing>)
                */
            }
            25 -> return handleCropEvent(list, p2)
            26 -> return updateEditBackgroundUi(list, p2)
            27 -> return handleEditBackgroundEvent(list, p2)
            else -> {
                val s = list as RestorationUiState
                val a = receiver as RestorationActivity
                a.binding.processingOverlay.setVisibility(if (s.isProcessing) View.VISIBLE else View.GONE)
                a.binding.processingLabel.setVisibility(if (s.isProcessing) View.VISIBLE else View.GONE)
                val loadingMessage = s.progressLoading
                if (loadingMessage != null) {
                    var title: String? = null
                    val messageResValue = loadingMessage.messageRes
                    // A messageRes of 0 means no resource, which gives an empty title.
                    val messageRes = if (messageResValue == 0) null else messageResValue
                    if (messageRes != null) {
                        title = a.getString(messageRes)
                    }
                    a.showLoadingWithTitle(title ?: "")
                } else {
                    a.dismissLoadingDialog()
                }
                val mediaType = s.tab
                if (mediaType == MediaType.IMAGE) {
                    a.showImageResult()
                } else if (a.supportFragmentManager.findFragmentByTag("RestorationVideoResultFragment") == null) {
                    a.supportFragmentManager.beginTransaction()
                        .replace(R.id.media_container, RestorationVideoResultFragment(), "RestorationVideoResultFragment")
                        .commitAllowingStateLoss()
                }
                val isImage = mediaType == MediaType.IMAGE
                // The button for the current mode is disabled, and the other mode's button is
                // enabled.
                a.binding.imageModeButton.setEnabled(!isImage)
                a.binding.videoModeButton.setEnabled(isImage)
                val resultPath = s.outputFilePath
                // Result actions appear only when the result path is non-empty.
                a.binding.resultActions.setVisibility(if (!resultPath.isNullOrEmpty()) View.VISIBLE else View.GONE)
            }
        }
        return Unit
    }
}
