/*
 * Shows one row per category with its name and a whole-number percentage. The caller supplies a
 * key-to-name index and one or more key-to-fraction maps. The maps are flattened into one ordered
 * map, and that map's keys become the position order the list uses.
 */
package com.lanrolix.stop.activity.profile;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrolix.stop.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CategoryAdapter extends BaseAdapter {
  private Context mContext;
  private HashMap<String, String> mCategoryIndex;
  private LinkedHashMap<String, Double> mCategoryPercentage;
  private String[] mKeys;

  public CategoryAdapter(Context context) {
    mContext = context;
  }

  /**
   * Only stores the map; rows are redrawn when setCategoryPercentage calls notifyDataSetChanged.
   */
  public void setIndex(HashMap<String, String> index) {
    mCategoryIndex = index;
  }

  /**
   * Keys keep the order in which they first appear. A key repeated in a later map takes the later
   * value but keeps its earlier position.
   */
  public void setCategoryPercentage(HashMap<String, Double>[] percentages) {
    LinkedHashMap<String, Double> flatPercentage = new LinkedHashMap<>();
    for (HashMap<String, Double> per : percentages) {
      flatPercentage.putAll(per);
    }
    mCategoryPercentage = flatPercentage;

    // Snapshot of keys so a list position maps to a key; e.g. position 2 is the third key
    // inserted.
    mKeys = mCategoryPercentage.keySet().toArray(new String[mCategoryPercentage.size()]);

    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // Reports an empty list until both the index and the percentages have been set.
    return (mCategoryIndex == null || mCategoryPercentage == null) ? 0 : mCategoryPercentage.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolderItem viewHolder;
    if (convertView == null) {
      // The context must be an Activity, or this cast fails.
      LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
      convertView = inflater.inflate(R.layout.item_profile_category, parent, false);
      viewHolder = new ViewHolderItem();
      viewHolder.category = (TextView) convertView.findViewById(R.id.profile_category_name);
      viewHolder.percentage = (TextView) convertView.findViewById(R.id.profile_category_percentage);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolderItem) convertView.getTag();
    }

    String index = mKeys[position];
    String categoryKey = mCategoryIndex.get(index);
    Double percentageValue = mCategoryPercentage.get(index);

    viewHolder.category.setText(categoryKey);
    // Casting truncates rather than rounds, so 0.456 shows as 45% and 0.999 as 99%.
    int percentage = (int) (percentageValue * 100);

    viewHolder.percentage.setText(percentage + "%");

    // Return the completed view to render on screen
    return convertView;
  }

  private static class ViewHolderItem {
    public TextView category;
    public TextView percentage;
  }
}
