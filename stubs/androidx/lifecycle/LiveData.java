// Stands in for androidx.lifecycle:lifecycle-livedata-core (an Android-only AAR): LiveData. A value is set
// on the main thread (postValue hands it there); an observer bound to a LifecycleOwner is active while the
// owner is at least STARTED, gets the latest value when it becomes active if it hasn't seen it yet, and is
// removed when the owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final int START_VERSION = -1;
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = START_VERSION;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = START_VERSION + 1;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        version++;
        data = value;
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            wrapper.considerNotify();
        }
    }

    protected void postValue(T value) {
        // Each post schedules its own setValue here, so every posted value reaches observers;
        // AndroidX keeps one pending value, so only the last post before the main thread runs is
        // set.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // An observer already present is ignored here; AndroidX throws IllegalArgumentException
        // when it is re-added with another lifecycle or both bound and forever.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper removed = observers.remove(observer);
        if (removed != null) {
            removed.detach();
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    private class ObserverWrapper {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = START_VERSION;

        ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            if (active) {
                considerNotify();
            }
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (!active || lastVersion >= version) {
                return;
            }
            lastVersion = version;
            observer.onChanged((T) data);
        }

        void detach() {
            active = false;
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        private final LifecycleOwner owner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(state.isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        void detach() {
            super.detach();
            owner.getLifecycle().removeObserver(this);
        }
    }
}
