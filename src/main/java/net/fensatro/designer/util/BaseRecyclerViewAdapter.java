/*
 * Base adapter that holds a single item-click listener, which subclasses call from their view
 * holders with the clicked view and its position.
 */
package net.fensatro.designer.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called; a later call replaces the earlier listener.
     */
    protected onItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
