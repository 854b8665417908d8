// Stand-in for AndroidX/Material: R8-merged listener (obfuscated androidx.appcompat.widget.p2_2); kind 2 holds a TooltipDrawable.
package androidx.appcompat.widget;

public final class p2_2 {
    public p2_2(int kind, Object target) {
    }
}
