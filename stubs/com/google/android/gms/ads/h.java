// Stand-in for the Google Mobile Ads SDK's interstitial (obfuscated name h). Showing a loaded one
// reports it closed at once, as if the user dismissed it.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private a_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        i.answer(new Runnable() {
            @Override
            public void run() {
                loaded = i.servedAd != null;
                if (loaded) {
                    listener.a();
                } else {
                    listener.a(3);
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            listener.c();
        }
    }
}
