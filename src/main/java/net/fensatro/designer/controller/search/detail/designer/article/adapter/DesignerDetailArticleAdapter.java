/*
 * Lists a designer's articles; each row shows a title, an image and tags formatted through a
 * string resource. Taps are not handled here. A tap on the row goes to the item listener kept by
 * BaseRecyclerViewAdapter, and a tap on the collect icon goes to OnCollectClickListener with the
 * article id and type 1. Data arrives only through setData, which stores the caller's list and
 * redraws.
 */
package net.fensatro.designer.controller.search.detail.designer.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import me.gujun.android.taggroup.TagGroup;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.ListArticleSearchBinding;
import net.fensatro.designer.model.search.detail.designer.DesignerArticle;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;

public class DesignerDetailArticleAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called.
     */
    private ArrayList<DesignerArticle> designerArticles;

    //收藏按鈕回傳
    private OnCollectClickListener mOnCollectClickListener = null;

    public interface OnCollectClickListener {
        void onCollectClick(ImageView collect, int position, int contentId, int type);
    }

    public DesignerDetailArticleAdapter(Context context) {
        this.context = context;
        designerArticles = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ListArticleSearchBinding binding = ListArticleSearchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ArticleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ArticleViewHolder, so this check passes for every
        // row.
        if (holder instanceof ArticleViewHolder) {
            //內容
            DesignerArticle designerArticle = designerArticles.get(position);

            //資料填充
            ((ArticleViewHolder) holder).title.setText(designerArticle.getTitle());
            Glide.with(context).load(designerArticle.getImgUrl()).into(((ArticleViewHolder) holder).image);

            //收藏按鈕 Listener
            ((ArticleViewHolder) holder).collect.setOnClickListener(new View.OnClickListener() {
                // The listener captures the article bound here, so the id sent is this row's,
                // while the position is read at tap time through getAdapterPosition.
                @Override
                public void onClick(View v) {
                    // Null when no listener was set; the tap is then ignored.
                    if (mOnCollectClickListener != null) {
                        mOnCollectClickListener.onCollectClick(((ArticleViewHolder) holder).collect ,holder.getAdapterPosition(), designerArticle.getID(),1);
                    }
                }
            });

            //Tag
            if (designerArticle.getTags() != null) {
                // Both branches set tags, so a reused row never keeps the previous article's tags;
                // for two tags the array has length 2 and each entry is the resource format
                // applied to one tag.
                String[] tags = new String[designerArticle.getTags().size()];
                for (int i = 0; i < designerArticle.getTags().size(); i++) {
                    tags[i] = String.format(context.getString(R.string.article_tag), designerArticle.getTags().get(i));
                }
                ((ArticleViewHolder) holder).tagGroup.setTags(tags);
            } else {
                ((ArticleViewHolder) holder).tagGroup.setTags(new String[0]);
            }

            //點擊
            ((ArticleViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The layout position at tap time is passed, and the fragment uses it as
                        // an index into its own list.
                        mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return designerArticles.size();
    }

    public void setData(ArrayList<DesignerArticle> designerArticles) {
        // The list is stored by reference, not copied, so the caller and this adapter share the
        // same list.
        this.designerArticles = designerArticles;
        notifyDataSetChanged();
    }

    public void setOnCollectClickListener(OnCollectClickListener mOnCollectClickListener) {
        this.mOnCollectClickListener = mOnCollectClickListener;
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView collect;
        private TextView title;
        private TagGroup tagGroup;

        ArticleViewHolder(ListArticleSearchBinding binding) {
            super(binding.getRoot());
            image = binding.image;
            collect = binding.collect;
            title = binding.title;
            tagGroup = binding.tagGroup;
        }
    }

}
