/*
 * Adapts a two-argument Kotlin function to Layout.TextInclusionStrategy. The function receives the
 * segment bounds and the target box, and its result must be a Boolean.
 */
package app.text;

import android.graphics.RectF;
import android.text.Layout;

import kotlin.jvm.functions.Function2;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {

    public final Function2<Object, Object, Object> inclusionPredicate;

    public TextInclusionAdapter(Function2<Object, Object, Object> inclusionPredicate) {
        this.inclusionPredicate = inclusionPredicate;
    }

    @Override
    public final boolean isSegmentInside(RectF segmentBounds, RectF boundingBox) {
        // The result is cast and unboxed, so a null or non-Boolean return throws here.
        return ((Boolean) inclusionPredicate.invoke(segmentBounds, boundingBox)).booleanValue();
    }
}
