package app.home3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The two holders differ only in the ComponentProvider argument and are built once.
 */
public abstract class BottomMenuComposables {

    public static final ProvidableCompositionLocal<HomeNavigator> iconLambda = CompositionLocalKt.staticCompositionLocalOf(new LocalNotProvided<>("HomeNavigator"));

    public static final ProvidableCompositionLocal<NavigationMarker> labelLambda = CompositionLocalKt.staticCompositionLocalOf(new LocalNotProvided<>("HomeAnalytics"));
}
