// Stand-in for the Google Mobile Ads SDK's native ad type; only its image type is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Image here is concrete and gives no URI or scale, unlike the SDK's abstract image.
 */
public final class NativeAd {
    /** The images that served ads hold. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
