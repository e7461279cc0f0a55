/*
 * Replays a components.CountdownTimerKt.CountdownTimer call with two colors, a Modifier, a
 * TextStyle, a long value and a callback, using the Composer given as the first argument.
 */
package app.home3;

public final class ProgressComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $colors;
    public final long $foregroundColor;
    public final kotlin.jvm.functions.Function0 $onChange;
    public final androidx.compose.ui.text.TextStyle $shape;
    public final int $size;
    public final int $sizeFraction;
    public final long $strokeWidth;
    public final androidx.compose.ui.Modifier $style;

    public ProgressComposable(long btitle, long j2, androidx.compose.ui.Modifier text, androidx.compose.ui.text.TextStyle hExpr, long j3, kotlin.jvm.functions.Function0 function0, int demo, int i2) {
        this.$foregroundColor = btitle;
        this.$colors = j2;
        this.$style = text;
        this.$shape = hExpr;
        this.$strokeWidth = j3;
        this.$onChange = function0;
        this.$size = demo;
        this.$sizeFraction = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // $size is the flags value that gets its lowest bit set and goes through uq.k_2.D, while
        // $sizeFraction is forwarded unchanged as the last argument; the second invoke argument is
        // discarded.
        components.CountdownTimerKt.CountdownTimer(this.$foregroundColor, this.$colors, this.$style, this.$shape, this.$strokeWidth, this.$onChange, (androidx.compose.runtime.Composer) obj, uq.k_2.D(this.$size | 1), this.$sizeFraction);
        return kotlin.Unit.INSTANCE;
    }
}
