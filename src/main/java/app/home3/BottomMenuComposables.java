/*
 * Declares two static composition locals, one typed HomeNavigator and one NavigationMarker, whose
 * defaults come from ComponentProvider instances; readers get whatever value the nearest ancestor
 * provides.
 */
package app.home3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.ComponentProvider;

public abstract class BottomMenuComposables {

    public static final ProvidableCompositionLocal<HomeNavigator> iconLambda = new StaticProvidableCompositionLocal<>(new ComponentProvider<>(28));

    public static final ProvidableCompositionLocal<NavigationMarker> labelLambda = new StaticProvidableCompositionLocal<>(new ComponentProvider<>(29));
}
