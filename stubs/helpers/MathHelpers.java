// Stands in for an R8 outline class (helpers.MathHelpers) of the color evaluator that m_2.t inlines:
// one channel's linear step, (end - start) * fraction + base.
package helpers;

public final class MathHelpers {
    private MathHelpers() {
    }

    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
