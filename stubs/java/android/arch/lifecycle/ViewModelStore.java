/*
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served here), reached by the support
 * library's FragmentActivity, Fragment and LoaderManager: holds view models by key and clears
 * them.
 */
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {

    private final HashMap<String, ViewModel> viewModels = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        // Library clears a replaced model; this doesn't.
        viewModels.put(key, viewModel);
    }

    final ViewModel get(String key) {
        return viewModels.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : viewModels.values()) {
            viewModel.onCleared();
        }
        viewModels.clear();
    }
}
