package app.home3;

/**
 * dispose does nothing, so any number of calls has no effect.
 */
public final class NoOpDisposable implements w0.f0_2 {
    @Override
    public void dispose() {
    }
}
