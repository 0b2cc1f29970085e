// Stand-in for Play Billing (com.android.billingclient 3.0), which no registry here serves: it connects, knows no product and never yields a purchase.
package com.android.billingclient.api;

/** queryPurchaseHistoryAsync answers with an empty list of these. */
public class PurchaseHistoryRecord {
}
