/*
 * Dispose callback for a disposable effect that releases one resource, chosen by the kind code a,
 * with the target in b. Codes 0 and 1 clear the d field of a d0_2 or w0_2. Code 2 calls b() on an
 * s0_2, code 3 tears down an ad view held in a state, and 4 and the default close dialogs. Code 5
 * removes a popup window, and 6 and 7 release a controller or a player.
 */
package androidx.compose.foundation.lazy.layout;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import controller.ReleasableController;

import androidx.media3.exoplayer.ExoPlayer;

import sheet.SheetDialogWrapper;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import window.DialogWrapper;
import window.PopupView;

public final class a0_2 implements DisposableEffectResult {
    public final int a;
    public final Object b;

    /**
     * The target must have the type that the kind's branch casts to, or dispose throws
     * ClassCastException.
     */
    public a0_2(Object target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final void dispose() {
        switch (a) {
            case 0:
                ((d0_2) this.b).d = null;
                return;
            case 1:
                ((w0_2) this.b).d = null;
                return;
            case 2:
                {
                    s0_2 prefetchState = (s0_2) this.b;
                    // The count is read once, so b() runs as many times as d held entries when
                    // dispose began, even if b() shrinks d.
                    int count = prefetchState.d.size();
                    for (int i = 0; i < count; i++) {
                        prefetchState.b();
                    }
                    return;
                }
            case 3:
                {
                    MutableState adState = (MutableState) this.b;
                    // The ad is destroyed first, then detached from its parent if that parent is a
                    // ViewGroup, and the state is set to null so later reads see no ad.
                    BaseAdView value = (AdView) adState.getValue();
                    if (value != null) {
                        value.destroy();
                    }
                    View adView = (AdView) adState.getValue();
                    if (adView != null) {
                        ViewParent parent = adView.getParent();
                        ViewGroup group;
                        if (parent instanceof ViewGroup) {
                            group = (ViewGroup) parent;
                        } else {
                            group = null;
                        }
                        if (group != null) {
                            group.removeView(adView);
                        }
                    }
                    adState.setValue(null);
                    return;
                }
            case 4:
                {
                    DialogWrapper dialog = (DialogWrapper) this.b;
                    // The dialog is dismissed before its composition is disposed, and the default
                    // branch does the same for sheet dialogs.
                    dialog.dismiss();
                    dialog.composition.dispose();
                    return;
                }
            case 5:
                {
                    PopupView popup = (PopupView) this.b;
                    // The composition is disposed first, then the popup is removed with
                    // removeViewImmediate, which detaches it from the window manager
                    // synchronously.
                    popup.disposeComposition();
                    popup.getClass();
                    androidx.lifecycle.g1_2.l(popup, null);
                    popup.windowManager.removeViewImmediate(popup);
                    return;
                }
            case 6:
                ((ReleasableController) this.b).release();
                return;
            case 7:
                ((ExoPlayer) this.b).release();
                return;
            default:
                {
                    SheetDialogWrapper dialog = (SheetDialogWrapper) this.b;
                    dialog.dismiss();
                    dialog.composition.dispose();
                    return;
                }
        }
    }
}
