// Stand-in for the StartApp SDK's full-screen ads; there is no ad network here, so none shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * disableSplash does nothing, whereas the SDK's turns off its splash ad.
 */
public final class StartAppAd {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
