// Stand-in for the Google Mobile Ads SDK's ad listener (obfuscated name a_2; AdListener is the same
// listener under its full names).
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Closed. */
    public void c() {
    }

    /** Failed to load, with the error code. */
    public void a(int errorCode) {
    }

    /** Left the application. */
    public void d() {
    }

    /** Opened. */
    public void b() {
    }

    /** Loaded. */
    public void a() {
    }
}
