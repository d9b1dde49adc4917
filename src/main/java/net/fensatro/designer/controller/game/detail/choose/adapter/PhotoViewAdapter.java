/*
 * Supplies a ViewPager with one page per photo in the list it is given, so the page count follows
 * the list size. Each page inflates the choose layout, has Glide load that photo's URL into its
 * image view, and is added to the pager's container. The inflated view is returned as the page
 * key, which isViewFromObject matches by identity. destroyItem takes that key back out of the
 * container when the pager drops the page.
 */
package net.fensatro.designer.controller.game.detail.choose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import net.fensatro.designer.R;
import net.fensatro.designer.model.game.GamePhotos;

public class PhotoViewAdapter extends PagerAdapter {
    private Context context;
    private List<GamePhotos.DataBean> photos;
    private LayoutInflater inflater;

    public PhotoViewAdapter(Context context, List<GamePhotos.DataBean> photos) {
        this.context = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 获取当前要渲染数量
     */
    @Override
    public int getCount() {
        // The constructor keeps the caller's list reference, so a change to that list needs
        // notifyDataSetChanged before the pager sees the new count.
        return photos.size();
    }

    /**
     * view是否来源于object,固定写法
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 生成view
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = inflater.inflate(R.layout.list_game_choose, container, false);
        ImageView img = convertView.findViewById(R.id.photo);
        Glide.with(context)
                .load(photos.get(position).getImgUrl())
                .into(img);

        //添加元素到ViewPager中
        container.addView(convertView);

        //将这个元素与其他元素加以区分
        return convertView;
    }

    /**
     * 销毁当前view
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImageView img = (ImageView) object;
        container.removeView(img);
    }
}
