/*
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served here), extended by the support
 * library's LoaderManager, which every fragment reaches when its view is destroyed.
 */
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
