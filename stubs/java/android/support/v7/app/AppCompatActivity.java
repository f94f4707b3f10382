/*
 * Stand-in for the support library's AppCompatActivity (not served by Maven Central): a platform
 * Activity whose getSupportActionBar() hands on to the platform action bar of the window's theme.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar barra = getActionBar();
        return barra == null ? null : new ActionBar(barra);
    }
}
