package app.home3;

public final class LaunchOnScopeLambda implements ln.a_2 {

    public final kq.e_2 scope;

    public final boolean enabled;

    public final d0.c0_2 prefs;

    public final NavigationMarker holder;

    public LaunchOnScopeLambda(kq.e_2 scope, boolean z, d0.c0_2 prefs, NavigationMarker homeAnalytics) {
        this.scope = scope;
        this.enabled = z;
        this.prefs = prefs;
        this.holder = homeAnalytics;
    }

    /**
     * Each call launches a new LaunchedStateCoroutine with the values captured at construction, so
     * repeated calls start separate coroutines.
     */
    public final Object invoke() {
        d0.c0_2 state = prefs;
        NavigationMarker homeAnalytics = holder;
        LaunchedStateCoroutine coroutine = new LaunchedStateCoroutine(enabled, state, homeAnalytics, null);
        fq.i0_2.x(scope, null, null, coroutine, 3);
        return ym.c0_2.a;
    }
}
