/*
 * Binds a list of designer works into photo rows for a grid. Each row loads its image URL with
 * Glide, hides the collect icon and shows the type icon. A whole-row tap goes to the item click
 * listener inherited from the base adapter, if one is set. The list starts empty; setData swaps in
 * the caller's list and redraws every row.
 */
package net.fensatro.designer.controller.search.detail.designer.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.fensatro.designer.databinding.ListPhotoSearchBinding;
import net.fensatro.designer.model.search.detail.designer.DesignerWork;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;

public class DesignerDetailWorkAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<DesignerWork> designerWorks;
    private Context context;

    public DesignerDetailWorkAdapter(Context context) {
        this.context = context;
        // Starting with an empty list keeps getItemCount at 0 until setData is called.
        this.designerWorks = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListPhotoSearchBinding itemBinding = ListPhotoSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            String imageUrl = designerWorks.get(position).getImgUrl();
            Glide.with(context).load(imageUrl).into(((PhotoViewHolder) holder).photo);
            ((PhotoViewHolder) holder).collect.setVisibility(View.GONE);
            ((PhotoViewHolder) holder).type.setVisibility(View.VISIBLE);

            ((PhotoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read when the tap happens, so a recycled row reports its
                        // current index, or RecyclerView.NO_POSITION while an update is pending.
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return designerWorks.size();
    }

    public void setData(ArrayList<DesignerWork> designerWorks) {
        // The caller's list must be non-null and is used directly, so the caller and this adapter
        // share the same list.
        this.designerWorks = designerWorks;
        notifyDataSetChanged();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo, collect, type;

        PhotoViewHolder(ListPhotoSearchBinding photoSearchBinding) {
            super(photoSearchBinding.getRoot());
            photo = photoSearchBinding.photo;
            collect = photoSearchBinding.collect;
            type = photoSearchBinding.type;
        }
    }

}
