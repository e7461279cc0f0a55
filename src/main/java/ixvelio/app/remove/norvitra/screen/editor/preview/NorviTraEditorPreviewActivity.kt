package ixvelio.app.remove.norvitra.screen.editor.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.View
import app.binding.ViewBindingFactory
import app.auth.IndexedLambda
import app.dispatch.DispatchLambda
import app.home.BaseActivity
import app.passport.PassportPreviewViewModel
import app.remove.support.NorviTraEditorPreviewBinding
import app.video.slider.SliderChangeListener
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustValueSetter
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustFilter
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import wm.AdjustableFilter
import wm.BrightnessFilter
import wm.ContrastFilter
import wm.ExposureFilter
import wm.SaturationFilter
import wm.ShadowFilter
import wm.SharpenFilter
import wm.TemperatureFilter

/**
 * The passport editor's preview: the photo (the intent's data) through the adjustments of its adjust menu, with the
 * slider. Written from its callers: ViewBindingFactory kind 1 (activity_passport_maker_editor_preview), IndexedLambda
 * kind 5 (the adjust menu, whose picks come back through AdjustCallback kind 5), DispatchLambda kind 18 (its view
 * model) and SliderChangeListener's passport action (the slider: the picked adjustment's value, the view model's
 * opacity). Nothing in the tree starts this screen.
 */
class NorviTraEditorPreviewActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 1).invoke() as NorviTraEditorPreviewBinding }

    override val viewModel: PassportPreviewViewModel by lazy(LazyThreadSafetyMode.NONE) { DispatchLambda(this, 18).invoke() as PassportPreviewViewModel }

    val adjustController by lazy(LazyThreadSafetyMode.NONE) { IndexedLambda(this, 5).invoke() as AdjustMenuEpoxyController }

    private var photo: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { finish() }
        photo = intent.data?.path?.let(BitmapFactory::decodeFile)
        // AdjustValueSetter's kinds: 0 brightness .. 6 sharpen; the first five on -100..100, shadow and sharpen 0..100.
        adjustController.items = listOf(
            adjustment(BrightnessFilter(), 0, R.drawable.ic_adjust_brightness, R.string.adjust_brightness, -100f),
            adjustment(ContrastFilter(), 1, R.drawable.ic_adjust_contrast, R.string.adjust_contrast, -100f),
            adjustment(SaturationFilter(), 2, R.drawable.ic_adjust_saturation, R.string.adjust_saturation, -100f),
            adjustment(ExposureFilter(), 3, R.drawable.ic_adjust_exposure, R.string.adjust_exposure, -100f),
            adjustment(TemperatureFilter(), 4, R.drawable.ic_adjust_temperature, R.string.adjust_temperature, -100f),
            adjustment(ShadowFilter(), 5, R.drawable.ic_adjust_shadow, R.string.adjust_shadow, 0f),
            adjustment(SharpenFilter(), 6, R.drawable.ic_adjust_sharpen, R.string.adjust_sharpen, 0f),
        )
        binding.rcvMenu.setController(adjustController)
        onAdjustmentPicked(null)
        binding.slider.addOnChangeListener(SliderChangeListener(this, 1))
    }

    override fun onInitViews() {
        c_2.K(viewModel.opacity, this) { render() }
    }

    private fun adjustment(filter: AdjustableFilter, kind: Int, icon: Int, title: Int, min: Float) =
        FilterItem(AdjustFilter(icon, title), min, 100f, 0f, AdjustValueSetter(filter, kind))

    /** AdjustCallback kind 5: the slider edits the picked adjustment, or (none picked) the result's opacity. */
    fun onAdjustmentPicked(item: FilterItem?) {
        binding.slider.valueFrom = item?.minValue ?: 0f
        binding.slider.valueTo = item?.maxValue ?: 100f
        binding.slider.value = item?.value ?: viewModel.opacity.value.toFloat().coerceIn(0f, 100f)
    }

    /** The photo through every adjustment's filter. */
    private fun render() {
        val filters = adjustController.items.mapNotNull { it.listener?.filter }
        val gpuImage = GPUImage(this).apply { setFilter(GPUImageFilterGroup(filters)) }
        binding.imageView.setImageBitmap(photo?.let { gpuImage.getBitmapWithFilterApplied(it) })
        binding.imageView.visibility = if (photo == null) View.INVISIBLE else View.VISIBLE
    }
}
