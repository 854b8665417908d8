// Stand-in for AndroidX Fragment: a transition end action (obfuscated androidx.fragment.app.d_2); only an unreached merged kind of CurveActionListener runs it.
package androidx.fragment.app;

public abstract class d_2 implements Runnable {
}
