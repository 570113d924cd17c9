/*
 * Checks the level screen and the zoom screen under Robolectric. Statics on SplashActivity carry
 * the chosen folder and picture between the two screens, and MobileAds.servedAd decides what the
 * ad calls are given. Each test first resets these so that values from an earlier test do not leak
 * in.
 */
package com.ixlelin.tebak.gambar.uptodate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Before
    public void resetState() {
        MobileAds.servedAd = null;
        // Picture URLs point at the loopback address, so no test reaches the network.
        SplashActivity.imageBaseUrl = "http://127.0.0.1:9/";
        SplashActivity.folderId = 0;
        SplashActivity.imageIndex = 0;
    }

    @Test
    public void levelScreenHolds20PicturesAndATapOpensTheZoomedOne() {
        // dirid is passed as a String; the tap below expects folderId to become the int 7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("dirid", "7");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("asks for write access", 1, shadowOf(activity).getLastRequestedPermission().requestCode);
        RecyclerView list = activity.findViewById(R.id.listing);
        int pictures = 0;
        // View type 0 is a picture row and 1 an ad row. The count must be 20 however many ad rows
        // are mixed in.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            pictures += list.getAdapter().getItemViewType(position) == 0 ? 1 : 0;
        }
        assertEquals(20, pictures);
        assertEquals(1, list.getAdapter().getItemViewType(4));

        // Tapping position 3 stores 3 as the picture index, so here the index equals the adapter
        // position.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.listlayout).performClick();
        assertEquals(7, SplashActivity.folderId);
        assertEquals(3, SplashActivity.imageIndex);
        assertEquals(DetailActivityZoom.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelAndZoomScreensKeepTheirFallbackBannerOnceWhenItLoadsAgain() {
        // A plain Object is neither kind of native ad, so both screens are expected to fall back
        // to an AdView banner.
        MobileAds.servedAd = new Object();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("dirid", "7");
        RecyclerView list = Robolectric.buildActivity(DetailActivity.class, intent).setup().get().findViewById(R.id.listing);
        shadowOf(getMainLooper()).idle();
        ViewGroup levelSlot = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.native_ads);
        ViewGroup zoomAds = Robolectric.buildActivity(DetailActivityZoom.class).setup().get().findViewById(R.id.ads);
        shadowOf(getMainLooper()).idle();
        for (ViewGroup slot : new ViewGroup[] {levelSlot, zoomAds}) {
            ((AdView) slot.getChildAt(0)).loadAd(SplashActivity.buildAdRequest());
            shadowOf(getMainLooper()).idle();
            assertEquals(1, slot.getChildCount());
        }
    }

    /**
     * Starts the zoom screen at picture from, taps button and checks that the index becomes to. It
     * also checks that the screen replaces itself by starting a new zoom screen and finishing.
     */
    private static void assertStep(int from, int button, int to) {
        SplashActivity.imageIndex = from;
        DetailActivityZoom activity = Robolectric.buildActivity(DetailActivityZoom.class).setup().get();
        activity.findViewById(button).performClick();
        assertEquals(to, SplashActivity.imageIndex);
        assertEquals(DetailActivityZoom.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextAndBackStepThroughThePicturesWithWrapAround() {
        assertStep(5, R.id.btn_next, 6);
        // Pictures run from 1 to 20: next from 20 wraps to 1, and back from 1 wraps to 20.
        assertStep(20, R.id.btn_next, 1);
        assertStep(5, R.id.btn_back, 4);
        assertStep(1, R.id.btn_back, 20);
    }

    @Test
    public void zoomScreenShowsAServedContentAd() {
        MobileAds.servedAd = new NativeContentAd("Judul", Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFF0000FF))),
                "Isi", null, "Buka", "Pengiklan");
        Activity activity = Robolectric.buildActivity(DetailActivityZoom.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup ads = activity.findViewById(R.id.ads);
        NativeContentAdView ad = (NativeContentAdView) ads.getChildAt(0);
        assertEquals("Judul", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(android.view.View.INVISIBLE, ad.getLogoView().getVisibility());
    }
}
