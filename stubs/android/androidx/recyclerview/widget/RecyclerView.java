// Stand-in for androidx RecyclerView: a vertical LinearLayout holding one created-and-bound row per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The manager is stored but never read; rows always stack vertically.
     */
    public void setLayoutManager(LayoutManager layout) {
        this.layoutManager = layout;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        rebuildRows();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuildRows() {
        removeAllViews();
        Adapter a = adapter;
        if (a == null) {
            return;
        }
        int count = a.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            View row = holder.itemView;
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            addView(row);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (owner != null) {
                owner.rebuildRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
