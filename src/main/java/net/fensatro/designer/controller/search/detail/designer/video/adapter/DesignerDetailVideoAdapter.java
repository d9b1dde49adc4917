/*
 * Binds a list of designer videos into RecyclerView rows and passes taps on to whichever listeners
 * the host has set. Each row shows a Glide-loaded thumbnail, an optional duration label, a title
 * and a name. Each row has three tap targets: play, collect and the whole row. The listener fields
 * stay null until their setters run, so a tap before that does nothing. The host supplies data
 * through setData, which swaps in a new backing list and redraws every row.
 */
package net.fensatro.designer.controller.search.detail.designer.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.fensatro.designer.databinding.ListVideoSearchBinding;
import net.fensatro.designer.model.search.detail.designer.DesignerVideo;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;

public class DesignerDetailVideoAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setData runs; setData then replaces this
     * reference with the caller's list.
     */
    private ArrayList<DesignerVideo> designerVideos;

    private OnPlayClickListener mOnPlayClickListener = null;
    private OnCollectClickListener mOnCollectClickListener = null;

    public DesignerDetailVideoAdapter(Context context) {
        this.context = context;
        designerVideos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        ListVideoSearchBinding itemBinding = ListVideoSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            // The item is captured at bind time, so a collect tap reports this item's ID while its
            // position is read later, when the tap happens.
            final DesignerVideo designerVideo = designerVideos.get(position);
            Glide.with(context).load(designerVideo.getImgUrl()).into(((VideoViewHolder) holder).image);
            ((VideoViewHolder) holder).play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPlayClickListener != null) {
                        // The position is read when the tap happens, so a recycled row reports its
                        // current index; getAdapterPosition can be RecyclerView.NO_POSITION while
                        // an adapter update is still pending.
                        mOnPlayClickListener.onPlayClick(holder.getAdapterPosition());
                    }
                }
            });

            ((VideoViewHolder) holder).collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCollectClickListener != null) {
                        // Passes the collect ImageView itself so the listener can change how it
                        // looks, along with the row position, the video ID and the fixed type
                        // value 3.
                        mOnCollectClickListener.onCollectClick(((VideoViewHolder) holder).collect, holder.getAdapterPosition(), designerVideo.getID(), 3);
                    }
                }
            });

            // Expects getTime to return a non-null string. An empty string sets the label to GONE
            // so it takes no space; any other value, such as "03:25", is shown.
            if (designerVideo.getTime().length() > 0) {
                ((VideoViewHolder) holder).time.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).time.setText(designerVideo.getTime());
            } else {
                ((VideoViewHolder) holder).time.setVisibility(View.GONE);
            }
            ((VideoViewHolder) holder).title.setText(designerVideo.getTitle());
            ((VideoViewHolder) holder).company.setText(designerVideo.getFullName());

            ((VideoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Unlike play and collect, the whole-row tap reports getLayoutPosition,
                        // which is the index as of the last layout pass.
                        mOnItemClickListener.onItemClick(v,holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return designerVideos.size();
    }

    /**
     * The list must be non-null because getItemCount calls size on it; notifyDataSetChanged
     * rebinds every row with no item animations.
     */
    public void setData(ArrayList<DesignerVideo> designerVideos) {
        this.designerVideos = designerVideos;
        notifyDataSetChanged();
    }

    public void setOnVideoPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.mOnPlayClickListener = onPlayClickListener;
    }

    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        this.mOnCollectClickListener = onCollectClickListener;
    }

    /**
     * Keeps the six views taken from the row binding so that binding a row needs no view lookups.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, collect, play;
        private TextView time, title, company;

        VideoViewHolder(ListVideoSearchBinding videoSearchBinding) {
            super(videoSearchBinding.getRoot());
            image = videoSearchBinding.image;
            collect = videoSearchBinding.collect;
            play = videoSearchBinding.play;
            time = videoSearchBinding.time;
            title = videoSearchBinding.title;
            company = videoSearchBinding.company;
        }
    }

    public interface OnPlayClickListener {
        /**
         * Receives the row position read at tap time.
         */
        void onPlayClick(int position);
    }

    public interface OnCollectClickListener {
        /**
         * type is the kind of item being collected; this adapter always passes 3.
         */
        void onCollectClick(ImageView collect, int position, int itemId, int type);
    }
}
