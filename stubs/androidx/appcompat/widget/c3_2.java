// Stand-in for AndroidX appcompat: CursorAdapter (obfuscated androidx.appcompat.widget.c3_2; b = data valid, c = auto requery).
package androidx.appcompat.widget;

public abstract class c3_2 extends cursor.observer.b_2 {
    public boolean b;
    public boolean c;
}
