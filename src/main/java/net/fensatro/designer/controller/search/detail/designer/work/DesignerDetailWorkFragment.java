/*
 * Shows a designer's works as a two-column staggered photo grid, or a no-data view when the list
 * in the fragment arguments is missing or empty. The adapter and the click handler share one list
 * object, so a tapped position maps straight to a work. A tap opens the photo detail screen in
 * case mode and marks it as coming from the designer page, which makes that screen hide its
 * designer section.
 */
package net.fensatro.designer.controller.search.detail.designer.work;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import net.fensatro.designer.controller.search.detail.designer.work.adapter.DesignerDetailWorkAdapter;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailType;
import net.fensatro.designer.databinding.FragmentDesignerDetailWorkBinding;
import net.fensatro.designer.model.search.detail.designer.DesignerWork;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;
import net.fensatro.designer.util.view.GridSpacingItemDecoration;

public class DesignerDetailWorkFragment extends BaseFragment implements BaseRecyclerViewAdapter.onItemClickListener {

    private ArrayList<DesignerWork> designerWorks;
    private FragmentDesignerDetailWorkBinding binding;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDesignerDetailWorkBinding.inflate(inflater, container, false);
        setViewBinding(binding);

        // getArguments must not be null here. The "designerWorks" entry may be absent, and setData
        // treats a null list the same as an empty one.
        designerWorks = getArguments().getParcelableArrayList("designerWorks");
        setData();
    }

    private void setData() {
        // Each branch sets the visibility of both views, so only one of the grid and the no-data
        // view is ever shown.
        if (designerWorks != null && designerWorks.size() > 0) {
            binding.noData.setVisibility(View.GONE);
            binding.recyclerView.recyclerView.setVisibility(View.VISIBLE);

            // The decoration's first argument matches the layout manager's 2 spans.
            binding.recyclerView.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
            binding.recyclerView.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            DesignerDetailWorkAdapter designerDetailWorkAdapter = new DesignerDetailWorkAdapter(getActivity());
            designerDetailWorkAdapter.setOnItemClickListener(this);
            binding.recyclerView.recyclerView.setAdapter(designerDetailWorkAdapter);
            // setHasFixedSize lets RecyclerView skip measuring itself again when the adapter's
            // contents change.
            binding.recyclerView.recyclerView.setHasFixedSize(true);

            // setData runs after the adapter is attached, and the adapter keeps this same list
            // reference that onItemClick indexes.
            designerDetailWorkAdapter.setData(designerWorks);
        } else {
            binding.recyclerView.recyclerView.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("isFromDesigner", true);
        // The position comes from the adapter's row tap, so it indexes the same list, e.g. a tap
        // on the third tile opens designerWorks.get(2).
        intent.putExtra("id", designerWorks.get(position).getID());
        intent.putExtra("type", PhotoDetailType.CASE);
        intent.setClass(activity, PhotoDetailActivity.class);
        startActivity(intent);
    }


}
