// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** Would show the store's purchase screen for its BUY_INTENT; the stand-in shows none and closes. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
