// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves: keeps the
// ViewModels of an activity or fragment by key and clears them with it.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> models = new HashMap<>();

    ViewModel get(String key) {
        return models.get(key);
    }

    /**
     * A replaced model is not told onCleared here, unlike the library's store.
     */
    void put(String key, ViewModel model) {
        models.put(key, model);
    }

    public void clear() {
        for (ViewModel model : models.values()) {
            model.onCleared();
        }
        models.clear();
    }
}
