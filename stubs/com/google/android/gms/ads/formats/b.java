// Stand-in: the Google Mobile Ads SDK's native ad type under its obfuscated name (b); its image
// b_2 is the one that served ads hold.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public final class b {
    public static class b_2 extends NativeAd.Image {
        public b_2(Drawable drawable) {
            super(drawable);
        }
    }
}
