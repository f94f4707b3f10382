/*
 * Stand-in for the support library's ActionBarDrawerToggle (not served by Maven Central): listens
 * to a DrawerLayout and opens or closes its drawer when the action bar's home item is selected.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private boolean indicadorHabilitado = true;

    /**
     * Unlike the library's toggle, draws no home indicator: activity and strings go unused.
     */
    public ActionBarDrawerToggle(Activity actividad, DrawerLayout drawerLayout, int textoAbrir, int textoCerrar) {
        this.drawerLayout = drawerLayout;
    }

    public void setDrawerIndicatorEnabled(boolean habilitado) {
        indicadorHabilitado = habilitado;
    }

    /**
     * Toggles the drawer on the home item and consumes it; any other item is left to the caller.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home || !indicadorHabilitado) {
            return false;
        }
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
        return true;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
