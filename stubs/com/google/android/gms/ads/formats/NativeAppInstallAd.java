// Stand-in for the Google Mobile Ads SDK's native app-install ad: the assets of an ad that a test
// serves.
package com.google.android.gms.ads.formats;

/**
 * Tests build it directly, while the SDK's class is abstract, comes only from a loader and has
 * more assets, such as images.
 */
public class NativeAppInstallAd {
    private final CharSequence headline;
    private final CharSequence body;
    private final NativeAd.Image icon;
    private final CharSequence callToAction;
    private final Double starRating;
    private final CharSequence store;
    private final CharSequence price;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, NativeAd.Image icon,
                              CharSequence callToAction, Double starRating, CharSequence store,
                              CharSequence price) {
        this.headline = headline;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
        this.starRating = starRating;
        this.store = store;
        this.price = price;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public CharSequence getStore() {
        return store;
    }

    public CharSequence getPrice() {
        return price;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
