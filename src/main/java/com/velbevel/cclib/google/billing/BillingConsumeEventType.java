/*
 * Outcome of settling a bought product, carried by BillingConsumeEvent.
 */
package com.velbevel.cclib.google.billing;

public enum BillingConsumeEventType {
    success, fail
}
