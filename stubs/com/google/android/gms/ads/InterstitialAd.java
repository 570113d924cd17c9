// Stand-in for the Google Mobile Ads SDK's interstitial. Showing a loaded one reports it closed at
// once, as if the user dismissed it.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * show reports onAdClosed without first calling onAdOpened as the SDK does, and loadAd skips the
 * SDK's check that a unit id is set.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(new Runnable() {
            @Override
            public void run() {
                loaded = MobileAds.servedAd != null;
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
