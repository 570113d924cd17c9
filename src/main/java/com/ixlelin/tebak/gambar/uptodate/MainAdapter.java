/*
 * Fills a RecyclerView of levels from a shared list in which positions 0, 4, 8 and so on are ad
 * slots and the others hold LevelItem entries. Each level row downloads a thumbnail from the
 * level's folder and labels its button with the level's dirId. On tap it opens DetailActivity with
 * that dirId as the "dirid" extra, then asks SplashActivity for a timed ad. Ad slots request a
 * native app-install or content ad on every bind and build it with the populate helpers. A failed
 * native request falls back to a banner, and a failed banner passes the container to
 * SplashActivity.loadBannerAd.
 */
package com.ixlelin.tebak.gambar.uptodate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.ixlelin.tebak.gambar.uptodate.loader.ImageLoader;

import java.util.List;

/**
 * Entries at positions that are multiples of four are never read. Every other position must be a
 * LevelItem, or binding it throws ClassCastException.
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by inflation, image loading, the click handlers and the ad callbacks.
     */
    private final Context context;
    private final List<Object> items;

    /**
     * The list is kept by reference, not copied, so its current size drives getItemCount.
     */
    public MainAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    // Get the Number of Cards
    @Override
    public int getItemCount() {
        // Ad positions are counted too, since they occupy entries of the same list.
        return items.size();
    }

    // Every fourth position holds a native ad
    @Override
    public int getItemViewType(int position) {
        // For example, position 8 gives 8 % 4 = 0, so an ad, while position 3 gives 3, so a level
        // row. Twelve entries yield ads at 0, 4 and 8 and nine rows.
        return (position % 4 == 0 ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only type 1 gets the ad layout; every other type is inflated as a level row.
        if (viewType != 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_main_adapter, viewGroup, false);
            viewHolder = new MainHolder(view);
        } else {
            // The ad slot begins with the activity_loading layout. Its native_ads container is
            // swapped for the ad or banner once one arrives.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_loading, viewGroup, false);
            viewHolder = new NativeAdHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the same position rule as getItemViewType, so the cast below matches the holder
        // made for this type.
        if (getItemViewType(position) != 1) {
            final MainHolder holder = (MainHolder) viewHolder;
            // The item is captured by the click handler, so a tap opens the level that was bound
            // here.
            final LevelItem levelItem = (LevelItem) items.get(position);
            final String dirId = levelItem.getDirId();
            final ImageLoader imageLoader = new ImageLoader(context);
            // A fresh loader per bind, with imageSize 100 where DetailZoomAdapter uses 50.
            imageLoader.imageSize = 100;
            // Every level uses the file 2.png in its own folder; dirId "7" requests imageBaseUrl
            // followed by "7/2.png".
            imageLoader.displayImage(SplashActivity.imageBaseUrl + dirId + "/2.png", holder.thumbnail);
            // The button label ends with the raw dirId; for example, dirId "7" gives a label
            // ending in "Level 7".
            holder.openButton.setText("Buka Jawaban Level " + levelItem.getDirId());
            holder.listLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = new Intent(context, DetailActivity.class);
                    // The dirId travels as an unparsed String extra under "dirid", so unlike
                    // DetailZoomAdapter a tap never needs it to be numeric.
                    detailIntent.putExtra("dirid", levelItem.getDirId());
                    context.startActivity(detailIntent);
                    // The timed ad is requested after the activity start call.
                    SplashActivity.showTimedAd(context);
                }
            });
        } else {
            final NativeAdHolder adHolder = (NativeAdHolder) viewHolder;
            // A new request is built and sent on every bind, so rebinding an ad slot while
            // scrolling requests another ad.
            AdLoader.Builder builder = new AdLoader.Builder(context, SplashActivity.nativeAdUnitId);
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    try {
                        // Inflated with attachToRoot false so the container changes only after the
                        // ad is fully built. Any exception in this block is caught and leaves the
                        // old contents shown.
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(context)
                                .inflate(R.layout.ad_app_install, adHolder.container, false);

                        // Asset views must be registered before populateAppInstallAdView, which
                        // fetches them through the getters and casts them.
                        adView.setMediaView(adView.findViewById(R.id.appinstall_media));
                        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
                        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
                        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

                        NativeAppInstallAdView ad = populateAppInstallAdView(nativeAppInstallAd, adView);

                        // Removing old children first leaves only the new ad in the container.
                        adHolder.container.removeAllViews();
                        adHolder.container.addView(ad);
                    } catch (Exception e) {
                    }
                }
            }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    try {
                        // Mirrors the app-install callback, using the content-ad layout and asset
                        // ids.
                        NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(context)
                                .inflate(R.layout.ad_content, adHolder.container, false);

                        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
                        adView.setImageView(adView.findViewById(R.id.contentad_image));
                        adView.setBodyView(adView.findViewById(R.id.contentad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
                        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
                        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

                        NativeContentAdView ad = populateContentAdView(nativeContentAd, adView);

                        adHolder.container.removeAllViews();
                        adHolder.container.addView(ad);
                    } catch (Exception e) {
                    }
                }
            }).withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Fall back to a banner when the native ad fails
                    adHolder.container.removeAllViews();
                    // The fallback banner is created without a parent. It is added to the
                    // container only from the onAdLoaded() callback below, never directly here. A
                    // second failure hands the same container to SplashActivity.loadBannerAd.
                    final AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.e);
                    adView.setAdUnitId(SplashActivity.bannerAdUnitId);
                    adView.loadAd(SplashActivity.buildAdRequest());
                    adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // This runs again each time the banner loads again; it is added once.
                            if (adView.getParent() == null) {
                                adHolder.container.addView(adView);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // The container and context are handed to SplashActivity.loadBannerAd,
                            // and this listener does nothing further.
                            SplashActivity.loadBannerAd(adHolder.container, context);
                        }
                    });
                }
            });
            AdLoader adLoader = builder.build();
            // Loading starts only once every listener is set on the builder.
            adLoader.loadAd(SplashActivity.buildAdRequest());
        }
    }

    /**
     * Each registered asset view is cast to the widget type used here, so a missing or mismatched
     * view throws into the caller's catch.
     */
    private NativeAppInstallAdView populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                                            NativeAppInstallAdView adView) {

        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Absent price, store or rating views are made INVISIBLE rather than removed, so their
        // space stays reserved; present values switch them back to VISIBLE.
        if (nativeAppInstallAd.getPrice() == null) {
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

        // The Double rating is narrowed to float for the RatingBar; for example, 3.8 becomes 3.8f.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad comes after every asset view has been filled.
        adView.setNativeAd(nativeAppInstallAd);

        return adView;
    }

    /**
     * Headline, body, call to action and advertiser are always written; image and logo only when
     * the ad supplies them.
     */
    private NativeContentAdView populateContentAdView(NativeContentAd nativeContentAd,
                                                      NativeContentAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used. An empty list leaves the image view as inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo keeps its space but is hidden.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
        return adView;
    }

    // Respective ViewHolders Created for Items & NativeAds
    public class MainHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the level thumbnail download.
         */
        private ImageView thumbnail;
        /**
         * Shows the level label set in onBindViewHolder.
         */
        private TextView openButton;
        /**
         * The full row takes the tap, not just the button or thumbnail.
         */
        private LinearLayout listLayout;

        MainHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imagethumb);
            openButton = itemView.findViewById(R.id.open);
            listLayout = itemView.findViewById(R.id.listlayout);
        }
    }

    public class NativeAdHolder extends RecyclerView.ViewHolder {
        /**
         * Cleared and refilled by the ad callbacks; found once in the constructor.
         */
        private LinearLayout container;
        NativeAdHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.native_ads);
        }
    }
}
