// Stand-in for AndroidX Room: Migration (the base of the generated auto-migrations; the code names no obfuscated form).
package androidx.room.migration;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(u1.a_2 db);
}
