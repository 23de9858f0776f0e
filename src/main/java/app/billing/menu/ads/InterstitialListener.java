package app.billing.menu.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Finishes a bill screen once its interstitial is dismissed: back and home show a loaded ad in
 * place of finishing, so the screen closes here.
 */
public class InterstitialListener implements InterstitialAdListener {

    private final Activity activity;

    public InterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        // The screen closes only once the ad is dismissed, so the bill stays behind the ad until
        // then.
        activity.finish();
    }
}
