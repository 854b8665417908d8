// Stand-in for AndroidX Lifecycle: Observer (obfuscated d0_2).
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
