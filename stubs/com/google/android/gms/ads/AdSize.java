// Stand-in: the Google Mobile Ads SDK's ad size under its full name; d holds the sizes.
package com.google.android.gms.ads;

public final class AdSize extends d {
    private AdSize() {
        super(0);
    }
}
