// Stand-in for AndroidX: ViewModelProvider merged with SupportSQLiteOpenHelper.Configuration (obfuscated g6.a_2).
package g6;

import android.content.Context;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0_2;

public final class a_2 {
    private final ViewModelStore store;
    private final y0_2 factory;
    private final l1.c_2 extras;

    /** Open-helper configuration: the context, database file name and open callback. */
    public final Context context;
    public final String name;
    public final app.handler.e_2 callback;

    public a_2(ViewModelStore store, y0_2 factory, l1.c_2 extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
        this.context = null;
        this.name = null;
        this.callback = null;
    }

    public a_2(e.k_2 owner, y0_2 factory) {
        this(owner.getViewModelStore(), factory, owner.getDefaultViewModelCreationExtras());
    }

    public a_2(Context context, String name, app.handler.e_2 callback) {
        this.store = null;
        this.factory = null;
        this.extras = null;
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    /** get: the stored model of that class, created through the factory on first use. */
    public v0_2 b(Class modelClass) {
        // A class with no canonical name gets a key ending in null here; ViewModelProvider throws
        // IllegalArgumentException for local and anonymous classes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        v0_2 model = store.get(key);
        if (modelClass.isInstance(model)) return model;
        model = factory.h(modelClass, extras);
        store.put(key, model);
        return model;
    }
}
