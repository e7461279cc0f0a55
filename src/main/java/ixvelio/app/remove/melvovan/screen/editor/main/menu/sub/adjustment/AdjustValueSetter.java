/*
 * Turns an integer slider value into a setting on one image filter, choosing the filter class and
 * a pair of bounds by the type code given at construction. Each branch passes the value and its
 * bounds to mapMid, stores the result on the filter, and calls apply with that result and the
 * filter's range. The shadow branch drives two settings, shadow and highlight, from a single
 * value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterAdjustment;

import wm.AdjustableFilter;
import wm.BrightnessFilter;
import wm.ContrastFilter;
import wm.ExposureFilter;
import wm.SaturationFilter;
import wm.SharpenFilter;
import wm.ShadowFilter;
import wm.TemperatureFilter;

public final class AdjustValueSetter extends FilterAdjustment {

    /**
     * Selects the branch: 0 brightness, 1 contrast, 2 saturation, 3 exposure, 4 temperature, 5
     * shadow, anything else sharpen; the filter must be of the matching class or the cast throws
     * ClassCastException.
     */
    public final int type;

    public AdjustValueSetter(AdjustableFilter filter, int type) {
        super(filter);
        this.type = type;
    }

    @Override
    public final void onValueChanged(int value) {
        switch (type) {
            case 0: {
                float brightness = mapMid(value, -1, 1);
                BrightnessFilter brightnessFilter = (BrightnessFilter) this.filter;
                brightnessFilter.current = brightness;
                brightnessFilter.apply(brightness, brightnessFilter.range);
                return;
            }
            case 1: {
                float contrast = mapMid(value, 0, 2);
                ContrastFilter contrastFilter = (ContrastFilter) this.filter;
                contrastFilter.current = contrast;
                contrastFilter.apply(contrast, contrastFilter.range);
                return;
            }
            case 2: {
                float saturation = mapMid(value, 0, 1);
                SaturationFilter saturationFilter = (SaturationFilter) this.filter;
                saturationFilter.current = saturation;
                saturationFilter.apply(saturation, saturationFilter.range);
                return;
            }
            case 3: {
                float exposure = mapMid(value, 0, 2);
                ExposureFilter exposureFilter = (ExposureFilter) this.filter;
                exposureFilter.current = exposure;
                exposureFilter.apply(exposure, exposureFilter.range);
                return;
            }
            case 4: {
                float temperature = mapMid(value, -4, 4);
                TemperatureFilter temperatureFilter = (TemperatureFilter) this.filter;
                temperatureFilter.current = temperature;
                temperatureFilter.apply(temperature, temperatureFilter.range);
                return;
            }
            case 5: {
                float highValue;
                float shadowValue;
                // The slider is inverted for shadows, so value 100 reaches mapMid as 0 and value 0
                // as 100.
                shadowValue = mapMid(100 - value, 0, 1);
                // The highlight follows the shadow at a fixed 0.45 above it, so one slider moves
                // both; a shadow of 0.2 gives a highlight of 0.65.
                highValue = shadowValue + 0.45f;
                final ShadowFilter shadowFilter = (ShadowFilter) this.filter;
                shadowFilter.shadowValue = shadowValue;
                shadowFilter.apply(shadowValue, shadowFilter.shadowRange);
                shadowFilter.highlightValue = highValue;
                shadowFilter.apply(highValue, shadowFilter.highlightRange);
                return;
            }
            // Reached for type 6 and any other code; sharpen goes through setValue instead of a
            // field write plus apply.
            default: {
                SharpenFilter sharpenFilter = (SharpenFilter) this.filter;
                sharpenFilter.setValue(mapMid(value, 0, 10000));
            }
        }
    }
}
