// Stand-in for Play Billing (com.android.billingclient 3.0), which no registry here serves: it connects, knows no product and never yields a purchase.
package com.android.billingclient.api;

/** Only tests make these: no path in the stand-in produces a purchase. */
public class Purchase {
    public Purchase(String originalJson, String signature) {
    }
}
