/*
 * Holds the category list for one slot-machine row and turns each entry into a category_cell view.
 * Each new CategoryItemViewHolder gets the owning CategoryRow as its click listener. Binding fills
 * in the name and the new badge, and reads the row's current shuffle and pick prices. Changes to
 * the list go through add, remove, addAll and removeAll, and each of them notifies the
 * RecyclerView.
 */
package com.lanrolix.stop.activity.categoryselection.slotmachine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryItemViewHolder> {

    private ArrayList<CategoryItem> mDataset;
    private CategoryRow mCategoryRow;

    public CategoryAdapter(CategoryRow categoryRow) {
        mDataset = new ArrayList<>();
        mCategoryRow = categoryRow;
    }

    public CategoryItem getItem(int i) {
        return mDataset.get(i);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void remove(CategoryItem categoryItem) {
        // The position is taken before removal, because once the item is gone its old index no
        // longer identifies it for the notification.
        int position = mDataset.indexOf(categoryItem);
        mDataset.remove(categoryItem);
        notifyItemRemoved(position);
    }

    public void removeAll() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    public void add(CategoryItem categoryItem) {
        mDataset.add(categoryItem);
        notifyItemInserted(mDataset.size() - 1);
    }

    /**
     * Replaces the contents rather than appending, so a row can be reloaded with a fresh category
     * set.
     */
    public void addAll(ArrayList<CategoryItem> categoryItems) {
        mDataset.clear();
        mDataset.addAll(categoryItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list and not a copy, so changes made through it skip the adapter
     * notifications.
     */
    public ArrayList<CategoryItem> getDataset() {
        return mDataset;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_cell, viewGroup, false);
        CCFontHelper.overrideFonts(v.getContext(), v);
        CategoryItemViewHolder vh = new CategoryItemViewHolder(v, mCategoryRow);
        // The bold face is applied to the name after the whole cell has been given its fonts.
        CCFontHelper.overrideFonts(v.getContext(), vh.categoryName, "fonts/Gotham-Bold.otf");
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemViewHolder viewHolder, int position) {
        CategoryItem categoryItem = mDataset.get(position);
        // Holders are recycled, so both branches set visibility and alpha; otherwise a badge could
        // keep the state of an earlier item.
        if (categoryItem.record.isNew()) {
            viewHolder.newBadge.setVisibility(View.VISIBLE);
            viewHolder.newBadge.setAlpha(1);
        } else {
            viewHolder.newBadge.setVisibility(View.GONE);
            viewHolder.newBadge.setAlpha(0);
        }
        // Prices are read from the row at bind time, which is why CategoryRow.setPrices only has
        // to rebind every cell.
        viewHolder.setPriceLabels(mCategoryRow.getShufflePrice(), mCategoryRow.getPickPrice());
        viewHolder.categoryName.setText(categoryItem.record.getName());
    }

}
