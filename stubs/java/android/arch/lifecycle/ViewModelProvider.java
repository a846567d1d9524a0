/*
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served here), used by the support
 * library's LoaderManager: one view model of each class per store, made by the factory.
 */
package android.arch.lifecycle;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Keys by bare class name, unlike the library's prefixed key.
        ViewModel viewModel = store.get(modelClass.getName());
        if (viewModel == null) {
            viewModel = factory.create(modelClass);
            store.put(modelClass.getName(), viewModel);
        }
        return (T) viewModel;
    }
}
