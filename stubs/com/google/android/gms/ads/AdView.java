// Stand-in: the Google Mobile Ads SDK's banner view under its full names; e does the work.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends e {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(c_2 request) {
        a(request);
    }
}
