// Stand-in for the ad SDK's request, which can't be had here: it belongs to an ad service. It
// only carries the network extras the app adds.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

public class PublisherAdRequest {

    final Bundle networkExtras = new Bundle();

    public static class Builder {
        private final PublisherAdRequest request = new PublisherAdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            request.networkExtras.putBundle(adapterClass.getSimpleName(), extras);
            return this;
        }

        public PublisherAdRequest build() {
            return request;
        }
    }
}
