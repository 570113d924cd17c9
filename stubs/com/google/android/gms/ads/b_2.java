// Stand-in for the Google Mobile Ads SDK's native ad loader (obfuscated name b_2; AdLoader is the
// same loader under its full names). It delivers the served ad to the listener of its kind.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.f;
import com.google.android.gms.ads.formats.g;

public class b_2 {
    private f.a appInstallListener;
    private g.a contentListener;
    private a_2 adListener;

    public void a(c_2 request) {
        i.answer(new Runnable() {
            @Override
            public void run() {
                Object ad = i.servedAd;
                if (ad instanceof f && appInstallListener != null) {
                    appInstallListener.a((f) ad);
                } else if (ad instanceof g && contentListener != null) {
                    contentListener.a((g) ad);
                } else if (adListener != null) {
                    adListener.a(3);
                }
            }
        });
    }

    public static class a {
        private final b_2 loader;

        public a(Context context, String adUnitId) {
            this(new b_2());
        }

        a(b_2 loader) {
            this.loader = loader;
        }

        public a a(f.a listener) {
            loader.appInstallListener = listener;
            return this;
        }

        public a a(g.a listener) {
            loader.contentListener = listener;
            return this;
        }

        public a a(a_2 listener) {
            loader.adListener = listener;
            return this;
        }

        public b_2 a() {
            return loader;
        }
    }
}
