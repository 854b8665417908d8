// Stand-in for AndroidX appcompat: AppCompatTextHelper's ResourcesCompat.FontCallback (obfuscated androidx.appcompat.widget.r0_2).
package androidx.appcompat.widget;

public class r0_2 {
}
