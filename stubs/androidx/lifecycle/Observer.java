// Stands in for androidx.lifecycle:lifecycle-livedata-core (an Android-only AAR): Observer, which LiveData
// calls with each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
