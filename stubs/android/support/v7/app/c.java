// Stand-in for the support library's activity base class under its obfuscated name.
package android.support.v7.app;

import android.app.Activity;

public class c extends Activity {
}
