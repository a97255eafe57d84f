// Stand-in for Google Mobile Ads, which no registry here serves: no ad ever loads, so no callback is made.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
    public void onAdLoaded() {}
}
