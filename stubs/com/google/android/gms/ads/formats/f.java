// Stand-in: the Google Mobile Ads SDK's native app-install ad under its obfuscated name (f).
package com.google.android.gms.ads.formats;

public class f extends NativeAppInstallAd {
    public f(CharSequence headline, CharSequence body, b.b_2 icon, CharSequence callToAction,
             Double starRating, CharSequence store, CharSequence price) {
        super(headline, body, icon, callToAction, starRating, store, price);
    }

    public interface a {
        void a(f ad);
    }
}
