// Stand-in for the StartApp SDK's entry point; there is no ad network here to start.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Ignores its arguments, where the SDK's starts the library for the app id.
 */
public final class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
