/*
 * Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served here), reached by the
 * support library's Fragment.
 */
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
