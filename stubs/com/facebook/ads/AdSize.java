// Stand-in for the ad SDK's AdSize: the one banner size the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
