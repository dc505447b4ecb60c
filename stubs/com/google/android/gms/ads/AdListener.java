// Stand-in for the ad service's AdListener: called back when a stand-in ad has loaded.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
