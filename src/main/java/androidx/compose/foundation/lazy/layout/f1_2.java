/*
 * Dispose callback that undoes one registration, chosen by the kind code a, using the target b and
 * the handler c. Most branches remove c from b. What is removed can be a lifecycle observer, a
 * new-intent listener on the activity, a registry callback, a navigation destination listener, a
 * transition child or a transition animation. Kind 3 cancels a press that is still held in a
 * state. Kind 5 reads the lifecycle owner from the state in c and removes observer b from it.
 */
package androidx.compose.foundation.lazy.layout;

import components.CallbackRegistry;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

import androidx.core.util.Consumer;

import androidx.navigation.NavController;

import app.ui.callbacks.LifecycleCallbackObserver;

import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import androidx.compose.animation.core.Transition;

import transition.TransitionChild;
import transition.TransitionHost;

public final class f1_2 implements DisposableEffectResult {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The argument order is kind, target, handler, unlike a0_2, which takes the target first.
     */
    public f1_2(int kind, Object target, Object handler) {
        a = kind;
        b = target;
        c = handler;
    }

    @Override
    public final void dispose() {
        switch (this.a) {
            case 0:
                // Waits on lazy/layout/i1_2.java (still excluded: its g1_2 effect and h1_2 restart are excluded):
                // {
                //     ((i1_2) this.b).c.add(this.c);
                //     return;
                // }
                throw new UnsupportedOperationException("f1_2 kind 0 waits on i1_2");
            case 1:
                ((androidx.lifecycle.LifecycleOwner) this.b).getLifecycle().removeObserver((LifecycleCallbackObserver) this.c);
                return;
            case 2:
                {
                    Consumer listener = (Consumer) this.c;
                    ((NorviTraHomeComposeActivity) this.b).removeOnNewIntentListener(listener);
                    return;
                }
            case 3:
                {
                    // If a press is still recorded when the effect leaves, a Cancel for it is
                    // emitted on the interaction source (when there is one) and the state is
                    // cleared, so the press is not left open.
                    MutableState pressState = (MutableState) this.b;
                    PressInteraction.Press press = (PressInteraction.Press) pressState.getValue();
                    if (press != null) {
                        PressInteraction.Cancel cancel = new PressInteraction.Cancel(press);
                        MutableInteractionSource interactionSource = (MutableInteractionSource) this.c;
                        if (interactionSource != null) {
                            // tryEmit does not suspend, which a dispose callback could not do.
                            interactionSource.tryEmit(cancel);
                        }
                        pressState.setValue(null);
                    }
                    return;
                }
            case 4:
                {
                    ((CallbackRegistry) this.b).callbacks.remove((Function1) this.c);
                    return;
                }
            // The roles swap here: c holds a state whose current lifecycle owner is read at
            // dispose time, and b is the observer.
            case 5:
                ((androidx.lifecycle.LifecycleOwner) ((MutableState) this.c).getValue()).getLifecycle()
                        .removeObserver((androidx.lifecycle.LifecycleEventObserver) this.b);
                return;
            case 6:
                ((NavController) this.b).removeOnDestinationChangedListener((NavController.OnDestinationChangedListener) this.c);
                return;
            case 7:
                {
                    ((TransitionHost) this.b).controller.removeChild((TransitionChild) this.c);
                    return;
                }
            case 8:
                {
                    // The deferred animation may have no data yet, and only when it has data is
                    // that animation removed from the transition.
                    Transition group = (Transition) this.b;
                    Transition.DeferredAnimation.DeferredAnimationData data = ((Transition.DeferredAnimation) this.c).getData$animation_core();
                    if (data != null) {
                        Transition.TransitionAnimationState animation = data.getAnimation();
                        group.removeAnimation$animation_core(animation);
                    }
                    return;
                }
            // Removes animation state c from transition b directly.
            default:
                {
                    ((Transition) this.b).removeAnimation$animation_core((Transition.TransitionAnimationState) this.c);
                    return;
                }
        }
    }
}
