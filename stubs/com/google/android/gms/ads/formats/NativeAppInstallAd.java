// Stand-in for the Google Mobile Ads SDK's native app-install ad: the assets of an ad that a test
// serves as an f.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd {
    private final CharSequence headline;
    private final CharSequence body;
    private final b.b_2 icon;
    private final CharSequence callToAction;
    private final Double starRating;
    private final CharSequence store;
    private final CharSequence price;

    NativeAppInstallAd(CharSequence headline, CharSequence body, b.b_2 icon,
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

    public CharSequence b() {
        return headline;
    }

    public CharSequence d() {
        return body;
    }

    public b.b_2 e() {
        return icon;
    }

    public CharSequence f() {
        return callToAction;
    }

    public Double g() {
        return starRating;
    }

    public CharSequence h() {
        return store;
    }

    public CharSequence i() {
        return price;
    }

    public interface OnAppInstallAdLoadedListener extends f.a {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);

        @Override
        default void a(f ad) {
            onAppInstallAdLoaded(ad);
        }
    }
}
