/*
 * Plain value object for a store product, with the price, currency code and micros amount all kept
 * as text.
 */
package com.velbevel.cclib.google.billing;

public class StoreProductVO {
    public String type;
    public String productId;
    public String title;
    public String description;

    public String price;
    public String price_currency_code;
    public String price_amount_micros;
}
