// Stand-in for the Google Mobile Ads SDK's ad size (obfuscated name d; AdSize is the same type under
// its full name). e is the banner size.
package com.google.android.gms.ads;

public class d {
    public static final d e = new d(50);

    /** In dp. */
    final int height;

    d(int height) {
        this.height = height;
    }
}
