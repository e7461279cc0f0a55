/*
 * Modifier-local provider that exposes itself as the beyond-bounds layout value. It holds a
 * beyond-bounds state a, info b, a flag c, a layout direction d and an orientation e. n(direction)
 * maps a direction code to true or false using c and, for codes 3 and 4, the layout direction.
 * m(interval, direction) first refuses codes that do not fit the orientation, then checks the
 * interval against the last index or index 0, as n decides.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.layout.BeyondBoundsLayoutKt;
import androidx.compose.ui.modifier.ModifierLocalProvider;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.ui.unit.LayoutDirection;

import errors.UnmatchedBranchException;

import layout.BoundsDirection;

public final class q_2 implements ModifierLocalProvider {
    public static final o_2 f = new o_2();
    public final LazyLayoutBeyondBoundsState a;
    public final LazyLayoutBeyondBoundsInfo b;
    public final boolean c;
    public final LayoutDirection d;
    public final Orientation e;

    public q_2(LazyLayoutBeyondBoundsState a, LazyLayoutBeyondBoundsInfo b, boolean c, LayoutDirection d, Orientation e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final ProvidableModifierLocal getKey() {
        return BeyondBoundsLayoutKt.getModifierLocalBeyondBoundsLayout();
    }

    @Override
    public final Object getValue() {
        return this;
    }

    public final boolean m(n_2 interval, int direction) {
        boolean matchesFive = BoundsDirection.matches(direction, 5);
        boolean result = true;
        boolean verticalDirection = matchesFive ? true : BoundsDirection.matches(direction, 6);
        Orientation orientation = this.e;
        int unsupported;
        // Codes 5 and 6 are refused under Horizontal orientation and codes 3 and 4 under Vertical.
        // Codes 1 and 2 pass with either orientation, and any other code throws.
        if (verticalDirection) {
            if (orientation != Orientation.Horizontal) {
                unsupported = 0;
            } else {
                unsupported = 1;
            }
        } else if (BoundsDirection.matches(direction, 3) ? false : !BoundsDirection.matches(direction, 4)) {
            if (BoundsDirection.matches(direction, 1) ? false : !BoundsDirection.matches(direction, 2)) {
                throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
            }
            unsupported = 0;
        } else if (orientation != Orientation.Vertical) {
            unsupported = 0;
        } else {
            unsupported = 1;
        }
        if (unsupported != 0) {
            return false;
        }
        // When n is true, the check is against the last index: with 10 items, interval (3, 9)
        // gives false and (3, 8) gives true. When n is false, an interval starting at 0 gives
        // false.
        return (n(direction) ? interval.b >= a.getItemCount() - 1 : interval.a <= 0) ? false : result;
    }

    public final boolean n(int direction) {
        boolean forward = true;
        // Code 1 gives false and code 2 gives true, regardless of c or the layout direction. Code
        // 5 returns c and code 6 returns !c.
        if (!BoundsDirection.matches(direction, 1)) {
            if (BoundsDirection.matches(direction, 2)) {
                return forward;
            }
            boolean matchesFive = BoundsDirection.matches(direction, 5);
            boolean reverse = this.c;
            if (!matchesFive) {
                if (BoundsDirection.matches(direction, 6)) {
                    if (!reverse) {
                        return forward;
                    }
                    return false;
                }
                boolean matchesThree = BoundsDirection.matches(direction, 3);
                LayoutDirection layoutDirection = this.d;
                // For code 3, Ltr (ordinal 0) falls through to return c and Rtl gives !c. Code 4
                // is the mirror: Ltr gives !c and Rtl returns c.
                if (matchesThree) {
                    int ordinal = layoutDirection.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new UnmatchedBranchException(false, 19);
                        }
                        if (!reverse) {
                            return forward;
                        }
                        return false;
                    }
                } else {
                    if (!BoundsDirection.matches(direction, 4)) {
                        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
                    }
                    int ordinal = layoutDirection.ordinal();
                    if (ordinal == 0) {
                        if (!reverse) {
                            return forward;
                        }
                        return false;
                    }
                    if (ordinal != 1) {
                        throw new UnmatchedBranchException(false, 19);
                    }
                }
            }
            return reverse;
        }
        return false;
    }
}
