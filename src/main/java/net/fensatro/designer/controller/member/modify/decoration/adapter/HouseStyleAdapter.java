package net.fensatro.designer.controller.member.modify.decoration.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.ListDecorationHouseStyle1Binding;
import net.fensatro.designer.databinding.ListDecorationHouseStyleBinding;
import net.fensatro.designer.model.member.decoration.HouseStyle;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;

public class HouseStyleAdapter extends BaseRecyclerViewAdapter {
    private final int ITEM_STYLE = 0;
    private final int ITEM_OTHER = 1;
    private Context context;
    private ArrayList<HouseStyle> itemsBeans;
    /**
     * Checked items in the order they were checked or first bound; getCheckStyle reads this list,
     * not the flags in itemsBeans.
     */
    private ArrayList<HouseStyle> checkStyle;

    public HouseStyleAdapter(Context context) {
        this.context = context;
        this.itemsBeans = new ArrayList<>();
        this.checkStyle = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_STYLE:
                ListDecorationHouseStyleBinding binding =
                        ListDecorationHouseStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolder(binding);
            case ITEM_OTHER:
                ListDecorationHouseStyle1Binding otherBinding =
                        ListDecorationHouseStyle1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtherViewHolder(otherBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseStyle style = itemsBeans.get(position);
        switch (holder.getItemViewType()) {
            case ITEM_STYLE:
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.style.setText(style.getName());
                // The listener of the row bound before is taken off before the box is set.
                viewHolder.style.setOnCheckedChangeListener(null);
                if (style.isCheck()) {
                    // contains keeps an item from being added again each time its row is rebound
                    // after scrolling.
                    if (!checkStyle.contains(style))
                        checkStyle.add(style);
                    viewHolder.style.setChecked(true);
                } else {
                    viewHolder.style.setChecked(false);
                }
                // A new listener is made on each bind and holds this position's item, so a
                // recycled view updates only the item it now shows.
                viewHolder.style.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        style.setCheck(isChecked);
                        if (isChecked) {
                            checkStyle.add(style);
                        } else {
                            checkStyle.remove(style);
                        }
                    }
                });
                break;
            case ITEM_OTHER:
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                otherViewHolder.style.setText(style.getName());
                // Both listeners are taken off before the row is filled, so setChecked and setText
                // below don't fire callbacks for the item bound before.
                otherViewHolder.style.setOnCheckedChangeListener(null);
                otherViewHolder.other.removeTextChangedListener(otherViewHolder.watcher);
                if (style.isCheck()) {
                    if (!checkStyle.contains(style))
                        checkStyle.add(style);
                    otherViewHolder.style.setChecked(true);
                    otherViewHolder.layoutOther.setVisibility(View.VISIBLE);
                    // The text is set while the watcher is detached, so restoring the saved value
                    // does not count as an edit.
                    otherViewHolder.other.setText(style.getOther());
                } else {
                    otherViewHolder.style.setChecked(false);
                    otherViewHolder.layoutOther.setVisibility(View.GONE);
                }
                otherViewHolder.style.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        style.setCheck(isChecked);
                        if (isChecked) {
                            otherViewHolder.layoutOther.setVisibility(View.VISIBLE);
                            // Checking the box takes whatever text is already in the field as the
                            // custom value.
                            style.setOther(otherViewHolder.other.getText().toString());
                            checkStyle.add(style);
                        } else {
                            checkStyle.remove(style);
                            // Unchecking clears the custom value, but the field keeps its text, so
                            // checking again restores that text as the value.
                            style.setOther("");
                            otherViewHolder.layoutOther.setVisibility(View.GONE);
                        }
                    }
                });
                otherViewHolder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().equals(style.getOther())) {
                            checkStyle.remove(style);
                            style.setOther(otherViewHolder.other.getText().toString());
                            checkStyle.add(style);
                        }
                    }
                };
                otherViewHolder.other.addTextChangedListener(otherViewHolder.watcher);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is chosen by name: only the option named like the other string gets the
        // layout with the text field.
        if (itemsBeans.get(position).getName().equals(context.getString(R.string.member_modify_decoration_other)))
            return ITEM_OTHER;
        else
            return ITEM_STYLE;
    }

    @Override
    public int getItemCount() {
        return itemsBeans.size();
    }

    public void setItemData(ArrayList<HouseStyle> items) {
        itemsBeans = items;
        notifyDataSetChanged();
    }

    /**
     * Joins the names with commas and puts the custom text directly after the other name, so A
     * checked and then the other option with loft gives A, the other name and loft run together,
     * which is the form getHouseStylesData splits again. An empty list gives an empty string.
     */
    public String getCheckStyle() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < checkStyle.size(); i++) {
            if (checkStyle.get(i).getName().equals(context.getString(R.string.member_modify_decoration_other))) {
                s.append(checkStyle.get(i).getName());
                s.append(checkStyle.get(i).getOther());
            } else {
                s.append(checkStyle.get(i).getName());
            }
            if (i != checkStyle.size() - 1) {
                s.append(",");
            }
        }
        return s.toString();
    }

    /**
     * watcher holds the current text listener so that the next bind can remove it before adding
     * its own.
     */
    static class OtherViewHolder extends RecyclerView.ViewHolder {
        private CheckBox style;
        private EditText other;
        private TextInputLayout layoutOther;
        private TextWatcher watcher;

        OtherViewHolder(ListDecorationHouseStyle1Binding binding) {
            super(binding.getRoot());
            this.style = binding.style;
            this.other = binding.other;
            this.layoutOther = binding.layoutOther;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox style;

        ViewHolder(ListDecorationHouseStyleBinding binding) {
            super(binding.getRoot());
            this.style = binding.style;
        }
    }
}
