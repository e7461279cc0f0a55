/*
 * Java function object that AnimatedVisibility calls as its content. It holds home's view model,
 * the list state and the ui state, and draws HomeBannerKt.HomeDealBanner with them each time it is
 * invoked.
 */
package homeui;

import android.content.Context;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.home3.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of home's limited-deal banner (AnimatedVisibility's content under the list): the deal card of
 * HomeBannerKt, for the ui state's inline deal.
 */
public final class BannerContent implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    private final HomeViewModel model;
    private final LazyListState listState;
    private final Context context;
    private final State<Object> uiState;

    public BannerContent(HomeViewModel model, LazyListState listState, Context context, State<Object> uiState) {
        this.model = model;
        this.listState = listState;
        this.context = context;
        this.uiState = uiState;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        // The animation scope and the incoming changed flags are not passed on; the banner always
        // gets 0 as its changed value.
        HomeBannerKt.HomeDealBanner(model, listState, uiState, composer, 0);
        return Unit.INSTANCE;
    }
}
