/*
 * Stand-in for AndroidX's RecyclerView: a LinearLayout that creates and binds one row per item of
 * its adapter, again on each notifyDataSetChanged; as with the real one, the rows are made after
 * the current message, not during the call.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter mAdapter;
    private boolean mFillPosted;
    private final Runnable mFill = new Runnable() {
        @Override
        public void run() {
            mFillPosted = false;
            fill();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // A null adapter throws NullPointerException here, while AndroidX accepts null to remove
        // the adapter.
        adapter.mRecyclerView = this;
        dataChanged();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).mOrientation);
        }
    }

    /** Scrolls so that the row at this position is first. */
    public void scrollToPosition(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < getChildCount()) {
                    View row = getChildAt(position);
                    scrollTo(getOrientation() == HORIZONTAL ? row.getLeft() : 0,
                            getOrientation() == VERTICAL ? row.getTop() : 0);
                }
            }
        });
    }

    void dataChanged() {
        if (!mFillPosted) {
            mFillPosted = true;
            post(mFill);
        }
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) mRecyclerView.dataChanged();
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
