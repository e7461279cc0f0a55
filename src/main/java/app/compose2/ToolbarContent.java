package app.compose2;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.d_2;

// (case 0, cut) import app.cards.Preconditions2;

// (case 0, cut) import com.bumptech.glide.c_2;
import com.facebook.appevents.g_2;

// (case 0, cut) import app.shapes.ShapeDefaults;

import app.layout.Alignments;
import app.layout.VerticalAlignment;


import app.colors.LongValueHolder;
// (case 0, cut) import app.colors.PremiumScreenMode;

import ixvelio.app.remove.R;

// (case 0, cut) import app.material.AuthUiState;
import app.material.JsonMap;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

// (case 0, cut) import app.composable.ComposableLambdaHolder;

/**
 * One class serves two composable bodies. A kind of 0 renders the card, and any other value
 * renders the close icon.
 */
public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public ToolbarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // app.compose2.EditorMenuState (the card's content lambda; no file holds it):
            // case 0:
            //     ComposeRenderer composeRenderer = (ComposeRenderer) obj;
            //     // When the low two bits of the change flags equal 2, no input the body reads has
            //     // changed. If the renderer also allows skipping, the group is left as last drawn
            //     // and nothing is recomposed.
            //     if ((((Number) obj2).intValue() & 3) == 2 && composeRenderer.getSkipping()) {
            //         composeRenderer.skipToGroupEnd();
            //     } else {
            //         AuthUiState colors = Preconditions2.cardColors(LongValueHolder.copy(PremiumScreenMode.colorOf(4280624696L), 0.8f, 14), composeRenderer, 6);
            //         c_2.b(null, ShapeDefaults.roundedCorner(8), colors, null, null, ComposableLambdaHolder.rememberLambda(947508583, new EditorMenuState(), composeRenderer), composeRenderer, 196608, 25);
            //     }
            //     // Both branches return Unit whether or not they drew anything, since the renderer
            //     // expects a unit-returning body.
            //     return Unit.INSTANCE;
            case 0:
                throw new UnsupportedOperationException("ToolbarContent kind 0 waits on app.compose2.EditorMenuState (no file holds it)");
            default:
                Composer composeRenderer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composeRenderer2.getSkipping()) {
                    composeRenderer2.skipToGroupEnd();
                } else {
                    JsonMap.icon(g_2.p(R.drawable.circle_close_button, composeRenderer2, 6), null, d_2.i(b_2.a.a(VerticalAlignment.INSTANCE, Alignments.DEFAULT), 20), LongValueHolder.defaultTint, composeRenderer2, 3120, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
