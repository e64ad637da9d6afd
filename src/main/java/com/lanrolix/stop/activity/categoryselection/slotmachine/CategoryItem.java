/*
 * Wraps one server category record as an entry in a row's adapter list.
 */
package com.lanrolix.stop.activity.categoryselection.slotmachine;

import com.lanrolix.stop.core.serverapi.CategoryList;

public class CategoryItem {

    public CategoryList.RecordJson record;

    public CategoryItem(CategoryList.RecordJson r) {
        record = r;
    }

}
