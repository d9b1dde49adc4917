/*
 * Binds one banner page of a designer's latest work. updateUI loads the item's image URL into the
 * image view with Glide, using the context given at construction. It also wires the more button,
 * so a tap hands that same item to the OnMoreClickListener given at construction.
 */
package net.fensatro.designer.controller.search.detail.designer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import net.fensatro.designer.R;
import net.fensatro.designer.model.search.detail.designer.DesignerHome;

public class LatestWorkViewHolder extends Holder<DesignerHome.NewCaseBean> {
    private ImageView image;
    private TextView more;
    private Context context;

    //ViewPager更多按鈕 Listener
    private OnMoreClickListener onMoreClickListener;
    public interface OnMoreClickListener {
        void onMoreClick(DesignerHome.NewCaseBean newCaseBean);
    }

    public LatestWorkViewHolder(Context context, View itemView, OnMoreClickListener onMoreClickListener) {
        super(itemView);
        this.context = context;
        this.onMoreClickListener = onMoreClickListener;
    }

    @Override
    protected void initView(View itemView) {
        image = itemView.findViewById(R.id.image);
        more = itemView.findViewById(R.id.more);

    }

    @Override
    public void updateUI(DesignerHome.NewCaseBean data) {
        Glide.with(context).load(data.getImgUrl()).into(image);
        // The listener is replaced on every bind, so a reused page reports the item it shows now,
        // not one it showed before.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClickListener.onMoreClick(data);
            }
        });
    }
}
