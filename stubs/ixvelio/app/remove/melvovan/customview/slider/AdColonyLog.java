// Stand-in for Material Components' BaseSlider (an Android-only AAR) as R8 renamed it into the app's
// slider package: the single-thumb Slider stand-in with BaseSlider's state (values, range, step,
// thumb, halo, ticks, track paints) and hooks its app subclass (MiddleSlider) overrides. It draws
// the inactive track, the active part from getActiveRange() and the thumb.
package ixvelio.app.remove.melvovan.customview.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import app.facebook.util.h_2;

/**
 * Draws a one-thumb slider from Slider's own value and range, and keeps BaseSlider's styling state
 * in fields for a subclass to set and for onDraw to read.
 */
public class AdColonyLog extends Slider {
    /** BaseSlider's accessibility helper: w = requestKeyboardFocusForVirtualView. */
    public static final class TouchHelper {
        int focused = -1;

        /**
         * This only records the index, while the library's helper also moves accessibility focus
         * to that virtual view.
         */
        public void w(int index) {
            focused = index;
        }
    }

    protected float valueFrom;
    // No initialisers on the range: the Slider constructor sets them (from the layout) through the subclass first.
    protected float valueTo;
    protected float stepSize;
    /** The one thumb's value, read live from the slider. */
    protected final List<Float> values = new AbstractList<Float>() {
        @Override
        public Float get(int index) {
            if (index != 0) throw new IndexOutOfBoundsException();
            return sliderValue();
        }

        @Override
        public int size() {
            return 1;
        }
    };
    protected int activeThumbIndex = -1;
    protected int focusedThumbIndex;
    protected int haloRadius;
    protected ColorStateList haloTintList = ColorStateList.valueOf(0x3F2962FF);
    protected int labelBehavior;
    protected final h_2 thumbDrawable = new h_2();
    protected int thumbRadius;
    protected int tickActiveRadius;
    protected ColorStateList tickActiveTintList = ColorStateList.valueOf(0xFF2962FF);
    protected int tickInactiveRadius;
    protected ColorStateList tickInactiveTintList = ColorStateList.valueOf(0xFFBDBDBD);
    protected ColorStateList trackActiveTintList = ColorStateList.valueOf(0xFF2962FF);
    protected int trackHeight = 4;
    protected ColorStateList trackInactiveTintList = ColorStateList.valueOf(0xFFBDBDBD);
    protected int trackSidePadding;
    protected int trackWidth;
    protected Drawable customThumbDrawable;
    protected final List<Drawable> customThumbDrawables = new ArrayList<>();
    protected final TouchHelper touchHelper = new TouchHelper();
    protected final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected LabelFormatter labelFormatter;
    protected boolean needsUpdate;
    protected final Paint tickActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint tickInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean tickVisible;
    protected final Paint trackActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint trackInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdColonyLog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        trackActivePaint.setColor(trackActiveTintList.getDefaultColor());
        trackInactivePaint.setColor(trackInactiveTintList.getDefaultColor());
        trackActivePaint.setStrokeWidth(trackHeight);
        trackInactivePaint.setStrokeWidth(trackHeight);
        thumbDrawable.m(ColorStateList.valueOf(0xFF2962FF));
    }

    private float sliderValue() {
        return super.getValue();
    }

    public List<Float> getValues() {
        return values;
    }

    /** Sets the one thumb to the first value given. */
    public void setValues(Float... newValues) {
        // Values after the first are dropped, and an empty array throws
        // ArrayIndexOutOfBoundsException; BaseSlider keeps every value and rejects an empty list
        // with IllegalArgumentException.
        super.setValue(newValues[0]);
    }

    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** A value's place along the track, 0 at the start and 1 at the end (mirrored right to left). */
    public float valueToPosition(float value) {
        float span = getValueTo() - getValueFrom();
        float position = span == 0f ? 0f : (value - getValueFrom()) / span;
        return isRtl() ? 1f - position : position;
    }

    /** The active part of the track, as two positions (see valueToPosition): from the start to the value. */
    public float[] getActiveRange() {
        float start = valueToPosition(getValueFrom());
        float end = valueToPosition(getValue());
        return isRtl() ? new float[]{end, start} : new float[]{start, end};
    }

    public void applyCustomThumb(Drawable drawable) {
        int size = thumbRadius * 2;
        drawable.setBounds(0, 0, size, size);
    }

    public int withHaloAlpha(ColorStateList colorStateList) {
        return colorStateList.getColorForState(getDrawableState(), colorStateList.getDefaultColor());
    }

    public void refreshLayers() {
        requestLayout();
        invalidate();
    }

    /**
     * This stores the radius without the redraw the library's setter triggers. The other radius,
     * height and tint setters below do the same, except the track tints, which also recolour a
     * paint.
     */
    public void setHaloRadius(int radius) {
        haloRadius = radius;
    }

    public void setHaloTintList(ColorStateList tint) {
        haloTintList = tint;
    }

    public void setLabelBehavior(int behavior) {
        labelBehavior = behavior;
    }

    public void setThumbElevation(float elevation) {
        thumbDrawable.l(elevation);
    }

    public void setThumbRadius(int radius) {
        thumbRadius = radius;
    }

    public void setThumbStrokeColor(ColorStateList color) {
        thumbDrawable.q(color);
    }

    public void setThumbStrokeWidth(float width) {
        thumbDrawable.r(width);
    }

    public void setTickActiveRadius(int radius) {
        tickActiveRadius = radius;
    }

    public void setTickActiveTintList(ColorStateList tint) {
        tickActiveTintList = tint;
    }

    public void setTickInactiveRadius(int radius) {
        tickInactiveRadius = radius;
    }

    public void setTickInactiveTintList(ColorStateList tint) {
        tickInactiveTintList = tint;
    }

    public void setTrackActiveTintList(ColorStateList tint) {
        trackActiveTintList = tint;
        trackActivePaint.setColor(tint.getDefaultColor());
    }

    public void setTrackHeight(int height) {
        trackHeight = height;
    }

    public void setTrackInactiveTintList(ColorStateList tint) {
        trackInactiveTintList = tint;
        trackInactivePaint.setColor(tint.getDefaultColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getPaddingLeft() + trackSidePadding;
        float width = getWidth() - getPaddingRight() - trackSidePadding - left;
        trackWidth = (int) width;
        canvas.drawLine(left, y, left + width, y, trackInactivePaint);
        float[] range = getActiveRange();
        canvas.drawLine(left + range[0] * width, y, left + range[1] * width, y, trackActivePaint);
        float x = left + valueToPosition(getValue()) * width;
        float radius = thumbRadius > 0 ? thumbRadius : getHeight() / 4f;
        Drawable thumb = customThumbDrawable != null ? customThumbDrawable : thumbDrawable;
        thumb.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        thumb.draw(canvas);
    }
}
