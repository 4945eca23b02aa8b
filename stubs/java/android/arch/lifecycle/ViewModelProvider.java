// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves: gives the model of a
// class from a store, made by the factory the first time; the support library's LoaderManager
// takes its loaders' model through it.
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

    /**
     * The key is the binary class name alone; the library prefixes the canonical name and rejects
     * local and anonymous classes.
     */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass.getName());
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(modelClass.getName(), model);
        }
        return modelClass.cast(model);
    }
}
