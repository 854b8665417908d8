// Stand-in for AndroidX Room: DatabaseConfiguration (obfuscated q1.b_2).
package q1;

import android.app.Application;

import java.util.List;

public final class b_2 {
    /** The application context. */
    public final Application a;
    /** The open-helper factory. */
    public final app.handler.a_2 b;
    public final List migrations;

    public b_2(Application context, app.handler.a_2 factory, List migrations) {
        this.a = context;
        this.b = factory;
        this.migrations = migrations;
    }
}
