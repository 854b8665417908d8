// Stand-in for AndroidX Lifecycle: ViewModelStore.
package androidx.lifecycle;

import java.util.HashMap;

public final class ViewModelStore {
    final HashMap<String, v0_2> models = new HashMap<>();

    public v0_2 get(String key) {
        return models.get(key);
    }

    public void put(String key, v0_2 model) {
        v0_2 old = models.put(key, model);
        if (old != null) old.i();
    }

    public void clear() {
        for (v0_2 model : models.values()) model.i();
        models.clear();
    }
}
