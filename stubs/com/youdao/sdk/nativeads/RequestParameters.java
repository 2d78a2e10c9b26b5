// Stand-in for YouDao's request parameters.
package com.youdao.sdk.nativeads;

import android.location.Location;

public class RequestParameters {
    private final Location location;

    private RequestParameters(Location location) {
        this.location = location;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "location=" + location;
    }

    public static class Builder {
        private Location location;

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(location);
        }
    }
}
