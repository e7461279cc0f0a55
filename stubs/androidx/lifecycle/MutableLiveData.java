// Stands in for androidx.lifecycle:lifecycle-livedata-core (an Android-only AAR): MutableLiveData, a
// LiveData whose value anyone may set.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
        super();
    }

    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
