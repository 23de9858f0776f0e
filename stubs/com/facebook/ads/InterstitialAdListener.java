// Stand-in for the ad SDK's InterstitialAdListener: only the call the app's listener answers.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onInterstitialDismissed(InterstitialAd ad);
}
