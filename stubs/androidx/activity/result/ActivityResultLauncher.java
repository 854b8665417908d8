// Stand-in for AndroidX Activity: ActivityResultLauncher (obfuscated androidx.activity.result.d_2).
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    /** launch. */
    public abstract void a(Object input);

    public final void launch(Object input) {
        a(input);
    }
}
