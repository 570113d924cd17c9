/*
 * Checks the level list screen: the permission dialog on start, the layout of cards and ad rows, a
 * card opening its level, and which ad fills an ad row. start builds MainActivity and runs the
 * main looper once, so posted work such as the ad callbacks has run before the asserts.
 */
package com.ixlelin.tebak.gambar.uptodate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void resetState() {
        MobileAds.servedAd = null;
        // Keeps picture downloads off the network.
        SplashActivity.imageBaseUrl = "http://127.0.0.1:9/";
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.listing);
        // Only rows that have been laid out have view holders; a position off the screen gives
        // null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void explanationDialogShowsOnlyWithoutWriteAccessAndOkeAsksForIt() {
        // Robolectric grants no permissions by default, so the explanation dialog is expected on
        // start.
        ShadowActivity activity = shadowOf(start());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    }

    @Test
    public void noExplanationDialogWithWriteAccess() {
        // With write access granted, no dialog is shown, so the latest dialog is null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void levelListHas74CardsWithAdSlotsAndACardOpensItsLevel() {
        MainActivity activity = start();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.listing)).getAdapter();
        int cards = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every fourth position from 0 is an ad row of type 1, followed by three cards. With
            // 74 cards the ad rows sit at 0, 4, up to 96, 25 of them, so the adapter holds 99
            // items.
            assertEquals(position % 4 == 0 ? 1 : 0, adapter.getItemViewType(position));
            cards += adapter.getItemViewType(position) == 0 ? 1 : 0;
        }
        assertEquals(74, cards);

        View card = row(activity, 2);
        // The label and the dirid extra both carry level 2, so the card at position 2 opens level
        // 2.
        assertEquals("Buka Jawaban Level 2", ((TextView) card.findViewById(R.id.open)).getText().toString());
        card.findViewById(R.id.listlayout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("dirid"));
    }

    @Test
    public void adRowShowsAServedAppInstallAdAndHidesItsMissingAssets() {
        // Some assets of this ad are null. The view is expected to show the store view and hide
        // the price and star rating views rather than show them empty.
        MobileAds.servedAd = new NativeAppInstallAd("Judul", "Isi", new NativeAd.Image(new ColorDrawable(0xFF00FF00)), "Pasang", null, "Toko", null);
        ViewGroup slot = row(start(), 0).findViewById(R.id.native_ads);
        NativeAppInstallAdView ad = (NativeAppInstallAdView) slot.getChildAt(0);
        assertEquals(1, slot.getChildCount());
        assertEquals("Judul", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Isi", ((TextView) ad.getBodyView()).getText().toString());
        assertEquals(View.VISIBLE, ad.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());
    }

    /**
     * Builds the list, then runs the looper a second time so that work posted by the ad callbacks
     * finishes. It then checks that the first ad row holds exactly one view.
     */
    private static View adSlotContent() {
        MainActivity activity = start();
        shadowOf(getMainLooper()).idle();
        ViewGroup slot = row(activity, 0).findViewById(R.id.native_ads);
        assertEquals(1, slot.getChildCount());
        return slot.getChildAt(0);
    }

    @Test
    public void adRowFallsBackToTheAdMobBannerThenToTheStartAppBanner() {
        // A plain Object is not a native ad, so the row is expected to fall back to an AdMob
        // banner. With nothing served, the next fallback is the StartApp banner.
        MobileAds.servedAd = new Object();
        AdView banner = (AdView) adSlotContent();
        banner.loadAd(SplashActivity.buildAdRequest());
        shadowOf(getMainLooper()).idle();
        // A second load of the same banner must not add it to the slot again.
        assertEquals("loaded again, still shown once", 1, ((ViewGroup) banner.getParent()).getChildCount());
        MobileAds.servedAd = null;
        assertTrue(adSlotContent() instanceof Banner);
    }
}
