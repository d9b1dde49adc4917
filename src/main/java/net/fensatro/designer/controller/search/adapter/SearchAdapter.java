/*
 * Shows one category of search results at a time (photos, articles, designers or videos) in a
 * RecyclerView, chosen by the type that the Search object carries. Every position reports the same
 * view type, so onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder
 * then routes the holder by its class to a set*View method, which reads the item at that position
 * from the matching list in the Search model. changeTypeData and setData swap in a new Search and
 * notify the RecyclerView, and getItemCount derives the size from the current type's list. Taps on
 * a row, its collect icon or a video's play icon go to optional listeners registered through the
 * setters.
 */
package net.fensatro.designer.controller.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import me.gujun.android.taggroup.TagGroup;

import net.fensatro.designer.R;
import net.fensatro.designer.controller.search.SearchFragment;
import net.fensatro.designer.databinding.ListArticleSearchBinding;
import net.fensatro.designer.databinding.ListDesignerSearchBinding;
import net.fensatro.designer.databinding.ListPhotoSearchBinding;
import net.fensatro.designer.databinding.ListVideoSearchBinding;
import net.fensatro.designer.model.search.Search;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the Glide load context and to read the article tag format string.
     */
    private Context context;
    /**
     * Holds the lists for every category; only the list matching type is read. Stays null until
     * changeTypeData or setData supplies one.
     */
    private Search search;

    /**
     * Each listener stays null until its setter is called, and every click handler checks for null
     * before calling it.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnPlayClickListener mOnPlayClickListener = null;
    private OnCollectClickListener mOnCollectClickListener = null;
    /**
     * Receives the tapped row view, its layout position at click time and the current category
     * constant.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, int type);
    }
    public interface OnCollectClickListener {
        /**
         * Receives the tapped collect ImageView, the position captured when the row was bound, the
         * item's ID and its SearchFragment category constant.
         */
        void onCollectClick(ImageView imageView, int position, int id, int type);
    }
    public interface OnPlayClickListener {
        /**
         * Receives the position captured when the video row was bound.
         */
        void onPlayClick(int position);
    }

    /**
     * The SearchFragment category constant shared by every row. It starts at 0 and is replaced by
     * search.getType() in changeTypeData and setData.
     */
    private int type = 0;
    /**
     * Caches the last computed size, so when search is null or type matches none of the cases,
     * getItemCount returns the previous value (0 at first).
     */
    private int count = 0;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the four category constants map to a layout. Each inflates with attachToRoot false
        // because RecyclerView attaches the item view itself.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case SearchFragment.PHOTO:
                ListPhotoSearchBinding photoSearchBinding = ListPhotoSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PhotoViewHolder(photoSearchBinding);
                break;
            case SearchFragment.ARTICLE:
                ListArticleSearchBinding articleSearchBinding = ListArticleSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ArticleViewHolder(articleSearchBinding);
                break;
            case SearchFragment.DESIGNER:
                ListDesignerSearchBinding designerSearchBinding = ListDesignerSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new DesignerViewHolder(designerSearchBinding);
                break;
            case SearchFragment.VIDEO:
                ListVideoSearchBinding videoSearchBinding = ListVideoSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new VideoViewHolder(videoSearchBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, so each set*View method
        // receives the binding it expects.
        if(holder instanceof PhotoViewHolder) {
            setPhotoView((PhotoViewHolder)holder, position);
        }else if(holder instanceof ArticleViewHolder) {
            setArticleView((ArticleViewHolder)holder, position);
        }else if(holder instanceof DesignerViewHolder) {
            setDesignerView((DesignerViewHolder)holder, position);
        }else if(holder instanceof VideoViewHolder) {
            setVideoView((VideoViewHolder)holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type, so a list never mixes categories, and after a type change
        // the RecyclerView needs holders of the new kind.
        return type;
    }

    @Override
    public int getItemCount() {
        // The size comes from the current type's list; for example, type PHOTO with 12 photos
        // gives 12.
        if(search!=null) {
            switch (type) {
                case SearchFragment.PHOTO:
                    count = search.getPhoto().getData().size();
                    break;
                case SearchFragment.ARTICLE:
                    count = search.getArticle().getData().size();
                    break;
                case SearchFragment.DESIGNER:
                    count = search.getDesigner().getData().size();
                    break;
                case SearchFragment.VIDEO:
                    count = search.getVideo().getData().size();
                    break;
                default:
                    break;
            }
        }
        return count;
    }

    /**
     * Search and type are both replaced before notifying, so the full rebind sees the new
     * category.
     */
    public void changeTypeData(Search search) {
        this.search = search;
        this.type = search.getType();
        notifyDataSetChanged();
    }

    public void setData(Search search, int size, boolean isTypeChanged) {
        // Read before search is replaced, so it is the old size. With 20 rows shown and size 10,
        // the non-type-change path calls notifyItemRangeInserted(20, 10), which expects the new
        // Search's list to keep the old 20 items first and the 10 new ones after them.
        int lastCount = getItemCount();
        if(search!=null) {
            if(isTypeChanged) {
                this.search = search;
                notifyDataSetChanged();
            }else {
                this.search = search;
                notifyItemRangeInserted(lastCount, size);
            }
            // A null search is ignored entirely. type is assigned after notifying because the
            // rebind that the notification triggers runs on a later layout pass and reads type
            // then.
            this.type = search.getType();
        }
    }

    /**
     * Loads the photo with Glide and wires its two click targets. The collect handler reports the
     * position captured at bind time, while the row handler asks the holder for its layout
     * position when tapped.
     */
    private void setPhotoView(final PhotoViewHolder holder, int position) {
        Search.Photo.DataBean photo = search.getPhoto().getData().get(position);
        String url = photo.getImgUrl();
        Glide.with(context).load(url).into(holder.photo);

        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCollectClickListener != null) {
                    mOnCollectClickListener.onCollectClick(holder.collect, position, photo.getID(), SearchFragment.PHOTO);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), type);
                }
            }
        });
    }

    private void setArticleView(final ArticleViewHolder holder, final int position) {
        final Search.Article.DataBean article = search.getArticle().getData().get(position);
        holder.title.setText(article.getTitle());
        Glide.with(context).load(article.getImgUrl()).into(holder.image);

        // Each tag is passed through the article_tag format string. A null tag list gives an empty
        // array, so a recycled row does not keep the previous article's tags.
        String[] tags;
        if(article.getTags()!=null) {
            tags = new String[article.getTags().size()];
            for(int i = 0; i < article.getTags().size(); i++) {
                tags[i] = String.format(context.getString(R.string.article_tag), article.getTags().get(i));
            }
        }else {
            tags = new String[0];
        }
        holder.tagGroup.setTags(tags);

        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCollectClickListener != null) {
                    mOnCollectClickListener.onCollectClick(holder.collect, position, article.getID(), SearchFragment.ARTICLE);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), type);
                }
            }
        });
    }

    /**
     * Designer rows have no collect button, so only the row click is wired.
     */
    private void setDesignerView(final DesignerViewHolder holder, int position) {
        Search.Designer.DataBean designer = search.getDesigner().getData().get(position);
        String url = designer.getImgUrl();
        Glide.with(context).load(url).into(holder.image);
        holder.title.setText(designer.getFullName());
        holder.area.setText(designer.getCaseArea());
        holder.style.setText(designer.getCaseStyle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), type);
                }
            }
        });

    }

    private void setVideoView(final VideoViewHolder holder, final int position) {
        final Search.Video.DataBean video = search.getVideo().getData().get(position);
        Glide.with(context).load(video.getImgUrl()).into(holder.image);

        // The time label is shown only for a non-empty string and is otherwise hidden. It is set
        // on every bind because holders are recycled between rows.
        if(video.getTime().length()>0) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(video.getTime());
        }else {
            holder.time.setVisibility(View.GONE);
        }
        holder.title.setText(video.getTitle());
        holder.company.setText(video.getFullName());

        // The play handler passes only the position captured when this row was bound.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayClickListener != null) {
                    mOnPlayClickListener.onPlayClick(position);
                }
            }
        });
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCollectClickListener != null) {
                    mOnCollectClickListener.onCollectClick(holder.collect, position, video.getID(), SearchFragment.VIDEO);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), type);
                }
            }
        });
    }

    /**
     * Each setter replaces any earlier listener, and passing null stops the matching callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    public void setOnVideoPlayClickListener(OnPlayClickListener mOnPlayClickListener) {
        this.mOnPlayClickListener = mOnPlayClickListener;
    }

    public void setOnCollectClickListener(OnCollectClickListener mOnCollectClickListener) {
        this.mOnCollectClickListener = mOnCollectClickListener;
    }

    /**
     * The holders keep references to their binding's views so that binding a row does not look
     * them up again.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, play, collect;
        private TextView time, title, company;

        VideoViewHolder(ListVideoSearchBinding itemView) {
            super(itemView.getRoot());
            image = itemView.image;
            collect = itemView.collect;
            play = itemView.play;
            time = itemView.time;
            title = itemView.title;
            company = itemView.company;
        }
    }

    static class DesignerViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView title, style, area;

        DesignerViewHolder(ListDesignerSearchBinding itemView) {
            super(itemView.getRoot());
            image = itemView.image;
            title = itemView.title;
            style = itemView.style;
            area = itemView.area;
        }
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, collect;
        private TextView title;
        private TagGroup tagGroup;

        ArticleViewHolder(@NonNull ListArticleSearchBinding itemView) {
            super(itemView.getRoot());

            image = itemView.image;
            collect = itemView.collect;
            title = itemView.title;
            tagGroup = itemView.tagGroup;
        }
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo, collect;

        PhotoViewHolder(ListPhotoSearchBinding itemView) {
            super(itemView.getRoot());
            photo = itemView.photo;
            collect = itemView.collect;
        }
    }
}
