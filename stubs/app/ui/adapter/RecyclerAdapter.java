// Stand-in for BRVAH (BaseRecyclerViewAdapterHelper 3): BaseQuickAdapter (obfuscated g2.d_2).
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j1_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;
import app.ui.listener.ItemListener;

/**
 * One layout per data item, plus an optional header row (all header views in one vertical
 * LinearLayout), footer row and empty view. The empty view replaces the data rows while data is
 * empty and useEmpty is set; the header stays beside it only with headerWithEmptyEnable.
 * Listeners receive the data position (header not counted).
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<j1_2> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private static final int BOUND_CLICK = 1;
    private static final int BOUND_LONG_CLICK = 2;
    private static final int BOUND_CHILD_CLICK = 4;

    public final int layoutResId;
    public List data;

    public RecyclerView mRecyclerView;
    public LinearLayout mHeaderLayout;
    public LinearLayout mFooterLayout;
    public FrameLayout mEmptyLayout;
    public boolean useEmpty = true;
    public boolean headerWithEmptyEnable;

    public ItemClickListener onItemClickListener;
    public ItemLongClickListener onItemLongClickListener;
    /** Child click listener, for the views registered with addChildClickViewIds. */
    public ItemListener m;

    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private boolean listenerPassPosted;

    public RecyclerAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList() : data;
    }

    /** convert: shows item in the holder's views. */
    public abstract void bindItem(BaseViewHolder holder, Object item);

    public Object getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public int addHeaderView(View view) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(view.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int index = mHeaderLayout.getChildCount();
        mHeaderLayout.addView(view, index);
        if (mHeaderLayout.getChildCount() == 1) {
            int position = hasEmptyView() && !headerWithEmptyEnable ? -1 : 0;
            if (position != -1) {
                a.d(position);
            }
        }
        return index;
    }

    public int addFooterView(View view) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(view.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int index = mFooterLayout.getChildCount();
        mFooterLayout.addView(view, index);
        if (mFooterLayout.getChildCount() == 1 && !hasEmptyView()) {
            a.d(headerLayoutCount() + data.size());
        }
        return index;
    }

    public boolean hasHeaderLayout() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0;
    }

    private boolean hasFooterLayout() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    private int headerLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public boolean hasEmptyView() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && useEmpty && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            // Unlike BRVAH, a footer never shows beside the empty view here, as there is no
            // footerWithEmptyEnable switch.
            return headerWithEmptyEnable && hasHeaderLayout() ? 2 : 1;
        }
        return headerLayoutCount() + data.size() + (hasFooterLayout() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            boolean header = headerWithEmptyEnable && hasHeaderLayout();
            return position == 0 && header ? HEADER_VIEW : EMPTY_VIEW;
        }
        boolean hasHeader = hasHeaderLayout();
        if (hasHeader && position == 0) {
            return HEADER_VIEW;
        }
        int dataPosition = hasHeader ? position - 1 : position;
        return dataPosition < data.size() ? 0 : FOOTER_VIEW;
    }

    @Override
    public j1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                return holderFor(mHeaderLayout);
            case EMPTY_VIEW:
                return holderFor(mEmptyLayout);
            case FOOTER_VIEW:
                return holderFor(mFooterLayout);
            default:
                return createDefaultHolder(parent, viewType);
        }
    }

    private static BaseViewHolder holderFor(View layout) {
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        return new BaseViewHolder(layout);
    }

    /** onCreateDefViewHolder: inflates layoutResId against the list. */
    public BaseViewHolder createDefaultHolder(ViewGroup parent, int viewType) {
        // Always a plain BaseViewHolder; BRVAH instead builds the adapter's declared holder
        // subclass by reflection when it has one.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(j1_2 holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                return;
            default:
                // BRVAH wires click listeners once in onCreateViewHolder. Here they are wired at
                // bind time, and only those already set. The holder's bits then keep them from
                // being wired twice. A listener assigned after a row is bound reaches that row
                // only through the posted pass in onRefreshed or a later rebind.
                bindViewClickListener(holder);
                bindItem((BaseViewHolder) holder, data.get(position - headerLayoutCount()));
        }
    }

    /** Wires each listener that is set and not yet wired on this holder. */
    private void bindViewClickListener(final j1_2 viewHolder) {
        if (!(viewHolder instanceof BaseViewHolder)) {
            return;
        }
        final BaseViewHolder holder = (BaseViewHolder) viewHolder;
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                return;
            default:
                break;
        }
        if (onItemClickListener != null && (holder.boundListeners & BOUND_CLICK) == 0) {
            holder.boundListeners |= BOUND_CLICK;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(holder);
                    if (position != -1 && onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
        if (onItemLongClickListener != null && (holder.boundListeners & BOUND_LONG_CLICK) == 0) {
            holder.boundListeners |= BOUND_LONG_CLICK;
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = dataPosition(holder);
                    return position != -1 && onItemLongClickListener != null
                            && onItemLongClickListener.onItemLongClick(position);
                }
            });
        }
        if (m != null && (holder.boundListeners & BOUND_CHILD_CLICK) == 0) {
            holder.boundListeners |= BOUND_CHILD_CLICK;
            for (int id : childClickViewIds) {
                View child = holder.itemView.findViewById(id);
                if (child == null) {
                    continue;
                }
                if (!child.isClickable()) {
                    child.setClickable(true);
                }
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = dataPosition(holder);
                        if (position != -1 && m != null) {
                            m.onItemClick(position);
                        }
                    }
                });
            }
        }
    }

    private int dataPosition(j1_2 holder) {
        int position = holder.getBindingAdapterPosition();
        return position == -1 ? -1 : position - headerLayoutCount();
    }

    /**
     * Listeners are often assigned right after setAdapter, when rows for data already present may
     * exist; a pass after the current main-thread work wires them, as a list laid out later would.
     */
    @Override
    protected void onRefreshed(final RecyclerView recyclerView) {
        if (listenerPassPosted) {
            return;
        }
        listenerPassPosted = true;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                listenerPassPosted = false;
                for (j1_2 holder : recyclerView.holders()) {
                    bindViewClickListener(holder);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only keeps the list; BRVAH also sets a GridLayoutManager span lookup so header, footer
        // and empty rows fill a whole row.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }
}
