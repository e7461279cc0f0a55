package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.premium.ComposableDualLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * The premium screen's cards for its hand-lowered callers: entries that take the caller's composer and
 * call the plugin-built composables of UiUtils.
 */
public final class PremiumCards {
    private PremiumCards() {
    }

    /**
     * One Pro feature (ProFeatureItems): its icon and name on a card shaded from start to end (packed
     * colours), with badge after the name when given. See UiUtils.FeatureCardContent.
     */
    public static void FeatureCard(Painter icon, String title, long start, long end, Modifier modifier, Painter badge,
                                   Composer composer, int changed, int defaults) {
        Composer restart = composer.startRestartGroup(1514301735);
        UiUtils.FeatureCardContent(icon, title, start, end, modifier == null ? Modifier.Companion : modifier, badge, restart, 0);
        // Recomposed on its own through the tree's restart lambda (app.premium.ComposableDualLambda, variant 0).
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableDualLambda(icon, title, start, end, modifier, badge, changed, defaults));
        }
    }
}
