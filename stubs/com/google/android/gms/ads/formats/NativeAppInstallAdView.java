// Stand-in for the Google Mobile Ads SDK's native app-install ad view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only keeps the icon, price, star rating and store views; the SDK's view also registers them for
 * click tracking.
 */
public class NativeAppInstallAdView extends NativeAdView {
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SDK plays the ad's video there; this stand-in has none. */
    public void setMediaView(MediaView view) {
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    /** The SDK tracks the ad's clicks from here; this stand-in tracks none. */
    public void setNativeAd(NativeAppInstallAd ad) {
    }
}
