// Stand-in for AndroidX/Material: R8-merged listener (obfuscated androidx.appcompat.widget.p2_2); kind 2 holds a TooltipDrawable.
package androidx.appcompat.widget;

public final class p2_2 {
    public final int a;
    public final Object b;

    public p2_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
