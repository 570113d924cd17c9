/*
 * Runs a real HTTP server on the loopback address. It serves generated PNG files from a map,
 * counts requests per path and can hold one answer back. The tests drive ImageLoader, directly or
 * through the level list, and tell the pictures apart by the width of the bitmap on the view.
 * Because the loader works on real threads, await sleeps and drains the main looper until a
 * condition holds.
 */
package com.ixlelin.tebak.gambar.uptodate.loader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.ixlelin.tebak.gambar.uptodate.MainActivity;
import com.ixlelin.tebak.gambar.uptodate.R;
import com.ixlelin.tebak.gambar.uptodate.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();
    /** Holds back the answer to /slow.png until it opens. */
    private final CountDownLatch slow = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port it chose.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Counted before the wait, so a test sees a held request as soon as it arrives.
            requests.merge(path, 1, Integer::sum);
            if (path.equals("/slow.png")) {
                try {
                    // Waits at most five seconds, so a test that never opens the latch cannot hold
                    // a server thread longer.
                    slow.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = pictures.get(path);
            // A path with no picture answers 404; a length of -1 means no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        // Without an executor the server answers on its one dispatcher thread, and the held
        // slow.png would block the b.png request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void serve(String path, int side) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black square PNG whose sides are side pixels long.
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", png);
        pictures.put("/" + path, png.toByteArray());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 tries of 20 ms, about five seconds. On timeout it returns quietly and the
        // assert that follows fails.
        for (int tries = 0; tries < 250 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static int width(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Gives -1 when the view holds no bitmap, for example when it is untouched or still shows
        // a ColorDrawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    @Test
    public void cardGetsItsPictureScaledAndShowingItAgainCostsNoDownload() throws Exception {
        serve("1/2.png", 400);
        SplashActivity.imageBaseUrl = base;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listing);
        // The card at position 1 asks for 1/2.png, as the request count below confirms.
        ImageView thumbnail = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imagethumb);
        await(() -> width(thumbnail) > 0);
        // 400 px at scale 4 gives 100; scale 8 would leave 50, under imageSize.
        assertEquals("400 px halved while both sides stay at least 100", 100, width(thumbnail));
        assertEquals(1, (int) requests.get("/1/2.png"));

        ImageView again = new ImageView(activity);
        // A new loader uses the same cache folder, so the bytes come from the file the first load
        // wrote and the request count stays 1.
        ImageLoader loader = new ImageLoader(activity);
        loader.imageSize = 100;
        loader.displayImage(base + "1/2.png", again);
        await(() -> width(again) > 0);
        assertEquals(100, width(again));
        assertEquals(1, (int) requests.get("/1/2.png"));
    }

    @Test
    public void failedDownloadLeavesTheViewAsItWas() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable before = new ColorDrawable(0xFF000000);
        view.setImageDrawable(before);
        new ImageLoader(RuntimeEnvironment.getApplication()).displayImage(base + "missing.png", view);
        await(() -> requests.containsKey("/missing.png"));
        // Gives the 404 time to reach the worker, so a wrongly posted bitmap would have been set
        // by now.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertSame(before, view.getDrawable());
    }

    @Test
    public void viewShowsOnlyThePictureItLastAskedFor() throws Exception {
        serve("slow.png", 64);
        serve("b.png", 32);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
        // 1000 is above both sizes, so neither picture is scaled: width 64 means slow.png and 32
        // means b.png.
        loader.imageSize = 1000;
        loader.displayImage(base + "slow.png", view);
        // Waits until the slow request reaches the server, so its worker has already passed the
        // first URL check.
        await(() -> requests.containsKey("/slow.png"));
        loader.displayImage(base + "b.png", view);
        await(() -> width(view) > 0);
        // Released only after b.png is shown; the check on the main thread must then drop the
        // slow.png bitmap.
        slow.countDown();
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(32, width(view));
    }
}
