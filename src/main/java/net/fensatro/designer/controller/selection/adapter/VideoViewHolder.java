/*
 * Fills one banner page with a video's cover image, title and play time. The banner library builds
 * the holder, calls initView once with the page view to look up the three child views, and then
 * calls updateUI for each item it shows. The context is kept only to start the Glide image loads.
 */
package net.fensatro.designer.controller.selection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import net.fensatro.designer.R;
import net.fensatro.designer.model.selection.ADVideos;

public class VideoViewHolder extends Holder<ADVideos.DataBean> {
    private Context context;

    private ImageView image;
    private TextView title;
    private TextView time;

    public VideoViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        time = itemView.findViewById(R.id.time);
    }

    @Override
    public void updateUI(ADVideos.DataBean data) {
        Glide.with(context).load(data.getImgUrl()).into(image);

        //show video title
        title.setText(data.getTitle());

        //show video play time
        if (!data.getTime().isEmpty()) {
            // Reached only for a non-empty time string. VISIBLE is set again because a reused page
            // may have been set to GONE for an earlier video. GONE in the other branch also frees
            // the label's space, and getTime must not be null since isEmpty is called on it.
            time.setVisibility(View.VISIBLE);
            time.setText(data.getTime());

        } else {
            time.setVisibility(View.GONE);
        }
    }
}
