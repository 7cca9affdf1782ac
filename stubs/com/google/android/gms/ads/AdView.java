// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView, because play-services-ads is not
// served from Maven here. An empty banner that inflates from XML; no ad ever loads, so the listener's
// onAdLoaded() is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Never loads anything. */
    public void loadAd(AdRequest request) {
    }

    /** No ad loads, so the listener is never called. */
    public void setAdListener(AdListener listener) {
    }
}
