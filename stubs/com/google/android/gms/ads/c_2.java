// Stand-in for the Google Mobile Ads SDK's ad request (obfuscated name c_2). It carries nothing.
package com.google.android.gms.ads;

public final class c_2 {
    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
