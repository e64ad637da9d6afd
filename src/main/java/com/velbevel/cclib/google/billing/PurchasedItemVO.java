package com.velbevel.cclib.google.billing;

/**
 * One purchase the store reports as owned; purchasedJson is the store's purchase JSON.
 */
public class PurchasedItemVO {
    public String sku;
    public String purchasedJson;
    public String signature;
    public boolean isAcknowledge;
}
