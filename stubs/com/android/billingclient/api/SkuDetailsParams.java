// Stand-in for Play Billing (com.android.billingclient 3.0), which no registry here serves: it connects, knows no product and never yields a purchase.
package com.android.billingclient.api;

import java.util.List;

/** The query is not kept: the stand-in knows no product. */
public class SkuDetailsParams {
    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
