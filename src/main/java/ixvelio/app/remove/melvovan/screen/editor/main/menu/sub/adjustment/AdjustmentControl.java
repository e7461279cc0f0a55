/*
 * Describes one adjustment slider: its label, group, order, range, default and current value, plus
 * the FilterAdjustment that forwards changes to an image filter. The constructor resolves
 * defaulted arguments from a bit mask, starts value at the default, and builds an
 * AdjustValueSetter whose type code matches the filter's class. setValue stores the float and
 * converts it to a whole-number percentage of the range before passing it to the adjuster.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterAdjustment;

import wm.AdjustableFilter;
import wm.BrightnessFilter;
import wm.ContrastFilter;
import wm.ExposureFilter;
import wm.SaturationFilter;
import wm.ShadowFilter;
import wm.SharpenFilter;
import wm.TemperatureFilter;

public final class AdjustmentControl {

    /**
     * Null when the filter is none of the seven handled classes; setValue then only stores the
     * value.
     */
    public final FilterAdjustment adjuster;
    public final String label;
    public final int group;
    public final int order;
    public final float rangeMax;
    public final float offset;
    public final float rangeMin;
    public final float defaultValue;
    public float value;

    public final void setValue(float value) {
        this.value = value;
        // Linear position within rangeMin..rangeMax, truncated toward zero by the cast; with
        // -100..100 a value of 25 gives (125/200)*100 = 62.5, so 62. Values outside the range give
        // results below 0 or above 100, and a zero-width range yields a float infinity or NaN,
        // which the cast turns into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        final int percent = (int) (((value - rangeMin) / (rangeMax - rangeMin)) * 100);
        final FilterAdjustment adjuster = this.adjuster;
        if (adjuster != null) {
            adjuster.onValueChanged(percent);
        }
    }

    public AdjustmentControl(
            String label,
            AdjustableFilter filter,
            int group,
            int order,
            float rangeMax,
            float defaultValue,
            int defaultsMask
    ) {
        // Bits in defaultsMask mark arguments that fall back to their defaults
        if ((defaultsMask & 32) != 0) {
            // Bit 32 replaces the passed rangeMax with 100, and bit 64 below replaces the passed
            // default with 0.
            rangeMax = 100.0f;
        }
        if ((defaultsMask & 64) != 0) {
            defaultValue = 0.0f;
        }
        // There is no rangeMin parameter: bit 16 picks -100 and its absence picks 0, so mask 48
        // gives a -100..100 range.
        float rangeMin = (defaultsMask & 16) != 0 ? -100.0f : 0.0f;
        // Checked from TemperatureFilter down to ShadowFilter; the first matching class decides
        // the type code, and any other filter leaves the adjuster null.
        this.adjuster =
                filter instanceof TemperatureFilter ? (new AdjustValueSetter(
                        (TemperatureFilter) filter,
                        4
                )) :
                        (filter instanceof ContrastFilter ?
                                (new AdjustValueSetter(
                                        (ContrastFilter) filter,
                                        1
                                )) :
                                (filter instanceof BrightnessFilter ?
                                        (new AdjustValueSetter(
                                                (BrightnessFilter) filter,
                                                0
                                        )) :
                                        (filter instanceof ExposureFilter ?
                                                (new AdjustValueSetter(
                                                        (ExposureFilter) filter,
                                                        3
                                                )) :
                                                (filter instanceof SaturationFilter ?
                                                        (new AdjustValueSetter(
                                                                (SaturationFilter) filter,
                                                                2
                                                        )) :
                                                        (filter instanceof SharpenFilter ?
                                                                (new AdjustValueSetter(
                                                                        (SharpenFilter) filter,
                                                                        6
                                                                )) :
                                                                (filter instanceof ShadowFilter ?
                                                                        (new AdjustValueSetter(
                                                                                (ShadowFilter) filter,
                                                                                5
                                                                        )) :
                                                                        null))))));
        this.label = label;
        this.group = group;
        this.order = order;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.defaultValue = defaultValue;
        this.offset = 0.0f;
        // The adjuster is not called here, so the filter is untouched until the first setValue.
        this.value = defaultValue;
    }
}
