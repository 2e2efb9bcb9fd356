/*
 * Stand-in for Google Mobile Ads' RequestConfiguration and its Builder: with no ad network here,
 * the test device ids configure nothing.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
