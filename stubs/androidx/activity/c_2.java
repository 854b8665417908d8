// Stand-in for AndroidX activity: Cancellable (obfuscated androidx.activity.c_2).
package androidx.activity;

public interface c_2 {
    void cancel();
}
