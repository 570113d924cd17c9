// Stand-in for the Google Mobile Ads SDK's native content ad: the assets of an ad that a test
// serves.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Tests build it directly, while the SDK's class is abstract and its ads come only from a loader;
 * the images list is kept as passed.
 */
public class NativeContentAd {
    private final CharSequence headline;
    private final List<NativeAd.Image> images;
    private final CharSequence body;
    private final NativeAd.Image logo;
    private final CharSequence callToAction;
    private final CharSequence advertiser;

    public NativeContentAd(CharSequence headline, List<NativeAd.Image> images, CharSequence body,
                           NativeAd.Image logo, CharSequence callToAction, CharSequence advertiser) {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.logo = logo;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public CharSequence getBody() {
        return body;
    }

    public NativeAd.Image getLogo() {
        return logo;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public CharSequence getAdvertiser() {
        return advertiser;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
