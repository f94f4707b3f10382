/*
 * Robolectric tests of the login flow against the test server: startup, successful and failed
 * login, a login that finishes while the screen is paused, a missing access token, a stored
 * session that skips the form, and password recovery through the popup.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import mx.com.beltalio.miinandroid.Classes.ClsHelper;
import mx.com.beltalio.miinandroid.Classes.ClsProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends PruebaApp {

    @Test
    public void arranqueObtieneTokenYRegistraServicios() throws Exception {
        // With no stored session, the app stays on the login screen, so no other activity is
        // started.
        LoginActivity login = iniciarApp();

        assertEquals("MIIN | Login", login.getTitle().toString());
        assertTrue(ClsProvider.isRegistrado());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void ingresarGuardaUsuarioYAbreInventario() throws Exception {
        ActivoActivity activos = entrar();

        SharedPreferences prefs = contexto().getSharedPreferences("Miin", Context.MODE_PRIVATE);
        // The user is stored as JSON under Usuario in the Miin preferences, and the user's id and
        // e-mail are passed to Crashlytics.
        assertTrue(prefs.getString("Usuario", "").contains(CORREO));
        assertEquals("1", Crashlytics.getUserIdentifier());
        assertEquals(CORREO, Crashlytics.getUserEmail());
        assertEquals("MIIN | Inventario", activos.getTitle().toString());
    }

    @Test
    public void contrasenaIncorrectaMuestraErrorSinGuardarUsuario() throws Exception {
        LoginActivity login = iniciarApp();
        escribir(login, R.id.txtCorreo, CORREO);
        escribir(login, R.id.txtContrasena, "otra");
        pulsar(login, R.id.btnIngresar);

        AlertDialog error = dialogo("Error");
        assertEquals("Verifica tu conexión o tus datos de acceso e intenta nuevamente.", mensaje(error));
        // A rejected password must leave no Usuario entry, or the next start would skip the login,
        // as sesionGuardadaVaDirectoAlInventario shows.
        assertFalse(contexto().getSharedPreferences("Miin", Context.MODE_PRIVATE).contains("Usuario"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void ingresoTerminaAunqueLaPantallaSePause() throws Exception {
        ActivityController<LoginActivity> control = Robolectric.buildActivity(LoginActivity.class,
                new Intent(contexto(), LoginActivity.class)).setup();
        LoginActivity login = control.get();
        // The click is made only once the access token is stored, so what runs while the screen is
        // paused is the login itself.
        esperar(() -> contexto().getSharedPreferences("Miin", Context.MODE_PRIVATE).contains("AccessToken"));
        escribir(login, R.id.txtCorreo, CORREO);
        escribir(login, R.id.txtContrasena, CONTRASENA);
        login.findViewById(R.id.btnIngresar).performClick();
        AlertDialog progreso = ShadowAlertDialog.getLatestAlertDialog();
        // Pausing right after the click checks that the result is still handled: the next screen
        // starts and the progress dialog is closed.
        control.pause();

        esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(progreso.isShowing());
    }

    @Test
    public void sinTokenElIngresoMuestraError() throws Exception {
        // Stopping the server before the login screen opens leaves no access token; pausa lets the
        // failed token request finish before the click.
        servidor.detener();
        LoginActivity login = abrir(LoginActivity.class, new Intent(contexto(), LoginActivity.class));
        pausa();
        escribir(login, R.id.txtCorreo, CORREO);
        escribir(login, R.id.txtContrasena, CONTRASENA);
        pulsar(login, R.id.btnIngresar);

        assertEquals("Verifica tu conexión o tus datos de acceso e intenta nuevamente.", mensaje(dialogo("Error")));
    }

    @Test
    public void sesionGuardadaVaDirectoAlInventario() throws Exception {
        contexto().getSharedPreferences("Miin", Context.MODE_PRIVATE).edit()
                .putString("Usuario", "{\"IdUsuario\":1,\"Correo\":\"" + CORREO + "\"}").commit();

        LoginActivity login = iniciarApp();

        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivoActivity.class.getName(), intent.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK replaces the task, so pressing back does not return to the
        // login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void recuperarContrasenaCambiaLaDelUsuario() throws Exception {
        LoginActivity login = iniciarApp();
        pulsar(login, R.id.lblOlvidarContrasena);
        PopUpPass popUp = siguiente(login, PopUpPass.class);
        escribir(popUp, R.id.txtCorreo, CORREO);
        pulsar(popUp, R.id.btnEnviar);

        AlertDialog aviso = dialogo("Recuperar contraseña");
        assertEquals("Se envió una nueva contraseña a " + CORREO + ".", mensaje(aviso));
        String guardada = servidor.leer("usuarios").get(0).get("Contrasena").getAsString();
        // The stored hash must differ from the SHA-256 of the old password, which shows that the
        // server changed it.
        assertFalse(guardada.equals(ClsHelper.ObtenerSha256(CONTRASENA)));
        responder(aviso, AlertDialog.BUTTON_NEUTRAL);
        // The OK button of the success message finishes the popup.
        assertTrue(popUp.isFinishing());
    }

    @Test
    public void recuperarSinCorreoNoEnviaNada() throws Exception {
        LoginActivity login = iniciarApp();
        pulsar(login, R.id.lblOlvidarContrasena);
        PopUpPass popUp = siguiente(login, PopUpPass.class);
        pulsar(popUp, R.id.btnEnviar);

        AlertDialog aviso = dialogo("Recuperar contraseña");
        assertEquals("Favor de ingresar un correo válido.", mensaje(aviso));
        pausa();
        // ProgressDialog is an AlertDialog, so if the empty address had been sent, a newer dialog
        // would now be the latest one.
        assertEquals(aviso, ShadowAlertDialog.getLatestAlertDialog());
    }
}
