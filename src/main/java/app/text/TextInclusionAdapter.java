package app.text;

import android.graphics.RectF;
import android.text.Layout;

import ln.p_2;

/**
 * Adapts a two-argument function to Layout.TextInclusionStrategy.
 */
public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {

    public final p_2 inclusionPredicate;

    public TextInclusionAdapter(p_2 inclusionPredicate) {
        this.inclusionPredicate = inclusionPredicate;
    }

    @Override
    public final boolean isSegmentInside(RectF segmentBounds, RectF boundingBox) {
        // The predicate must return a non-null Boolean, or the cast or the unboxing throws.
        return ((Boolean) inclusionPredicate.invoke(segmentBounds, boundingBox)).booleanValue();
    }
}
