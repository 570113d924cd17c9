// Stand-in: the Google Mobile Ads SDK's ad listener under its full names; a_2 is the same listener.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
