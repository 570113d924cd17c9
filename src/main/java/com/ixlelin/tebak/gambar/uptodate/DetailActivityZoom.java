/*
 * Displays one level image, chosen by the shared SplashActivity.folderId and imageIndex, with
 * buttons that step the index through 1 to 20 by restarting this activity. It also fills an ad
 * slot. A single request asks for a native app-install or content ad; the listener for the served
 * format inflates a layout, registers its asset views, fills them through populateAppInstallAd or
 * populateContentAd and swaps the result into the container. If the native request fails, an AdMob
 * banner is tried, and if that fails too, SplashActivity.loadBannerAd fills the slot.
 */
package com.ixlelin.tebak.gambar.uptodate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.ixlelin.tebak.gambar.uptodate.loader.ImageLoader;

import java.util.List;

public class DetailActivityZoom extends AppCompatActivity {
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.content_detail_zoom);
        ImageView imageview = findViewById(R.id.imagethumb);
        ImageLoader imageLoader = new ImageLoader(this);
        imageLoader.imageSize = 300;
        // The URL is imageBaseUrl, then folderId, a slash, imageIndex and ".png". For folderId 3
        // and imageIndex 7 it ends in "3/7.png". imageSize is set before this call so the load
        // uses it.
        imageLoader.displayImage( SplashActivity.imageBaseUrl + String.valueOf(SplashActivity.folderId)+ "/" + String.valueOf(SplashActivity.imageIndex) + ".png", imageview);
        final Button btnNext = findViewById(R.id.btn_next);
        final Button btnBack = findViewById(R.id.btn_back);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps forward: 20 goes to 1, and any other index goes up by one.
                if(SplashActivity.imageIndex==20) {
                    SplashActivity.imageIndex = 1;
                }else{
                    SplashActivity.imageIndex++;
                }
                // A fresh instance is started instead of refreshing this one, so its onCreate
                // reads the updated static index and builds its own ad slot. finish() then drops
                // this instance from the back stack.
                startActivity(new Intent(activity, DetailActivityZoom.class));
                finish();
                // Runs after finish() with this activity as context; showTimedAd's stored
                // timestamp decides whether an ad appears now.
                SplashActivity.showTimedAd(activity);
            }

        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Wraps backward: 1 goes to 20, and any other index goes down by one.
                if(SplashActivity.imageIndex==1){
                    SplashActivity.imageIndex = 20;
                }else{
                    SplashActivity.imageIndex--;
                }
                startActivity(new Intent(activity, DetailActivityZoom.class));
                finish();
                SplashActivity.showTimedAd(activity);
            }

        });



        // Whichever ad succeeds lands in this one container, and every success path clears it
        // before adding, so it holds at most one ad view.
        final ViewGroup adsContainer = findViewById(R.id.ads);

        // Only the listener for the format actually served runs; a failed request goes to the
        // AdListener below instead.
        new AdLoader.Builder(activity, SplashActivity.nativeAdUnitId)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                        // Show the app install ad.
                        try {
                            // Inflated with attachToRoot false, so the view enters the container
                            // only after it has been filled.
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(activity)
                                    .inflate(R.layout.ad_app_install, adsContainer, false);

                            // Set the media view.
                            adView.setMediaView(adView.findViewById(R.id.appinstall_media));

                            // Set other ad assets.
                            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.appinstall_price));
                            adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
                            adView.setStoreView(adView.findViewById(R.id.appinstall_store));

                            // populateAppInstallAd reads these views back through the getters, so
                            // every setter above must run first. Any exception while inflating or
                            // filling jumps to the catch before removeAllViews, leaving the
                            // container as it was.
                            NativeAppInstallAdView ad = populateAppInstallAd(appInstallAd, adView);
                            // Cleared only once the new view is fully built, so an earlier ad
                            // stays visible until its replacement is ready.
                            adsContainer.removeAllViews();
                            adsContainer.addView(ad);
                        } catch (Exception e) {

                        }
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    /**
                     * Called when a native content ad is loaded.
                     */
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {
                        try {
                            // Follows the same steps as the app-install path with the content
                            // layout and its asset views. An exception anywhere before
                            // removeAllViews leaves the container untouched.
                            NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(activity)
                                    .inflate(R.layout.ad_content, adsContainer, false);

                            // Set other ad assets.
                            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
                            adView.setImageView(adView.findViewById(R.id.contentad_image));
                            adView.setBodyView(adView.findViewById(R.id.contentad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
                            adView.setLogoView(adView.findViewById(R.id.contentad_logo));
                            adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));


                            NativeContentAdView ad = populateContentAd(contentAd, adView);
                            adsContainer.removeAllViews();
                            adsContainer.addView(ad);
                        }catch (Exception e){

                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The container is cleared at once, but the banner is added only when its
                        // listener's onAdLoaded() runs. Until then the container stays empty.
                        adsContainer.removeAllViews();
                        // A new banner is made on each native failure, using the shared
                        // bannerAdUnitId and a default request from buildAdRequest.
                        final AdView adView = new AdView(activity);
                        adView.setAdSize(AdSize.e);
                        adView.setAdUnitId(SplashActivity.bannerAdUnitId);
                        adView.loadAd(SplashActivity.buildAdRequest());
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // This runs again each time the banner loads again; it is added
                                // once.
                                if (adView.getParent() == null) {
                                    adsContainer.addView(adView);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // If the banner's own onAdFailedToLoad runs, loadBannerAd puts a
                                // StartApp banner in the container instead.
                                SplashActivity.loadBannerAd(adsContainer,activity);
                            }

                        });

                    }
                }).build()
                .loadAd(SplashActivity.buildAdRequest());
    }

    /**
     * Fills an app-install ad view whose asset views the caller registered, and returns that same
     * view. Icon, headline, body and call to action are set without checks, so an ad with no icon
     * image throws, which ends in the caller's catch. Price, store and star rating are each hidden
     * when the ad lacks them. setNativeAd runs last, once every asset is in place.
     */
    private NativeAppInstallAdView populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Some assets are not guaranteed to be in every NativeAppInstallAd. Check before
        // showing them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift
            // between ads with and without a price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }


        // getStarRating() is a Double; its floatValue is set on the RatingBar before the bar is
        // made visible.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
        return adView;
    }

    /**
     * Fills a content ad view registered by the caller and returns it. Headline, body, call to
     * action and advertiser are always set. The main image comes from the first entry of
     * getImages() only when that list is not empty, and the logo view is hidden when the ad has no
     * logo.
     */
    private NativeContentAdView populateContentAd(NativeContentAd nativeContentAd,
                                                  NativeContentAdView adView) {


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        // Some assets are not guaranteed to be in every NativeContentAd.

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used. An empty list leaves the image view as the layout inflated
        // it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable( images.get(0).getDrawable() );
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Registered after all assets are filled, matching the order in populateAppInstallAd.
        adView.setNativeAd(nativeContentAd);
        return adView;
    }
}
