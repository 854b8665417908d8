// Stand-in for AndroidX activity: FullyDrawnReporter (obfuscated androidx.activity.o_2; c = pending report runnable).
package androidx.activity;

public final class o_2 {
    public Runnable c;
}
