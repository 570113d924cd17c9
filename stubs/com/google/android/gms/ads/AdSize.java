// Stand-in for the Google Mobile Ads SDK's ad size. The app asks for the size e, whose full name
// its code doesn't show; here it is 50 dp high.
package com.google.android.gms.ads;

/**
 * Holds only a height, unlike the SDK's ad size, which also has a width.
 */
public final class AdSize {
    public static final AdSize e = new AdSize(50);

    /** In dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
