package app.editor

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSetting
import kotlinx.coroutines.flow.MutableStateFlow
import wm.BrightnessFilter
import wm.ContrastFilter
import wm.ExposureFilter
import wm.SaturationFilter
import wm.ShadowFilter
import wm.SharpenFilter
import wm.TemperatureFilter

/**
 * The main editor's adjustments, each driving its filter (AdjustValueSetter's kinds: brightness,
 * contrast, saturation, exposure, temperature, shadow, sharpen), in the adjust menu's order. Mask 0x30
 * gives a -100..100 slider, 0x20 a 0..100 one.
 */
class AdjustmentStore {
    val adjustments = MutableStateFlow(
        listOf(
            AdjustmentSetting("brightness", BrightnessFilter(), R.string.adjust_brightness, R.drawable.ic_adjust_brightness, 0f, 0x30),
            AdjustmentSetting("contrast", ContrastFilter(), R.string.adjust_contrast, R.drawable.ic_adjust_contrast, 0f, 0x30),
            AdjustmentSetting("saturation", SaturationFilter(), R.string.adjust_saturation, R.drawable.ic_adjust_saturation, 0f, 0x30),
            AdjustmentSetting("exposure", ExposureFilter(), R.string.adjust_exposure, R.drawable.ic_adjust_exposure, 0f, 0x30),
            AdjustmentSetting("temperature", TemperatureFilter(), R.string.adjust_temperature, R.drawable.ic_adjust_temperature, 0f, 0x30),
            AdjustmentSetting("shadow", ShadowFilter(), R.string.adjust_shadow, R.drawable.ic_adjust_shadow, 0f, 0x20),
            AdjustmentSetting("sharpen", SharpenFilter(), R.string.adjust_sharpen, R.drawable.ic_adjust_sharpen, 0f, 0x20),
        )
    )
}
