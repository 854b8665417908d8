// Stand-in for AndroidX appcompat: AppCompatDrawableManager (obfuscated androidx.appcompat.widget.z_2; a() = get(), field a = resource manager).
package androidx.appcompat.widget;

public final class z_2 {
    private static final z_2 INSTANCE = new z_2();
    public final ResourceManagerInternal a = new ResourceManagerInternal();

    public static z_2 a() {
        return INSTANCE;
    }
}
