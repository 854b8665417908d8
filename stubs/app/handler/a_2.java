// Stand-in for AndroidX SQLite: FrameworkSQLiteOpenHelperFactory (obfuscated app.handler.a_2, kind 14 of a merged class).
package app.handler;

public final class a_2 {
    public a_2(int kind) {
    }

    /** create: an open helper for the configuration. */
    public u1.c_2 b(g6.a_2 configuration) {
        return new u1.c_2(configuration);
    }
}
