/*
 * Measure scope for one lazy layout pass that forwards density, layout-direction and layout calls
 * to the SubcomposeContext b. Its own method a(index, constraints) subcomposes one item, measures
 * it, and caches the result per index in d. The item provider c is fetched once, when the scope is
 * built, from e0_2's b function.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.MeasurableItem;
import layout.MeasureContext;
import layout.SubcomposeContext;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.LayoutDirection;

public final class o0_2 implements MeasureContext {
    public final e0_2 a;
    public final SubcomposeContext b;
    public final h0_2 c;
    /**
     * The cache lives as long as this scope, so a second call for the same index returns the first
     * result even if the constraints differ.
     */
    public final HashMap d;

    public o0_2(e0_2 a, SubcomposeContext b) {
        this.a = a;
        this.b = b;
        // The provider is read once here, so later changes to what a.b returns are not seen by
        // this scope.
        c = (h0_2) a.b.invoke();
        d = new HashMap<>();
    }

    @Override
    public final boolean isLookingAhead() {
        return b.isLookingAhead();
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        return b.layout(width, height, alignmentLines, placement);
    }

    @Override
    public final int roundToPx(float value) {
        return b.roundToPx(value);
    }

    @Override
    public final float spToDp(long value) {
        return b.spToDp(value);
    }

    @Override
    public final MeasureResult placeLayout(int width, int height, Map alignmentLines, Function1 placement) {
        return b.placeLayout(width, height, alignmentLines, placement);
    }

    public final List a(int index, long constraints) {
        HashMap cache = this.d;
        List list = (List) cache.get(index);
        if (list == null) {
            h0_2 provider = this.c;
            // The provider's key identifies the subcomposed slot, and e0_2.a builds the content
            // from the index, the key and the content type.
            Object key = provider.d(index);
            Object contentType = provider.c(index);
            Function2 content = a.a(index, key, contentType);
            List measurables = b.subcompose(key, content);
            int size = measurables.size();
            ArrayList placeables = new ArrayList<>(size);
            // Each node from the slot is measured with the same constraints, in order, so an item
            // that emits two nodes yields a two-element list.
            for (int i = 0; i < size; i++) {
                placeables.add(((MeasurableItem) measurables.get(i)).measure(constraints));
            }
            cache.put(index, placeables);
            list = placeables;
        }
        return list;
    }

    @Override
    public final float intToDp(int value) {
        return b.intToDp(value);
    }

    @Override
    public final float pxToDp(float value) {
        return b.pxToDp(value);
    }

    @Override
    public final float getDensity() {
        return b.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return b.getLayoutDirection();
    }

    @Override
    public final float getFontScale() {
        return b.getFontScale();
    }

    @Override
    public final float dpToPx(float value) {
        return b.dpToPx(value);
    }

    @Override
    public final long dpToSp(float value) {
        return b.dpToSp(value);
    }

    @Override
    public final long dpSizeToSize(long value) {
        return b.dpSizeToSize(value);
    }

    @Override
    public final float spToPx(long value) {
        return b.spToPx(value);
    }

    @Override
    public final long sizeToDpSize(long value) {
        return b.sizeToDpSize(value);
    }

    @Override
    public final long pxToSp(float value) {
        return b.pxToSp(value);
    }
}
