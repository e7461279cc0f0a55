/*
 * A DisposableEffectResult whose dispose does nothing, for effects with nothing to undo.
 */
package app.home3;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
