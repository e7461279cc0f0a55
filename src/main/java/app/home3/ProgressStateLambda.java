/*
 * Returns the current value of progress as a float; mode 0 and every other mode do the same read,
 * so the mode does not change the result.
 */
package app.home3;

public final class ProgressStateLambda implements kotlin.jvm.functions.Function0<Object> {

    public final int mode;

    public final y9.h_2 progress;

    public ProgressStateLambda(y9.h_2 progress, int i) {
        this.mode = i;
        this.progress = progress;
    }

    public final Object invoke() {
        switch (mode) {
            case 0:
                return ((Number) progress.getValue()).floatValue();
            default:
                return ((Number) progress.getValue()).floatValue();
        }
    }
}
