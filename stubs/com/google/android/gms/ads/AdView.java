// Stand-in for Google Mobile Ads' AdView, which no registry here serves and which is an ad
// service, not rebuilt: a plain view that layouts can hold. It shows no ad and calls no server;
// it only keeps the last request that it was handed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdRequest loadedRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    /** The last request handed to loadAd, or null. (Stand-in only.) */
    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }
}
