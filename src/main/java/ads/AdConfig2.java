package ads;

import app.auth.ScreenFactory;

import runtime.CompositionLocalKey;

public abstract class AdConfig2 {

    /**
     * Composition-local key whose default value comes from ScreenFactory(6).
     */
    public static final CompositionLocalKey defaultOptions;

    static {
        ScreenFactory screenFactory = new ScreenFactory(6);
        defaultOptions = new CompositionLocalKey(screenFactory);
    }

}
