/*
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served here), implemented by the
 * support library's FragmentActivity and Fragment.
 */
package android.arch.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
