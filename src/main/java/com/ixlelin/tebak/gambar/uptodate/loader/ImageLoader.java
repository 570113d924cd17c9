/*
 * Each displayImage call records in a static weak map which URL the view now wants. One of four
 * shared pool threads then runs load, which reads the cache file or downloads the picture, and
 * decode, which samples the bytes down, and posts the bitmap to the main looper. The map is
 * checked before the work starts and again on the main thread, so a view rebound to another URL in
 * between drops the older result. Cache files sit on external storage in a folder named after the
 * package, one file per URL hash code.
 */
package com.ixlelin.tebak.gambar.uptodate.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads pictures off the main thread, keeps them in a file cache on external storage so that a
 * picture shown again costs no download, and sets them on their ImageView on the main thread,
 * scaled down by a power of two while both sides stay at least imageSize.
 */
public class ImageLoader {
    // The adapters make a loader for every bind, so the workers and each view's last URL are shared.
    private static final ExecutorService workers = Executors.newFixedThreadPool(4);
    /**
     * Weak keys let a view that nothing else holds drop out of the map. It is synchronized because
     * worker threads read it while the main thread writes it.
     */
    private static final Map<ImageView, String> lastUrls =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private final File cacheDir;
    public int imageSize = 100;

    public ImageLoader(Context context) {
        cacheDir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
    }

    /**
     * A view that is asked for another URL before this one is loaded shows only the other. A failed
     * download leaves the view as it was.
     */
    public void displayImage(final String url, final ImageView imageView) {
        lastUrls.put(imageView, url);
        // Read once here, so changing imageSize after the call does not affect a request already
        // queued.
        final int size = imageSize;
        workers.execute(new Runnable() {
            @Override
            public void run() {
                // Skips the download when the view was rebound before this task got a thread.
                if (!url.equals(lastUrls.get(imageView))) {
                    return;
                }
                final Bitmap bitmap = decode(load(url), size);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because another displayImage for this view may have come
                        // in during the download.
                        if (url.equals(lastUrls.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * The picture's bytes from its cache file, or else downloaded and written there; null when the
     * download fails. Without write access the picture is still returned, only not kept.
     */
    private byte[] load(String url) {
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        if (file.isFile()) {
            try {
                // read closes the stream. If reading the cache file fails, the picture is
                // downloaded and written again.
                return read(new FileInputStream(file));
            } catch (IOException e) {
                // Downloaded again below.
            }
        }
        byte[] data;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A timeout is an IOException, so load gives null.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            data = read(connection.getInputStream());
        } catch (IOException e) {
            return null;
        }
        try {
            // The result of mkdirs is not checked. If the folder cannot be made, the
            // FileOutputStream throws, the catch below runs and the picture is still returned.
            cacheDir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (IOException e) {
            // Removes a half-written file so a later load does not read it as the picture.
            file.delete();
        }
        return data;
    }

    /**
     * Collects the whole stream in 8 KiB reads and closes it on success or failure.
     */
    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Bitmap decode(byte[] data, int size) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int scale = 1;
        // Doubles the scale while halving again would keep both sides at least size. For a 400 by
        // 400 picture and size 100, 200 and then 100 pass, giving 4; 50 then fails, so the picture
        // decodes at 100 px. When the bytes are not an image, outWidth is -1, the scale stays 1
        // and the decode below gives null.
        while (bounds.outWidth / (scale * 2) >= size && bounds.outHeight / (scale * 2) >= size) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
