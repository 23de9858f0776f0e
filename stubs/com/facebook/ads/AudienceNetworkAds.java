// Stand-in for the ad SDK's AudienceNetworkAds: there is no ad network here, so initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
