/*
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served here), reached by the support
 * library's FragmentActivity and Fragment; the app keeps no view models, so there is nothing to
 * clear.
 */
package android.arch.lifecycle;

public class ViewModelStore {

    public final void clear() {
    }
}
