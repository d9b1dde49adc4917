/*
 * Fills a ListView of curation rows, each with a title and a paging photo banner whose pages are
 * built by LibraryCurationViewHolder. Rows alternate two colour schemes by position. The prev and
 * next arrows page the banner by hand, and a tap on a page is passed to the listener with both the
 * row and the page index. setData replaces the list and asks the list to redraw.
 */
package net.fensatro.designer.controller.selection.adapter.library_curation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.ListSelectionLibraryCurationBinding;
import net.fensatro.designer.model.selection.ADLibraryCuration;

public class LibraryCurationAdapter extends BaseAdapter {
    private Context context;
    private List<ADLibraryCuration.DataBean> libraryCuration;
    /**
     * Stays null until setOnItemClickListener is called; page taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public LibraryCurationAdapter(Context context) {
        this.context = context;
        // Starts empty so getCount returns 0 before setData is first called.
        libraryCuration = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return libraryCuration.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already holds its ViewHolder as its tag, so the bindings are not looked
        // up again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            ListSelectionLibraryCurationBinding binding =
                    ListSelectionLibraryCurationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            // Stores the holder on the row so the branch above can find it when the row is reused.
            convertView.setTag(holder);
        }

        //setup color
        ADLibraryCuration.DataBean data = libraryCuration.get(position);

        // Odd rows get a white background with a search_bg title and black arrows, and even rows
        // get the reverse. For example, row 0 is search_bg with a white title and row 1 is white.
        // Both branches set every field, so a reused row never keeps the other scheme.
        if (position % 2 == 1) {
            holder.layoutLibraryCuration.setBackgroundColor(Color.WHITE);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.search_bg));

            holder.prev.setImageResource(R.drawable.ic_prev_selection_black);
            holder.next.setImageResource(R.drawable.ic_next_selection_black);
        } else {
            holder.layoutLibraryCuration.setBackgroundColor(ContextCompat.getColor(context, R.color.search_bg));
            holder.title.setTextColor(Color.WHITE);

            holder.prev.setImageResource(R.drawable.ic_prev_selection_white);
            holder.next.setImageResource(R.drawable.ic_next_selection_white);
        }

        holder.title.setText(data.getName());

        //set photo
        ViewHolder finalHolder = holder;
        // Pages are set again on every call, because a reused row may still show the pictures of
        // another position. finalHolder exists because holder is assigned in two branches and so
        // cannot be captured by the anonymous classes.
        holder.photoList.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LibraryCurationViewHolder(context, itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.list_selection_library_curation_item;
            }
        }, libraryCuration.get(position).getPictures()).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Reports the tapped page together with the row's layout and position, so one
                // listener can serve every row.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(finalHolder.layoutLibraryCuration, position, i);
                }
            }
        });

        // Resets a reused banner to its first page without animation.
        holder.photoList.setCurrentItem(0, false);

        holder.prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = finalHolder.photoList.getCurrentItem();
                // At page 0 the index is set to the picture count so the decrement below lands on
                // the last page. With 5 pictures: 0 becomes 5, then 4.
                if (currentItem == 0) {
                    //set to last page
                    currentItem = libraryCuration.get(position).getPictures().size();
                }

                // Moves one page back. Any page other than 0 simply steps down by one.
                currentItem--;

                finalHolder.photoList.setCurrentItem(currentItem, false);
            }
        });

        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = finalHolder.photoList.getCurrentItem();

                // Unlike prev, no wrap is worked out here, and the raised index is passed to the
                // banner as is.
                currentItem++;

                finalHolder.photoList.setCurrentItem(currentItem, false);
            }
        });

        return convertView;
    }

    public void setData(List<ADLibraryCuration.DataBean> libraryCuration) {
        // Keeps the given list itself, not a copy, and it must not be null because getCount calls
        // size on it.
        this.libraryCuration = libraryCuration;
        notifyDataSetChanged();
    }

    /**
     * Caches the five row views taken from the binding so getView can restyle and refill a row
     * without searching its tree.
     */
    static class ViewHolder {
        private LinearLayout layoutLibraryCuration;
        private TextView title;
        private ConvenientBanner photoList;
        private ImageView prev;
        private ImageView next;

        ViewHolder(ListSelectionLibraryCurationBinding binding) {
            layoutLibraryCuration = binding.layoutLibraryCuration;
            title = binding.title;
            photoList = binding.photoList;
            prev = binding.prev;
            next = binding.next;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int page);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
