// Stand-in for AndroidX lifecycle: ProcessLifecycleOwner (obfuscated androidx.lifecycle.h0_2; b = started count, c = resumed count, d = pause sent, e = stop sent, g = registry).
package androidx.lifecycle;

public final class h0_2 {
    public int b;
    public int c;
    public boolean d;
    public boolean e;
    public v_2 g;
}
