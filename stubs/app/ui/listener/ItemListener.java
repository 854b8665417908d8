// Stand-in for BRVAH: OnItemChildClickListener (R8 left only the position; obfuscated h2.a_2).
package app.ui.listener;

public interface ItemListener {
    /** position is the data position of the row whose child view was clicked. */
    void onItemClick(int position);
}
