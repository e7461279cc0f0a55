package androidx.compose.foundation.lazy.layout;

import components.CallbackRegistry;

import functions.DialogCallback;

import interaction.InteractionHub;
import interaction.PressCancelEvent;
import interaction.PressEvent;

import intents.IntentConsumer;

import navigation.BackStackEntry;

import app.ui.callbacks.LifecycleCallbackObserver;

import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

import state.DisposableResult;
import state.MutableValue;

import targets.TargetListener;

import transition.DeferredAnimation;
import transition.DeferredData;
import transition.TransitionAnimation;
import transition.TransitionChild;
import transition.TransitionGroup;
import transition.TransitionHost;

/**
 * Undoes one registration. The kind picks the casts of b and c, so all three must agree. Any kind
 * outside 0–8 removes c from the group's animations.
 */
public final class f1_2 implements DisposableResult {
    public final int a;
    public final Object b;
    public final Object c;

    public f1_2(int kind, Object target, Object handler) {
        a = kind;
        b = target;
        c = handler;
    }

    @Override
    public final void dispose() {
        switch (this.a) {
            case 0:
                {
                    ((i1_2) this.b).c.add(this.c);
                    return;
                }
            case 1:
                ((androidx.lifecycle.e0_2) this.b).getLifecycle().c((LifecycleCallbackObserver) this.c);
                return;
            case 2:
                {
                    // Detaches the listener that was registered on the activity.
                    IntentConsumer listener = (IntentConsumer) this.c;
                    ((NorviTraHomeComposeActivity) this.b).removeOnNewIntentListener(listener);
                    return;
                }
            case 3:
                {
                    // A press still in progress is cancelled. The cancel event is emitted only
                    // when an interaction source exists, but the state is cleared either way, so a
                    // second dispose emits nothing.
                    MutableValue pressState = (MutableValue) this.b;
                    PressEvent press = (PressEvent) pressState.getValue();
                    if (press != null) {
                        PressCancelEvent cancel = new PressCancelEvent(press);
                        InteractionHub interactionSource = (InteractionHub) this.c;
                        if (interactionSource != null) {
                            interactionSource.emit(cancel);
                        }
                        pressState.setValue(null);
                    }
                    return;
                }
            case 4:
                {
                    ((CallbackRegistry) this.b).callbacks.remove((DialogCallback) this.c);
                    return;
                }
            case 5:
                ((androidx.lifecycle.e0_2) ((MutableValue) this.c).getValue()).getLifecycle()
                        .c((androidx.lifecycle.t_2) this.b);
                return;
            case 6:
                ((BackStackEntry) this.b).listeners.remove((TargetListener) this.c);
                return;
            case 7:
                {
                    ((TransitionHost) this.b).controller.removeChild((TransitionChild) this.c);
                    return;
                }
            case 8:
                {
                    TransitionGroup group = (TransitionGroup) this.b;
                    // If the deferred animation never produced data, there is nothing to remove.
                    DeferredData data = (DeferredData) ((DeferredAnimation) this.c).data.getValue();
                    if (data != null) {
                        TransitionAnimation animation = data.animation;
                        group.animations.remove(animation);
                    }
                    return;
                }
            default:
                {
                    ((TransitionGroup) this.b).animations.remove((TransitionAnimation) this.c);
                    return;
                }
        }
    }
}
