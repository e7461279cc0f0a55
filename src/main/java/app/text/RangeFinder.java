package app.text;

import android.graphics.RectF;
import android.text.Layout;
import android.text.SegmentFinder;

import app.remove.support.MultiRoleHolder;

import kotlin.jvm.functions.Function2;

/**
 * Singleton that asks a text layout for the character range covered by a rectangle. Mode 1 uses
 * one segment finder and any other mode builds another from the layout text and layoutCompat.a; a
 * predicate decides when a segment counts as inside.
 */
public final class RangeFinder {

    public static final RangeFinder INSTANCE = new RangeFinder();

    public final int[] findRangesForRect(r2.y_2 layoutCompat, RectF bounds, int mode, Function2 predicate) {
        android.text.SegmentFinder segmentFinder;

        if (mode == 1) {
            segmentFinder = s2.b_2.a.a(new MultiRoleHolder(24, layoutCompat.f.getText(), layoutCompat.j()));
        } else {
            l0.o_2.s();
            segmentFinder = l0.o_2.k(l0.o_2.j(layoutCompat.f.getText(), layoutCompat.a));
        }

        Layout.TextInclusionStrategy strategy = new TextInclusionAdapter(predicate);

        // Returns the start and end offsets of the covered text, or null when no segment
        // qualifies.
        return layoutCompat.f.getRangeForRect(bounds, segmentFinder, strategy);
    }
}
