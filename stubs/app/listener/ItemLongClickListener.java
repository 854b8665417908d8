// Stand-in for BRVAH: OnItemLongClickListener (R8 left only the position; obfuscated h2.b_2).
package app.listener;

public interface ItemLongClickListener {
    /** position is the data position (headers not counted); true consumes the long click. */
    boolean onItemLongClick(int position);
}
