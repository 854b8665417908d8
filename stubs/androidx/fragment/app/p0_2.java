// Stand-in for AndroidX activity: OnBackPressedCallback as FragmentManager's (obfuscated androidx.fragment.app.p0_2; a = enabled, b = cancellables, c = enabled-changed hook, d = fragment manager).
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public class p0_2 {
    public boolean a;
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    public Function0 c;
    public x0_2 d;
}
