/*
 * Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served here), reached by the
 * support library's Fragment: holds a value.
 */
package android.arch.lifecycle;

public abstract class LiveData<T> {

    private T value;

    /**
     * Only stores the value; the library also asserts the main thread and notifies observers.
     */
    protected void setValue(T value) {
        this.value = value;
    }
}
