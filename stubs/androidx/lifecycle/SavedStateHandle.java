// Stand-in for AndroidX Lifecycle: SavedStateHandle (obfuscated l0_2 where androidx.activity.f saves it).
package androidx.lifecycle;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import savedstate.StateProvider;

public final class SavedStateHandle {
    final Map<String, Object> values = new LinkedHashMap<>();
    final Map<String, StateProvider> providers = new LinkedHashMap<>();

    public SavedStateHandle(Bundle initial) {
        if (initial != null) {
            for (String key : initial.keySet()) values.put(key, initial.get(key));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    public void setSavedStateProvider(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    /** The savedStateProvider of a handle: its values with each provider's state. */
    public static Bundle a(SavedStateHandle handle) {
        for (Map.Entry<String, StateProvider> e : handle.providers.entrySet()) {
            handle.values.put(e.getKey(), e.getValue().saveState());
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : handle.values.entrySet()) {
            Object v = e.getValue();
            // Values of any other type are left out here; AndroidX saves every value a Bundle can
            // hold.
            if (v instanceof Bundle) bundle.putBundle(e.getKey(), (Bundle) v);
            else if (v instanceof String) bundle.putString(e.getKey(), (String) v);
            else if (v instanceof Integer) bundle.putInt(e.getKey(), (Integer) v);
            else if (v instanceof android.os.Parcelable) bundle.putParcelable(e.getKey(), (android.os.Parcelable) v);
        }
        return bundle;
    }
}
