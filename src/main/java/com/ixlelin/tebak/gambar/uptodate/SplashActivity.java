/*
 * Holds the static state and ad helpers the other screens share. These are the ad and StartApp
 * ids, the image base URL, and the folder and image index that DetailActivityZoom steps through.
 * There is also one interstitial with its listener, a timestamp gate for timed ads, a storage
 * permission check and a StartApp banner fallback. Its own onCreate starts both SDKs, the
 * interstitial load and a timer, and the flags mainPending and adNotShown decide which path moves
 * on. Being static, the interstitial and listener remain after the splash is gone and are reused
 * by showTimedAd.
 */
package com.ixlelin.tebak.gambar.uptodate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * The splash screen starts both ad SDKs and prepares interstitialAd. It moves on to MainActivity
 * from adListener's onAdClosed() or onAdFailedToLoad(int), or from the 15-second timer, whichever
 * comes first.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Lookup table for the strings below. Indexes 0 to 25 are letters, 26 to 35 digits, and the
     * rest punctuation, so reordering or inserting entries changes every string built from it.
     */
    public static String[] alphabet = {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z","0","1","2","3","4","5","6","7","8","9", ".", ",", "~", "-", ":", "/"};
    /**
     * These strings are built once when the class loads. admobAppId goes to MobileAds.initialize.
     * The unit ids serve the native loader in DetailActivityZoom, the interstitial in
     * setUpInterstitial and the fallback banner.
     */
    public static String admobAppId = alphabet[2]+ alphabet[0]+ alphabet[39]+ alphabet[0]+ alphabet[15]+ alphabet[15]+ alphabet[39]+ alphabet[15]+ alphabet[20]+ alphabet[1]+ alphabet[39]+ alphabet[27]+alphabet[26]+alphabet[35]+alphabet[26]+alphabet[26]+alphabet[30]+alphabet[27]+alphabet[26]+alphabet[28]+alphabet[32]+alphabet[34]+alphabet[30]+alphabet[34]+alphabet[31]+alphabet[33]+alphabet[31]+alphabet[38]+alphabet[32]+alphabet[30]+alphabet[31]+alphabet[26]+alphabet[33]+alphabet[31]+alphabet[34]+alphabet[28]+alphabet[34]+alphabet[34];
    public static String nativeAdUnitId = alphabet[2]+ alphabet[0]+ alphabet[39]+ alphabet[0]+ alphabet[15]+ alphabet[15]+ alphabet[39]+ alphabet[15]+ alphabet[20]+ alphabet[1]+ alphabet[39]+ alphabet[27]+alphabet[26]+alphabet[35]+alphabet[26]+alphabet[26]+alphabet[30]+alphabet[27]+alphabet[26]+alphabet[28]+alphabet[32]+alphabet[34]+alphabet[30]+alphabet[34]+alphabet[31]+alphabet[33]+alphabet[31]+alphabet[41]+alphabet[28]+alphabet[28]+alphabet[28]+alphabet[26]+alphabet[35]+alphabet[28]+alphabet[34]+alphabet[29]+alphabet[33]+alphabet[33];
    public static String interstitialAdUnitId = alphabet[2]+ alphabet[0]+ alphabet[39]+ alphabet[0]+ alphabet[15]+ alphabet[15]+ alphabet[39]+ alphabet[15]+ alphabet[20]+ alphabet[1]+ alphabet[39]+ alphabet[27]+alphabet[26]+alphabet[35]+alphabet[26]+alphabet[26]+alphabet[30]+alphabet[27]+alphabet[26]+alphabet[28]+alphabet[32]+alphabet[34]+alphabet[30]+alphabet[34]+alphabet[31]+alphabet[33]+alphabet[31]+alphabet[41]+alphabet[31]+alphabet[34]+alphabet[32]+alphabet[32]+alphabet[28]+alphabet[35]+alphabet[30]+alphabet[27]+alphabet[30]+alphabet[31];
    public static String bannerAdUnitId = alphabet[2]+ alphabet[0]+ alphabet[39]+ alphabet[0]+ alphabet[15]+ alphabet[15]+ alphabet[39]+ alphabet[15]+ alphabet[20]+ alphabet[1]+ alphabet[39]+ alphabet[27]+alphabet[26]+alphabet[35]+alphabet[26]+alphabet[26]+alphabet[30]+alphabet[27]+alphabet[26]+alphabet[28]+alphabet[32]+alphabet[34]+alphabet[30]+alphabet[34]+alphabet[31]+alphabet[33]+alphabet[31]+alphabet[41]+alphabet[28]+alphabet[29]+alphabet[27]+alphabet[26]+alphabet[27]+alphabet[35]+alphabet[28]+alphabet[31]+alphabet[27]+alphabet[33];
    /**
     * Passed to StartAppSDK.init both in onCreate and in showTimedAd.
     */
    public static String startAppId = alphabet[28]+ alphabet[26]+ alphabet[33]+ alphabet[31]+ alphabet[27]+ alphabet[27]+ alphabet[30]+ alphabet[32]+alphabet[34];
    /**
     * DetailActivityZoom appends folderId, a slash, imageIndex and ".png" to this prefix.
     */
    public static String imageBaseUrl = alphabet[7]+alphabet[19]+alphabet[19]+alphabet[15]+alphabet[40]+alphabet[41]+alphabet[41]+alphabet[27]+alphabet[30]+alphabet[35]+alphabet[36]+alphabet[28]+alphabet[34]+alphabet[36]+alphabet[27]+alphabet[29]+alphabet[31]+alphabet[36]+alphabet[27]+alphabet[34]+alphabet[30]+alphabet[41]+alphabet[9]+alphabet[22]+alphabet[1]+alphabet[19]+alphabet[1]+alphabet[10]
            +alphabet[6]+alphabet[12]+alphabet[1]+alphabet[17]+alphabet[41];
    /**
     * Shared selection read by DetailActivityZoom to build its image URL. Its buttons keep
     * imageIndex within 1 to 20 by wrapping at either end.
     */
    public static int folderId;
    public static int imageIndex;
    /**
     * The splash instance that the static adListener navigates from; only that same instance
     * clears it in onDestroy.
     */
    static Activity currentActivity;
    /**
     * mainPending makes the move to MainActivity happen once per splash, whichever path reaches it
     * first. onCreate sets it, and onDestroy clears it.
     */
    static boolean mainPending = true;
    /**
     * Set in onCreate, cleared in adListener.onAdLoaded(). After that the timer no longer moves
     * on.
     */
    static boolean adNotShown = true;
    /**
     * One interstitial shared by the whole app, replaced on each setUpInterstitial call;
     * showTimedAd checks it for null before use.
     */
    private static InterstitialAd interstitialAd;
    private CountDownTimer timer;
    /**
     * Every ad request in these files comes from here: a default request with no extra settings.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * It stays attached to the interstitial after the splash is gone, so later closes from
     * showTimedAd also pass through here. By then mainPending is false, and only the reload runs.
     */
    private static AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Starts the next load as soon as an ad closes, so a later showTimedAd can find
            // isLoaded() true.
            interstitialAd.loadAd(buildAdRequest());

            // The flag is cleared before startActivity, so the timer or a later listener call sees
            // it false and starts no second MainActivity.
            if (mainPending) {
                mainPending = false;
                currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));

                currentActivity.finish();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // A failed load moves on at once instead of waiting out the 15-second timer.
            if (mainPending) {
                mainPending = false;
                currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));

                currentActivity.finish();
            }
        }
        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            //stop main execution
            if (mainPending) {
                adNotShown = false;
                if (interstitialAd != null)
                    interstitialAd.show();
            }
        }
    };
    /**
     * Creates a new interstitial with the shared listener and starts its first load. onCreate
     * calls it only after MobileAds.initialize.
     */
    public static void setUpInterstitial(Context c) {


        interstitialAd = new InterstitialAd(c);
        interstitialAd.setAdUnitId(SplashActivity.interstitialAdUnitId);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(buildAdRequest());
    }

    /**
     * Allows at most one ad per 13 seconds, using a seconds timestamp in SharedPreferences.
     * Example: a call at second 1000 with nothing stored reads 0, passes and stores 1013; a call
     * at 1010 does nothing; a call at 1013 passes again. A ready interstitial is shown; otherwise
     * StartApp shows an ad.
     */
    public static void showTimedAd(Context context){
        Long tsLong = System.currentTimeMillis()/1000;
        if(loadTimestamp(context, "inapp_time")<=tsLong){
            //set new timedAd
            saveTimestamp(context, "inapp_time", tsLong + 13);

            // If interstitialAd.isLoaded() is false, a new request is sent and a StartApp ad is
            // shown in its place.
            if(interstitialAd!=null && interstitialAd.isLoaded()) {
                interstitialAd.show();

            }else{
                if(interstitialAd!=null && !interstitialAd.isLoaded()){
                    interstitialAd.loadAd(buildAdRequest());
                }
                    // Also reached when interstitialAd is null; then no AdMob request is sent and
                    // only the StartApp ad is tried.
                    StartAppSDK.init(context, SplashActivity.startAppId, true);
                    StartAppAd.showAd(context);


            }

        }


    }
    /**
     * Writes synchronously with commit() into the "timing_app" preferences. If a write fails, the
     * old value stays, so the next showTimedAd call is gated by that value.
     */
    public static void saveTimestamp(Context context, String key,  long value){
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    "timing_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);

            // Commit the edits!
            editor.commit();
        }catch(Exception e){

        }
    }



    /**
     * An unset key reads as 0, which lets the first showTimedAd call through.
     */
    public static long loadTimestamp(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("timing_app", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }



    /**
     * Returns true when permission is already granted. Otherwise it sends request code 1 and
     * returns false at once, before the user answers.
     */
    public static boolean ensureStoragePermission(Activity activity){
        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permissionCheck== PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    /**
     * Replaces whatever the container holds with a StartApp banner, full width and centered at the
     * bottom.
     */
    public static void loadBannerAd(final ViewGroup adsContainer, Context context){
        adsContainer.removeAllViews();
        Banner startAppBanner = new Banner(context);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adsContainer.addView(startAppBanner, bannerParameters);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on each creation so a new splash starts with both paths open and the static
        // listener navigates from this instance.
        currentActivity = this;
        mainPending = true;
        adNotShown = true;

        // StartApp is started and its own splash turned off before the layout is set.
        StartAppSDK.init(this, startAppId, true);
        StartAppAd.disableSplash();


        setContentView(R.layout.activity_splash);

        // MobileAds is started before the interstitial is created and requested.
        MobileAds.initialize(this, admobAppId);
        setUpInterstitial(currentActivity);

        // A 15-second fallback with one tick per second; the ticks only print the two flags.
        timer = new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
                System.out.println(mainPending);

                System.out.println(adNotShown);

            }

            public void onFinish() {
                // Moves on only if no path has moved on yet and no interstitial was shown. While
                // an ad is open, the move waits for onAdClosed, however long that takes.
                if (mainPending) {
                    if (adNotShown) {
                        System.out.println(mainPending);

                        System.out.println(adNotShown);
                        mainPending = false;
                        startActivity(new Intent(currentActivity, MainActivity.class));

                        finish();
                    }
                }

            }

        }.start();

    }

    /** Once the splash is gone, by moving on or by back, neither the timer nor adListener moves on. */
    @Override
    protected void onDestroy() {
        timer.cancel();
        // A newer splash may already own currentActivity, so only the owner clears it. Clearing
        // mainPending with it keeps adListener from reaching the null reference.
        if (currentActivity == this) {
            currentActivity = null;
            mainPending = false;
        }
        super.onDestroy();
    }
}
