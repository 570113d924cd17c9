/*
 * Works in three phases. It follows started activities on simulated time until the level list
 * appears or 30 simulated seconds pass. It then lets about five real seconds pass for the picture
 * threads. Last, it prints the latest dialog and each row the list has laid out.
 */
package com.ixlelin.tebak.gambar.uptodate;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android would, under Robolectric: builds the launcher activity, runs the main
 * looper and its clock, starts each activity that the app asks for and prints each screen, up to
 * the level list. Pictures come from the URL in the system property imageBaseUrl. Not part of the
 * test run; README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Without the property, pictures are asked for from port 8000 on this machine.
        SplashActivity.imageBaseUrl = System.getProperty("imageBaseUrl", "http://127.0.0.1:8000/");
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (int second = 0; !(screen instanceof MainActivity) && second < 30; second++) {
            // idleFor moves the looper clock one second and runs what falls due, so the delayed
            // posts of the current screen fire.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Taking the intent removes it, so each started activity is built once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> activity =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(activity, next).setup().get();
                System.out.println("== " + activity.getSimpleName() + " after " + second + " s");
            }
        }
        RecyclerView list = screen.findViewById(R.id.listing);
        // These are real sleeps, because the pictures load on real threads; idle then runs the
        // bitmaps they posted. 50 tries of 100 ms is about five seconds.
        for (int tries = 0; tries < 50; tries++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getMessage());
        }
        // Only rows the RecyclerView has laid out are children, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row holding the native_ads slot is an ad row; any other row is a level card.
            ViewGroup slot = row.findViewById(R.id.native_ads);
            if (slot != null) {
                System.out.println("ad slot: " + (slot.getChildCount() == 0 ? "empty"
                        : slot.getChildAt(0).getClass().getName()));
            } else {
                ImageView picture = row.findViewById(R.id.imagethumb);
                System.out.println(((TextView) row.findViewById(R.id.open)).getText()
                        + ", picture " + (picture.getDrawable() == null ? "not loaded" : "loaded"));
            }
        }
    }
}
