/*
 * Provides one static composition local whose default value comes from a ScreenFactory built with
 * argument 6, created once when the class loads.
 */
package ads;

import app.auth.ScreenFactory;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class AdConfig2 {

    public static final StaticProvidableCompositionLocal defaultOptions;

    static {
        ScreenFactory screenFactory = new ScreenFactory(6);
        defaultOptions = new StaticProvidableCompositionLocal(screenFactory);
    }

}
