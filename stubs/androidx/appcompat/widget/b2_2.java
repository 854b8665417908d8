// Stand-in for a library listener interface that CallbackDispatcher implements with empty q/k/o (obfuscated androidx.appcompat.widget.b2_2).
package androidx.appcompat.widget;

public interface b2_2 {
    void q(int position, float offset);

    void k(int position);

    void o(int state);
}
