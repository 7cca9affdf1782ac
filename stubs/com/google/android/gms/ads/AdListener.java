// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener, because play-services-ads is not
// served from Maven here. The callers override onAdLoaded() and call super; it is never invoked.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
