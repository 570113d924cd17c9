// Stand-in: the Google Mobile Ads SDK's native ad loader under its full names; b_2 does the work.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader extends b_2 {
    public void loadAd(c_2 request) {
        a(request);
    }

    public static class Builder extends b_2.a {
        public Builder(Context context, String adUnitId) {
            super(new AdLoader());
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            a(listener);
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            a(listener);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            a(listener);
            return this;
        }

        public AdLoader build() {
            return (AdLoader) a();
        }
    }
}
