/*
 * Binds collection items to grid cells, showing the picture, a type icon and a check overlay, and
 * keeps the items the user has ticked. In edit mode a tap toggles the item in that selection;
 * otherwise it is forwarded with the current position to the listener from
 * BaseRecyclerViewAdapter. The activity reads the selection with getSelectItems and empties it
 * with cleanSelectItems after each action.
 */
package net.fensatro.designer.controller.collect.item.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.ListCollectItemBinding;
import net.fensatro.designer.model.collect.FolderItems;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;

public class CollectItemAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private List<FolderItems.DataBean> itemsList;
    /**
     * Holds the same bean objects as itemsList; remove and contains match them through the bean's
     * equals. setData does not clear it.
     */
    private List<FolderItems.DataBean> selectItemsList = new ArrayList<>();
    private boolean isEdit = false;

    public CollectItemAdapter(Context context) {
        this.context = context;
        this.itemsList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListCollectItemBinding binding = ListCollectItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // A null URL clears the image, so a recycled cell does not keep the previous item's
            // picture.
            if (itemsList.get(position).getMCI_UrlImage() != null) {
                Glide.with(context).load(itemsList.get(position).getMCI_UrlImage())
                        .into(((ViewHolder)holder).image);
            } else {
                ((ViewHolder)holder).image.setImageDrawable(null);
            }

            ViewHolder vh = (ViewHolder)holder;
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        // The toggle reads the overlay's visibility, which each bind keeps in step
                        // with the selection.
                        if (((ViewHolder) holder).layoutChecked.isShown()) {
                            // The position is read at tap time rather than taken from the bind,
                            // because the item may have moved since it was bound.
                            selectItemsList.remove(itemsList.get(holder.getAdapterPosition()));
                            ((ViewHolder) holder).layoutChecked.setVisibility(View.GONE);
                        } else {
                            selectItemsList.add(itemsList.get(holder.getAdapterPosition()));
                            ((ViewHolder) holder).layoutChecked.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                        }
                    }

                }
            });
            // A bind shows the check mark of each selected item. cleanSelectItems empties the
            // selection and rebinds, which clears all marks.
            vh.layoutChecked.setVisibility(selectItemsList.contains(itemsList.get(position)) ? View.VISIBLE : View.GONE);
            // The icon codes are the same type values the activity uses to choose a detail screen.
            if (itemsList.get(position).getMCI_Type() == 1) {
                vh.type.setImageResource(R.drawable.ic_articles_photo);
            } else if (itemsList.get(position).getMCI_Type() == 6) {
                vh.type.setImageResource(R.drawable.ic_designer_works);
            } else if (itemsList.get(position).getMCI_Type() == 7) {
                vh.type.setImageResource(R.drawable.ic_video_photo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public void setData(List<FolderItems.DataBean> itemsList) {
        this.itemsList.clear();
        this.itemsList.addAll(itemsList);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean mode) {
        isEdit = mode;
        // Entering edit mode changes nothing visible, so only leaving it forces a rebind of all
        // cells.
        if (!isEdit) notifyDataSetChanged();
    }

    public List<FolderItems.DataBean> getSelectItems() {
        // Returns the live list, so changes made by a caller change the selection itself.
        return selectItemsList;
    }

    public void cleanSelectItems() {
        selectItemsList.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView type;
        private FrameLayout layoutChecked;

        ViewHolder(ListCollectItemBinding binding) {
            super(binding.getRoot());
            this.image = binding.image;
            this.type = binding.type;
            this.layoutChecked = binding.layoutChecked;
        }
    }
}
