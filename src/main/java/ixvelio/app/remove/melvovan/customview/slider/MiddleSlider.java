/*
 * A slider whose active track runs from a starting value, captured at construction, to the current
 * value, so the track can fill toward either side of a middle point. The constructor reads an
 * optional value attribute from XML before it fixes initialValue, and getActiveRange uses that
 * pivot on every call. Most setters write an inherited field, update the matching Paint or the
 * thumb drawable, and then invalidate, post an invalidate or refresh layers. Many of them return
 * early when the new value equals the old one. setStepSize, setValueFrom and setValueTo all raise
 * the same needsUpdate flag.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.google.android.material.slider.LabelFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.remove.support.c0_2;

import app.facebook.util.h_2;

public class MiddleSlider extends AdColonyLog {
    /**
     * Fixed at construction, this is the pivot for getActiveRange; later setValue calls do not
     * move it.
     */
    public final float initialValue;

    public MiddleSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only android.R.attr.value is requested, so index 0 of the returned array refers to that
        // attribute.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.value});
        if (obtainStyledAttributes.hasValue(0)) {
            setValue(obtainStyledAttributes.getFloat(0, 0.0F));
        }
        // This is read after the optional setValue, so an XML value, when present, becomes the
        // pivot; otherwise the pivot is whatever getValue returns at this point.
        this.initialValue = getValue();
        // The TypedArray is recycled once the float has been read and must not be used afterwards.
        obtainStyledAttributes.recycle();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports the view to accessibility services under the SeekBar class name.
        return SeekBar.class.getName();
    }

    // The active track runs from the initial value to the current value,
    // unless the initial value is at or below the start of the range.
    @Override
    public float[] getActiveRange() {
        float valueFrom2 = getValueFrom();
        float f = this.initialValue;
        // Example with a range of 0 to 100: an initialValue of 0 lands here and the track behaves
        // like an ordinary slider, while an initialValue of 50 skips to the two-point path below.
        if (f <= valueFrom2) {
            float floatValue = ((Float) Collections.max(getValues())).floatValue();
            float floatValue2 = ((Float) Collections.min(getValues())).floatValue();
            // With one value the track starts at valueFrom; with several thumbs it starts at the
            // smallest value, so the track spans from the minimum to the maximum.
            float valueToPosition = valueToPosition(values.size() == 1 ? this.valueFrom : floatValue2);
            float valueToPosition2 = valueToPosition(floatValue);
            // In right-to-left layouts the two positions are returned in swapped order.
            if (isRtl()) {
                return new float[]{valueToPosition2, valueToPosition};
            }
            return new float[]{valueToPosition, valueToPosition2};
        }
        // Example: an initialValue of 50 and a value of 20 give a min of 20 and a max of 50, so
        // the track covers the positions of 20 to 50; a value of 80 would give 50 to 80.
        List asList = Arrays.asList(new Float[]{Float.valueOf(f), Float.valueOf(getValue())});
        float floatValue3 = ((Float) Collections.max(asList)).floatValue();
        float valueToPosition3 = valueToPosition(((Float) Collections.min(asList)).floatValue());
        float valueToPosition4 = valueToPosition(floatValue3);
        if (isRtl()) {
            return new float[]{valueToPosition4, valueToPosition3};
        }
        return new float[]{valueToPosition3, valueToPosition4};
    }

    public int getActiveThumbIndex() {
        return this.activeThumbIndex;
    }

    public int getFocusedThumbIndex() {
        return this.focusedThumbIndex;
    }

    public int getHaloRadius() {
        return this.haloRadius;
    }

    public ColorStateList getHaloTintList() {
        return this.haloTintList;
    }

    public int getLabelBehavior() {
        return this.labelBehavior;
    }

    public float getStepSize() {
        return this.stepSize;
    }

    public float getThumbElevation() {
        return this.thumbDrawable.a_5.m;
    }

    public int getThumbRadius() {
        return this.thumbRadius;
    }

    public ColorStateList getThumbStrokeColor() {
        return this.thumbDrawable.a_5.d;
    }

    public float getThumbStrokeWidth() {
        return this.thumbDrawable.a_5.j;
    }

    public ColorStateList getThumbTintList() {
        return this.thumbDrawable.a_5.c;
    }

    public int getTickActiveRadius() {
        return this.tickActiveRadius;
    }

    public ColorStateList getTickActiveTintList() {
        return this.tickActiveTintList;
    }

    public int getTickInactiveRadius() {
        return this.tickInactiveRadius;
    }

    public ColorStateList getTickInactiveTintList() {
        return this.tickInactiveTintList;
    }

    public ColorStateList getTickTintList() {
        // Returns the shared list only when the inactive and active tick lists are equal;
        // otherwise it throws IllegalStateException, so callers must read the two lists
        // separately.
        if (this.tickInactiveTintList.equals(this.tickActiveTintList)) {
            return this.tickActiveTintList;
        }
        throw new IllegalStateException("The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead.");
    }

    public ColorStateList getTrackActiveTintList() {
        return this.trackActiveTintList;
    }

    public int getTrackHeight() {
        return this.trackHeight;
    }

    public ColorStateList getTrackInactiveTintList() {
        return this.trackInactiveTintList;
    }

    public int getTrackSidePadding() {
        return this.trackSidePadding;
    }

    public ColorStateList getTrackTintList() {
        // Same rule as getTickTintList, applied to the inactive and active track lists.
        if (this.trackInactiveTintList.equals(this.trackActiveTintList)) {
            return this.trackActiveTintList;
        }
        throw new IllegalStateException("The inactive and active parts of the track are different colors. Use the getInactiveTrackColor() and getActiveTrackColor() methods instead.");
    }

    public int getTrackWidth() {
        return this.trackWidth;
    }

    public float getValue() {
        // Reads the first entry of getValues, which is the single-thumb value that setValue
        // writes.
        return ((Float) getValues().get(0)).floatValue();
    }

    public float getValueFrom() {
        return this.valueFrom;
    }

    public float getValueTo() {
        return this.valueTo;
    }

    public void setCustomThumbDrawable(int i) {
        setCustomThumbDrawable(getResources().getDrawable(i));
    }

    public void setCustomThumbDrawable(Drawable drawable) {
        // Calls mutate and then builds a new Drawable from the mutated constant state;
        // applyCustomThumb and any later re-sizing act on that new instance.
        Drawable newDrawable = drawable.mutate().getConstantState().newDrawable();
        applyCustomThumb(newDrawable);
        this.customThumbDrawable = newDrawable;
        // Clearing the per-thumb list leaves this single drawable as the only stored custom thumb.
        this.customThumbDrawables.clear();
        postInvalidate();
    }

    public void setFocusedThumbIndex(int i) {
        // Valid indexes run from 0 to values.size() - 1, so with two values only 0 and 1 pass.
        if (i < 0 || i >= this.values.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        this.focusedThumbIndex = i;
        this.touchHelper.w(i);
        postInvalidate();
    }

    @Override
    public void setHaloRadius(int i) {
        // An equal radius does nothing. With a RippleDrawable background the ripple is resized
        // directly; otherwise a redraw is posted.
        if (i != this.haloRadius) {
            this.haloRadius = i;
            Drawable background = getBackground();
            if ((getBackground() instanceof RippleDrawable) && (background instanceof RippleDrawable)) {
                ((RippleDrawable) background).setRadius(this.haloRadius);
            } else {
                postInvalidate();
            }
        }
    }

    public void setHaloRadiusResource(int i) {
        setHaloRadius(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setHaloTintList(ColorStateList colorStateList) {
        // The lists are compared with equals, so an equal list does nothing, and a null argument
        // throws NullPointerException here.
        if (!colorStateList.equals(this.haloTintList)) {
            this.haloTintList = colorStateList;
            Drawable background = getBackground();
            if ((getBackground() instanceof RippleDrawable) && (background instanceof RippleDrawable)) {
                ((RippleDrawable) background).setColor(colorStateList);
            } else {
                Paint paint = this.haloPaint;
                paint.setColor(withHaloAlpha(colorStateList));
                // setColor also sets the alpha, so setAlpha must come after it to force 63 out of
                // 255, whatever alpha withHaloAlpha produced.
                paint.setAlpha(63);
                invalidate();
            }
        }
    }

    @Override
    public void setLabelBehavior(int i) {
        if (this.labelBehavior != i) {
            this.labelBehavior = i;
            requestLayout();
        }
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
    }

    public void setStepSize(float f) {
        // Negative sizes throw, zero is accepted, and an unchanged size does nothing.
        if (f < 0.0F) {
            float f2 = this.valueFrom;
            float f3 = this.valueTo;
            String m = com.google.android.gms.internal.measurement.a_2.f(new StringBuilder("The stepSize(").append(f).append(") must be 0, or a factor of the valueFrom(").append(f2).append(")-valueTo("), f3, ") range");
            throw new IllegalArgumentException(m);
        } else if (this.stepSize != f) {
            this.stepSize = f;
            // Raises needsUpdate, the same flag that setValueFrom and setValueTo set, and then
            // posts a redraw.
            this.needsUpdate = true;
            postInvalidate();
        }
    }

    @Override
    public void setThumbElevation(float f) {
        this.thumbDrawable.l(f);
    }

    public void setThumbElevationResource(int i) {
        setThumbElevation(getResources().getDimension(i));
    }

    @Override
    public void setThumbRadius(int i) {
        // Acts only when the radius changes; the shape is rebuilt with the new radius before any
        // custom thumbs are re-applied.
        if (i != this.thumbRadius) {
            this.thumbRadius = i;
            h_2 shapeState = this.thumbDrawable;
            c0_2 builder = new c0_2();
            builder.d(this.thumbRadius);
            shapeState.setShapeAppearanceModel(builder.a());
            // The thumb drawable is sized as a square twice the radius on each side, so a radius
            // of 12 gives bounds from 0,0 to 24,24.
            int i2 = this.thumbRadius * 2;
            shapeState.setBounds(0, 0, i2, i2);
            // Both the single custom thumb and every entry in customThumbDrawables go through
            // applyCustomThumb again after the thumb drawable's bounds change.
            Drawable drawable = this.customThumbDrawable;
            if (drawable != null) {
                applyCustomThumb(drawable);
            }
            for (Drawable applyCustomThumb : (List<Drawable>) this.customThumbDrawables) {
                applyCustomThumb(applyCustomThumb);
            }
            // refreshLayers runs once, after all custom thumbs have been re-applied.
            refreshLayers();
        }
    }

    public void setThumbRadiusResource(int i) {
        setThumbRadius(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setThumbStrokeColor(ColorStateList colorStateList) {
        this.thumbDrawable.q(colorStateList);
        postInvalidate();
    }

    public void setThumbStrokeColorResource(int i) {
        // A resource id of 0 is ignored, so passing 0 leaves the stroke colour unchanged;
        // setThumbStrokeWidthResource follows the same rule.
        if (i != 0) {
            setThumbStrokeColor(s3.h_2.getColorStateList(getContext(), i));
        }
    }

    @Override
    public void setThumbStrokeWidth(float f) {
        this.thumbDrawable.r(f);
        postInvalidate();
    }

    public void setThumbStrokeWidthResource(int i) {
        if (i != 0) {
            setThumbStrokeWidth(getResources().getDimension(i));
        }
    }

    public void setThumbTintList(ColorStateList colorStateList) {
        h_2 shapeState = this.thumbDrawable;
        // Compares against the thumb drawable's current list, and sets the list and invalidates
        // only when they differ.
        if (!colorStateList.equals(shapeState.a_5.c)) {
            shapeState.m(colorStateList);
            invalidate();
        }
    }

    @Override
    public void setTickActiveRadius(int i) {
        if (this.tickActiveRadius != i) {
            this.tickActiveRadius = i;
            // The tick stroke width is the diameter, so an active radius of 3 gives a 6-pixel
            // stroke; inactive ticks use the same rule.
            this.tickActivePaint.setStrokeWidth((float) (this.tickActiveRadius * 2));
            refreshLayers();
        }
    }

    @Override
    public void setTickActiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.tickActiveTintList)) {
            this.tickActiveTintList = colorStateList;
            this.tickActivePaint.setColor(withHaloAlpha(colorStateList));
            invalidate();
        }
    }

    @Override
    public void setTickInactiveRadius(int i) {
        if (this.tickInactiveRadius != i) {
            this.tickInactiveRadius = i;
            this.tickInactivePaint.setStrokeWidth((float) (this.tickInactiveRadius * 2));
            refreshLayers();
        }
    }

    @Override
    public void setTickInactiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.tickInactiveTintList)) {
            this.tickInactiveTintList = colorStateList;
            this.tickInactivePaint.setColor(withHaloAlpha(colorStateList));
            invalidate();
        }
    }

    public void setTickTintList(ColorStateList colorStateList) {
        // Sets the inactive list and then the active one; each setter skips its own update when
        // its list already matches.
        setTickInactiveTintList(colorStateList);
        setTickActiveTintList(colorStateList);
    }

    public void setTickVisible(boolean z) {
        if (this.tickVisible != z) {
            this.tickVisible = z;
            postInvalidate();
        }
    }

    @Override
    public void setTrackActiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.trackActiveTintList)) {
            this.trackActiveTintList = colorStateList;
            this.trackActivePaint.setColor(withHaloAlpha(colorStateList));
            invalidate();
        }
    }

    @Override
    public void setTrackHeight(int i) {
        if (this.trackHeight != i) {
            this.trackHeight = i;
            // The track height becomes the stroke width of both the inactive and active paints, so
            // both parts of the track are drawn equally thick.
            this.trackInactivePaint.setStrokeWidth((float) this.trackHeight);
            this.trackActivePaint.setStrokeWidth((float) this.trackHeight);
            refreshLayers();
        }
    }

    @Override
    public void setTrackInactiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.trackInactiveTintList)) {
            this.trackInactiveTintList = colorStateList;
            this.trackInactivePaint.setColor(withHaloAlpha(colorStateList));
            invalidate();
        }
    }

    public void setTrackTintList(ColorStateList colorStateList) {
        setTrackInactiveTintList(colorStateList);
        setTrackActiveTintList(colorStateList);
    }

    public void setValue(float f) {
        // Passes the single value to setValues as a Float.
        setValues(Float.valueOf(f));
    }

    public void setValueFrom(float f) {
        // There is no equality check here, so every call sets needsUpdate and posts a redraw, even
        // with the current value; setValueTo behaves the same way.
        this.valueFrom = f;
        this.needsUpdate = true;
        postInvalidate();
    }

    public void setValueTo(float f) {
        this.valueTo = f;
        this.needsUpdate = true;
        postInvalidate();
    }
}
