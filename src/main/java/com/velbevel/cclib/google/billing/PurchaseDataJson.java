/*
 * Plain holder for one purchase's fields, with the raw JSON kept alongside and an acknowledgement
 * flag.
 */
package com.velbevel.cclib.google.billing;

public class PurchaseDataJson {
    public String orderId;
    public String packageName;
    public String productId;
    public long purchaseTime;
    public String purchaseState;
    public String developerPayload;
    public String purchaseToken;
    public String purchaseJson;

    public boolean isAcknowledge;

}
