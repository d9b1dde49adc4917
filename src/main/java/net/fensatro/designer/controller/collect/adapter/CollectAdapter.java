/*
 * Binds collect folders to grid cells, each showing the first item's image through Glide, the
 * collect count, the name and a checkmark when selected. A tap on a cell either toggles that
 * folder in selectFolders while edit mode is on, or passes the adapter position to the click
 * listener. Membership checks use List contains and remove, so matching follows DataBean's equals.
 */
package net.fensatro.designer.controller.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.fensatro.designer.databinding.ListCollectBinding;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;

public class CollectAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private List<Folders.DataBean> folders;
    private List<Folders.DataBean> selectFolders = new ArrayList<>();
    private boolean isEdit = false;

    public CollectAdapter(Context context) {
        this.context = context;
        folders = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListCollectBinding binding = ListCollectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A fresh listener is set on each bind; the position is read at click time so it
            // follows moves that happen after binding.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEdit) {
                        // Toggles by checkmark visibility rather than by list membership; the two
                        // agree because each bind sets visibility from selectFolders.
                        if (viewHolder.layoutChecked.isShown()) {
                            selectFolders.remove(folders.get(holder.getAdapterPosition()));
                            viewHolder.layoutChecked.setVisibility(View.GONE);
                        } else {
                            selectFolders.add(folders.get(holder.getAdapterPosition()));
                            viewHolder.layoutChecked.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                    }
                }
            });

            // A recycled cell keeps its old image unless the empty branch below clears it.
            if (folders.get(position).getCollectItems() != null && folders.get(position).getCollectItems().size() > 0) {
                String url = folders.get(position).getCollectItems().get(0).getMCI_UrlImage();
                Glide.with(context).load(url).into(viewHolder.image);
            }

            // The count shown is MCF_CollectQTY, not the size of the item list.
            viewHolder.count.setText(String.valueOf(folders.get(position).getMCF_CollectQTY()));
            viewHolder.title.setText(folders.get(position).getMCF_Name());

            if (folders.get(position).getMCF_CollectQTY() > 0) {
                viewHolder.noData.setVisibility(View.GONE);
            } else {
                viewHolder.noData.setVisibility(View.VISIBLE);
                viewHolder.image.setImageDrawable(null);
            }

            // A rebind shows the checkmark of each folder that selectFolders holds.
            viewHolder.layoutChecked.setVisibility(selectFolders.contains(folders.get(position)) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setData(List<Folders.DataBean> folders) {
        // Keeps the caller's list without copying, so the fragment and adapter index the same
        // list.
        this.folders = folders;
        notifyDataSetChanged();
    }

    /**
     * Only leaving edit mode rebinds, which hides the checkmarks once the selection is cleaned.
     */
    public void setEditMode(boolean isEdit){
        this.isEdit = isEdit;
        if (!isEdit)
            notifyDataSetChanged();
    }

    public List<Folders.DataBean> getSelectFolders() {
        // Returns the live list, so the caller sees later taps and its changes reach the adapter.
        return selectFolders;
    }

    public void cleanSelectFolders() {
        // No rebind happens here; checkmarks update on the next setData or setEditMode(false).
        selectFolders.clear();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView noData;
        private ImageView image;
        private FrameLayout layoutChecked;
        private TextView title;
        private TextView count;

        ViewHolder(ListCollectBinding binding) {
            super(binding.getRoot());
            noData = binding.noData;
            image = binding.image;
            layoutChecked = binding.layoutChecked;
            title = binding.title;
            count = binding.count;
        }
    }
}
