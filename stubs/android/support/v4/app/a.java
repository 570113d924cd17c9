// Stand-in for the support library's permission request under its obfuscated name; hands on to
// support-compat.
package android.support.v4.app;

import android.app.Activity;

public final class a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
