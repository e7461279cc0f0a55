package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import com.airbnb.lottie.compose.LottieComposeKt;
import com.airbnb.lottie.k_2;
import kotlin.jvm.functions.Function0;

/**
 * Home's widgets for its hand-lowered screen (R8 merged Lottie's LottieAnimation in with the app's top bar):
 * entries that take the caller's composer and call the plugin-built composables.
 */
public final class HomeWidgets {
    private HomeWidgets() {
    }

    /**
     * Home's sticky top bar (shown once the list head has scrolled away): the Pro button, or the limited deal's
     * countdown in its colour, and the settings button. See widgets.HomeTopBarKt.
     */
    public static void LimitedDealBanner(boolean isPro, boolean hasLimitedDeal, Function0<?> onClearDeal, long dealStart,
                                         long dealDuration, Function0<?> onDealClick, Function0<?> onOpenSetting,
                                         Function0<?> headerPosition, long dealColor, Modifier modifier, Composer composer,
                                         int changed) {
        HomeTopBarKt.HomeTopBar(isPro, hasLimitedDeal, onClearDeal, dealStart, dealDuration, onDealClick, onOpenSetting,
                headerPosition, dealColor, modifier == null ? Modifier.Companion : modifier, composer, 0);
    }

    /**
     * Lottie's LottieAnimation(composition, progress, modifier, outlineMasksAndMattes, applyOpacityToLayers,
     * enableMergePaths, renderMode, maintainOriginalImageBounds, dynamicProperties, contentScale,
     * clipToCompositionBounds, clipTextToBoundingBox, fontMap, asyncUpdates): the composition drawn at progress
     * (through the lottie-compose stand-in; the options it doesn't draw with are not used).
     */
    public static void LottieAnimationView(k_2 composition, Function0<Float> progress, Modifier modifier,
                                           boolean outlineMasksAndMattes, boolean applyOpacityToLayers,
                                           boolean enableMergePaths, Object renderMode, boolean maintainOriginalImageBounds,
                                           Object dynamicProperties, ContentScale contentScale,
                                           boolean clipToCompositionBounds, boolean clipTextToBoundingBox, Object fontMap,
                                           Object asyncUpdates, Composer composer, int changed, int changed1) {
        LottieComposeKt.LottieAnimation(composition, progress, modifier, contentScale, composer, 0, 0);
    }
}
