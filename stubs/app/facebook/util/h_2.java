// Stand-in for Material Components' R8-renamed MaterialShapeDrawable (an Android-only AAR), as a
// slider thumb: a filled circle (or the model's rounded square) in the fill colour, with a stroke.
// a_5 is its drawable state: c fill colours, d stroke colours, j stroke width, m elevation;
// l = setElevation, m = setFillColor, q = setStrokeColor, r = setStrokeWidth.
package app.facebook.util;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.remove.support.c0_2;

public class h_2 extends Drawable {
    public static final class State {
        public ColorStateList c;
        public ColorStateList d;
        public float j;
        public float m;
        public c0_2.Model shape = new c0_2.Model(0f);
    }

    public final State a_5 = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void l(float elevation) {
        a_5.m = elevation;
        invalidateSelf();
    }

    public void m(ColorStateList fill) {
        a_5.c = fill;
        invalidateSelf();
    }

    public void q(ColorStateList stroke) {
        a_5.d = stroke;
        invalidateSelf();
    }

    public void r(float width) {
        a_5.j = width;
        invalidateSelf();
    }

    public void setShapeAppearanceModel(c0_2.Model model) {
        a_5.shape = model;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        float radius = a_5.shape.cornerRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(a_5.c != null ? a_5.c.getColorForState(getState(), a_5.c.getDefaultColor()) : 0xFF000000);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        if (a_5.d != null && a_5.j > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(a_5.j);
            paint.setColor(a_5.d.getColorForState(getState(), a_5.d.getDefaultColor()));
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
