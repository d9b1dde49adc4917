package net.fensatro.designer.controller.selection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import java.util.List;

import net.fensatro.designer.R;
import net.fensatro.designer.controller.selection.SelectionFocusType;
import net.fensatro.designer.model.selection.focus.ADFocus;
import net.fensatro.designer.model.selection.focus.ADFocusCase;
import net.fensatro.designer.model.selection.focus.ADFocusDesigner;

/**
 * Banner page for one ADFocus item. It shows either a case or a designer, each with an image and a
 * title.
 */
public class FocusViewHolder extends Holder<ADFocus> {
    private Context context;

    private ImageView image;
    private TextView title;
    private TextView tag;

    public FocusViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        tag = itemView.findViewById(R.id.tag);
    }

    @Override
    public void updateUI(ADFocus data) {
        String path;
        String titleValue;

        // Type CASE is read as a case. Every other value is read as a designer, which has no tags.
        // The tags of the page shown before are cleared first.
        tag.setText("");
        if (data.getType() == SelectionFocusType.CASE) {
            //case
            ADFocusCase.DataBean caseData = data.getCase();
            path = caseData.getImgUrl();
            titleValue = caseData.getTitle();

            // The tag text is set only when the case has at least one tag.
            if (caseData.getTags() != null && caseData.getTags().size() > 0) {
                List<String> tagList = caseData.getTags();
                tag.setText(getTag(tagList));
            }
        } else {
            //designer
            ADFocusDesigner.DataBean designerData = data.getDesigner();
            path = designerData.getImgUrl();
            titleValue = designerData.getFullName();
        }

        // The old picture is cleared first, so a reused page shows nothing while the new image
        // loads.
        image.setImageDrawable(null);
        Glide.with(context).load(path).into(image);
        title.setText(titleValue);
    }

    /**
     * Joins the tags with a slash. For example, ["Modern", "Loft"] gives "Modern/Loft".
     */
    private String getTag(List<String> list) {
        return TextUtils.join("/", list);
    }

}
