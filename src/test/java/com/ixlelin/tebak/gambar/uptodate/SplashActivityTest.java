/*
 * Checks when the splash moves on to the level list and how the timed interstitial is paced.
 * mainPending and adNotShown are statics that outlive an activity, so each test resets them; the
 * first test relies on this to start the splash twice in one process. Robolectric's looper clock
 * takes the place of real waiting.
 */
package com.ixlelin.tebak.gambar.uptodate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void resetState() {
        SplashActivity.mainPending = true;
        SplashActivity.adNotShown = true;
        MobileAds.servedAd = null;
    }

    /** Starts the splash, lets 16 s pass, and returns how many times it opened the level list. */
    private int levelListStarts() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity splash = shadowOf(activity);
        // Sixteen looper seconds let every delayed post of the splash run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        int starts = 0;
        // Drains every started intent; each must be the level list, and the caller checks how many
        // there were.
        for (Intent started; (started = splash.getNextStartedActivity()) != null; starts++) {
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }
        assertTrue(activity.isFinishing());
        return starts;
    }

    @Test
    public void splashMovesOnOnceWhenTheInterstitialFailsToLoad() {
        assertEquals(1, levelListStarts());
        // A second splash in the same process, with the statics left by the first, still moves on
        // once.
        assertEquals("reopened in the same process", 1, levelListStarts());
    }

    @Test
    public void splashMovesOnOnceWhenTheShownInterstitialIsClosed() {
        MobileAds.servedAd = new Object();
        assertEquals(1, levelListStarts());
        assertFalse(SplashActivity.adNotShown);
    }

    private static InterstitialAd interstitial() throws Exception {
        // Reads the private static field by name; renaming the field makes these tests throw
        // NoSuchFieldException.
        Field field = SplashActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(null);
    }

    @Test
    public void timedAdShowsALoadedInterstitialAtMostOncePer13Seconds() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SplashActivity.mainPending = false;
        MobileAds.servedAd = new Object();
        SplashActivity.setUpInterstitial(context);
        shadowOf(getMainLooper()).idle();
        assertTrue(interstitial().isLoaded());

        SplashActivity.showTimedAd(context);
        // Showing uses up the loaded ad, so isLoaded turns false.
        assertFalse("shown", interstitial().isLoaded());
        shadowOf(getMainLooper()).idle();
        // Closing the ad makes the code load another, which the served Object lets succeed.
        assertTrue("loaded again after it was closed", interstitial().isLoaded());

        SplashActivity.showTimedAd(context);
        assertTrue("not shown again within 13 s", interstitial().isLoaded());

        // Moving the stored inapp_time back by 13 makes the 13 s gap count as passed without
        // waiting.
        long next = SplashActivity.loadTimestamp(context, "inapp_time");
        SplashActivity.saveTimestamp(context, "inapp_time", next - 13);
        SplashActivity.showTimedAd(context);
        assertFalse("shown again after 13 s", interstitial().isLoaded());
    }

    @Test
    public void timedAdWithoutALoadedInterstitialAsksForANewOne() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SplashActivity.mainPending = false;
        SplashActivity.setUpInterstitial(context);
        shadowOf(getMainLooper()).idle();
        assertFalse(interstitial().isLoaded());

        // The ad is served only now, so the load in setUpInterstitial failed. The loaded ad can
        // then only come from the request that showTimedAd makes.
        MobileAds.servedAd = new Object();
        SplashActivity.showTimedAd(context);
        shadowOf(getMainLooper()).idle();
        assertTrue(interstitial().isLoaded());
    }
}
