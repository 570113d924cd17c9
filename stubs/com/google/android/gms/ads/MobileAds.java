// Stand-in for the Google Mobile Ads SDK's entry point. There is no ad network here: every load
// fails with no fill unless a test serves an ad through servedAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * initialize does nothing here, while the SDK's starts the library for the app id.
 */
public final class MobileAds {
    /**
     * The ad that every load serves; null, no fill, unless a test's own call sets it. Native
     * loaders deliver a served NativeAppInstallAd or NativeContentAd to its listener; any served
     * value lets banners and interstitials load.
     */
    public static Object servedAd;

    public static void initialize(Context context, String appId) {
    }

    /** Loads answer on the main looper after the call that asked, never inside it. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
