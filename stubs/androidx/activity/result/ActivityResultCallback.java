// Stand-in for AndroidX Activity: ActivityResultCallback (obfuscated androidx.activity.result.c_2).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
