// Stand-in for the Google Mobile Ads SDK's entry point (obfuscated name i). There is no ad network
// here: every load fails with error code 3 (no fill) unless a test serves an ad through servedAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class i {
    /**
     * The ad that every load serves; null, no fill, unless a test's own call sets it. Native
     * loaders deliver a served formats.f or formats.g to its listener; any served value lets
     * banners and interstitials load.
     */
    public static Object servedAd;

    public static void a(Context context, String appId) {
    }

    /** Loads answer on the main looper after the call that asked, never inside it. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
