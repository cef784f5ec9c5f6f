// Stand-in for Google Mobile Ads' AdMob adapter (see com.google.android.gms.ads.AdView): only a
// class to key network extras by.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
