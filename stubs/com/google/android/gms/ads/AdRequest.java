// Stand-in for the ad service's AdRequest: the ad SDK is not served here, so this only lets the
// app's code build its requests. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
