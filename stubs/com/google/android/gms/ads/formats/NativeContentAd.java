// Stand-in for the Google Mobile Ads SDK's native content ad: the assets of an ad that a test
// serves as a g.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd {
    private final CharSequence headline;
    private final List<b.b_2> images;
    private final CharSequence body;
    private final b.b_2 logo;
    private final CharSequence callToAction;
    private final CharSequence advertiser;

    NativeContentAd(CharSequence headline, List<b.b_2> images, CharSequence body, b.b_2 logo,
                    CharSequence callToAction, CharSequence advertiser) {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.logo = logo;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    public CharSequence b() {
        return headline;
    }

    /** The images, as either name of the image type. */
    @SuppressWarnings("unchecked")
    public <T extends NativeAd.Image> List<T> c() {
        return (List<T>) images;
    }

    public CharSequence d() {
        return body;
    }

    public b.b_2 e() {
        return logo;
    }

    public CharSequence f() {
        return callToAction;
    }

    public CharSequence g() {
        return advertiser;
    }

    public interface OnContentAdLoadedListener extends g.a {
        void onContentAdLoaded(NativeContentAd ad);

        @Override
        default void a(g ad) {
            onContentAdLoaded(ad);
        }
    }
}
