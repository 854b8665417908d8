// Stand-in for BRVAH: OnItemClickListener (R8 left only the position; obfuscated h2.c_2).
package app.listener;

public interface ItemClickListener {
    /** position is the data position (headers not counted). */
    void onItemClick(int position);
}
