// Stand-in: the Google Mobile Ads SDK's native content ad under its obfuscated name (g).
package com.google.android.gms.ads.formats;

import java.util.List;

public class g extends NativeContentAd {
    public g(CharSequence headline, List<b.b_2> images, CharSequence body, b.b_2 logo,
             CharSequence callToAction, CharSequence advertiser) {
        super(headline, images, body, logo, callToAction, advertiser);
    }

    public interface a {
        void a(g ad);
    }
}
