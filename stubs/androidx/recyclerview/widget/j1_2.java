// Stand-in for AndroidX RecyclerView: RecyclerView.ViewHolder (obfuscated androidx.recyclerview.widget.j1_2).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class j1_2 {
    public final View itemView;
    int itemViewType;
    int position = -1;

    public j1_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /** The adapter position this holder was last bound to, or -1 when it shows none. */
    public final int getBindingAdapterPosition() {
        return position;
    }

    public final int getItemViewType() {
        return itemViewType;
    }
}
