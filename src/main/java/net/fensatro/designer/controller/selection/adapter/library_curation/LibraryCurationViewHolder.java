/*
 * Shows one picture of a curation row inside that row's photo banner. The adapter creates the
 * holder through its CBViewHolderCreator, then initView finds the image and updateUI loads the
 * picture URL into it with Glide.
 */
package net.fensatro.designer.controller.selection.adapter.library_curation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import net.fensatro.designer.R;
import net.fensatro.designer.model.selection.ADLibraryCuration;

public class LibraryCurationViewHolder extends Holder<ADLibraryCuration.DataBean.PicturesBean> {
    private Context context;

    private ImageView image;

    public LibraryCurationViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void updateUI(ADLibraryCuration.DataBean.PicturesBean data) {
        // Clearing the drawable first keeps a reused page from showing the previous picture while
        // the new one loads.
        image.setImageDrawable(null);
        Glide.with(context).load(data.getImgUrl()).into(image);
    }
}
