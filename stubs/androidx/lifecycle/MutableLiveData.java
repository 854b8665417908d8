// Stand-in for AndroidX Lifecycle: MutableLiveData (obfuscated c0_2).
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }
}
