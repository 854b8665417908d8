// Stand-in for AndroidX RecyclerView: a LinearLayout that keeps one child per adapter position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter position has a child view, created with the adapter's createViewHolder and bound
 * with bindViewHolder. Any notification from the adapter rebinds all positions; a holder is kept
 * while its position keeps the same view type, so header views and their inputs stay in place.
 * Content taller than the view is laid out in full and scrolled with g0/j0.
 */
public class RecyclerView extends LinearLayout {

    public Adapter adapter;
    public final ArrayList<ItemDecoration> itemDecorations = new ArrayList<>();
    private final ArrayList<j1_2> holders = new ArrayList<>();
    private boolean refreshing;
    private boolean refreshAgain;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        // Every layout manager the app builds is vertical, as the list is from its constructor.
        requestLayout();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.a.recyclerViews.remove(this);
            adapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.a.recyclerViews.add(this);
            newAdapter.onAttachedToRecyclerView(this);
        }
        refresh();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** addItemDecoration. */
    public void i(ItemDecoration decoration) {
        itemDecorations.add(decoration);
        setWillNotDraw(false);
        invalidate();
    }

    /** scrollToPosition. */
    public void g0(int position) {
        scrollToChild(position);
    }

    /** smoothScrollToPosition. */
    public void j0(int position) {
        // Jumps at once, as g0 does; AndroidX animates the scroll.
        scrollToChild(position);
    }

    private void scrollToChild(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        View child = getChildAt(position);
        int max = Math.max(0, contentEnd() - getHeight());
        scrollTo(0, Math.min(child.getTop() - getPaddingTop(), max));
    }

    private int contentEnd() {
        int count = getChildCount();
        if (count == 0) {
            return 0;
        }
        View last = getChildAt(count - 1);
        return last.getBottom() + getPaddingBottom();
    }

    /** Creates, rebinds and drops child views until there is one per adapter position. */
    void refresh() {
        if (refreshing) {
            refreshAgain = true;
            return;
        }
        refreshing = true;
        try {
            do {
                refreshAgain = false;
                int count = adapter == null ? 0 : adapter.getItemCount();
                for (int position = 0; position < count; position++) {
                    int type = adapter.getItemViewType(position);
                    j1_2 holder = position < holders.size() ? holders.get(position) : null;
                    if (holder == null || holder.itemViewType != type) {
                        holder = adapter.createViewHolder(this, type);
                        if (position < holders.size()) {
                            holders.set(position, holder);
                        } else {
                            holders.add(holder);
                        }
                    }
                    adapter.bindViewHolder(holder, position);
                }
                while (holders.size() > count) {
                    holders.remove(holders.size() - 1).position = -1;
                }
                syncChildren();
            } while (refreshAgain);
        } finally {
            refreshing = false;
        }
        if (adapter != null) {
            adapter.onRefreshed(this);
        }
    }

    private void syncChildren() {
        ArrayList<View> wanted = new ArrayList<>();
        for (j1_2 holder : holders) {
            wanted.add(holder.itemView);
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!wanted.contains(getChildAt(i))) {
                removeViewAt(i);
            }
        }
        for (int i = 0; i < wanted.size(); i++) {
            View view = wanted.get(i);
            if (i < getChildCount() && getChildAt(i) == view) {
                continue;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, i);
        }
    }

    /** The holders of the current positions, in order. */
    public List<j1_2> holders() {
        return holders;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured at their full size, as a scrolling list does; the view itself
        // takes no more than its parent allows.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? size : Math.min(getMeasuredHeight(), size);
            setMeasuredDimension(getMeasuredWidth(), height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : itemDecorations) {
            // AndroidX calls onDraw before the children are drawn, so its decorations sit under
            // them; here they are drawn on top.
            decoration.onDraw(canvas, this);
        }
    }

    /** RecyclerView.ItemDecoration: draws over the list after the children. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    /** RecyclerView.AdapterDataObservable: the adapter's notifications (field a of the adapter). */
    public static final class AdapterDataObservable {
        final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

        /** The whole data set changed. */
        public void a() {
            for (RecyclerView view : new ArrayList<>(recyclerViews)) {
                view.refresh();
            }
        }

        /** notifyItemChanged(position). */
        public void c(int position) {
            a();
        }

        /** notifyItemInserted(position). */
        public void d(int position) {
            a();
        }

        /** notifyItemRemoved(position). */
        public void e(int position) {
            a();
        }
    }

    /** RecyclerView.Adapter. */
    public abstract static class Adapter<VH extends j1_2> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        /** Called after a RecyclerView showing this adapter has rebound its positions. */
        protected void onRefreshed(RecyclerView recyclerView) {
        }

        /** notifyDataSetChanged. */
        public final void d() {
            a.a();
        }
    }
}
