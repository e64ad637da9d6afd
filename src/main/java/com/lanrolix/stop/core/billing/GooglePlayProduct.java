/*
 * Extends StoreProductVO with a display order and a category used by the shop list.
 * getWrappedInstance copies the store fields into a fresh instance, leaving order at 0 and
 * category at CATEGORY_NONE. sort arranges items by ascending order and, among items with equal
 * order, puts free coin entries first.
 */
package com.lanrolix.stop.core.billing;

import com.velbevel.cclib.google.billing.StoreProductVO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GooglePlayProduct extends StoreProductVO {
    public static final int CATEGORY_COIN = 0;
    public static final int CATEGORY_FREE_COIN = 1;
    public static final int CATEGORY_NONE = -1;

    public int order;
    /**
     * Stays CATEGORY_NONE unless a caller sets it after wrapping.
     */
    public int category = CATEGORY_NONE; // indicates whether this is a free coin or not

    static public GooglePlayProduct getWrappedInstance(StoreProductVO spvo) {
        GooglePlayProduct gpp = new GooglePlayProduct();
        gpp.productId = spvo.productId;
        gpp.type = spvo.type;
        gpp.price = spvo.price;
        gpp.description = spvo.description;
        gpp.title = spvo.title;
        gpp.price_currency_code = spvo.price_currency_code;
        gpp.price_amount_micros = spvo.price_amount_micros;
        return gpp;
    }

    static public void sort(List<GooglePlayProduct> list) {
        Collections.sort(list, new Comparator<GooglePlayProduct>() {
            @Override
            public int compare(GooglePlayProduct lhs, GooglePlayProduct rhs) {
                // For example, orders 2 and 1 compare as 1, so the item with order 1 sorts first.
                if (lhs.order != rhs.order) {
                    return lhs.order > rhs.order ? 1 : -1;
                }

                // free coins come first on equal order
                if (lhs.category != rhs.category) {
                    // For equal orders, a free coin item compared with a coin item returns -1, so
                    // the free coin item comes first.
                    return lhs.category == CATEGORY_FREE_COIN ? -1 : 1;
                }

                return 0;
            }
        });

    }
}
