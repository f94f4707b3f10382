/*
 * Robolectric tests of the side menu shared by the main screens: the Premium entry, the home
 * button toggling the drawer, and logging out.
 */
package mx.com.beltalio.miinandroid;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends PruebaApp {

    @Test
    public void premiumMuestraPlanYExpiracion() throws Exception {
        ActivoActivity activos = entrar();
        // Menu position 7 is Premium; the plan and the date part of the expiry come from the test
        // user.
        menu(activos, 7);
        PremiumActivity premium = siguiente(activos, PremiumActivity.class);

        assertEquals("MIIN | Premium", premium.getTitle().toString());
        assertEquals("g", texto(premium, R.id.lblPlan));
        assertEquals("2027-12-31", texto(premium, R.id.lblExpiracion));
    }

    @Test
    public void botonDeInicioAbreYCierraElMenu() throws Exception {
        ActivoActivity activos = entrar();
        DrawerLayout drawer = (DrawerLayout) activos.findViewById(R.id.drawer_layout);

        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // onOptionsItemSelected returns true for home, marking the event as handled, and each call
        // toggles the drawer.
        assertTrue(activos.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activos.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void cerrarSesionBorraUsuarioYVuelveAlLogin() throws Exception {
        ActivoActivity activos = entrar();
        // Position 8 logs out: it removes the stored user, starts the login in a cleared task and
        // closes the drawer.
        menu(activos, 8);

        Intent intent = shadowOf(activos).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertFalse(contexto().getSharedPreferences("Miin", Context.MODE_PRIVATE).contains("Usuario"));
        assertFalse(((DrawerLayout) activos.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    }
}
