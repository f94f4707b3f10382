/*
 * Drives the account registration screen opened from the login. llenarFormulario fills every field
 * with valid values, choosing the country and birth date through their widgets, and each test then
 * submits and checks both the dialog shown and the users the server has stored. One test follows a
 * valid submission back to the login. The other submits three invalid variants on the same screen
 * and confirms the server still holds only its single starting user.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Classes.ClsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class RegistroTest extends PruebaApp {

    /** Opens the registration screen from the login and fills every required field. */
    private RegistroActivity llenarFormulario(String contrasenaConfirmada) throws Exception {
        LoginActivity login = iniciarApp();
        // The screen adds a second ClsGeo to the provider's, so the countries come twice and the
        // second list resets the spinner: a country is picked once both have arrived.
        int[] listas = {0};
        // The subscriber counts each end-of-countries event on the shared bus; it is registered
        // before the screen opens so neither event is missed, and PruebaApp's setup clears the bus
        // before the next test.
        ClsBus.getInstance().register(new Object() {
            @Subscribe
            public void contar(ClsEventos.ObtenerPaisesEnd fin) {
                listas[0]++;
            }
        });
        pulsar(login, R.id.btnRegistro);
        RegistroActivity registro = siguiente(login, RegistroActivity.class);
        Spinner paises = (Spinner) registro.findViewById(R.id.spinPais);
        // Waiting for both lists and for more than 145 entries ensures that position 118 exists
        // and that no later reset undoes the selection.
        esperar(() -> listas[0] == 2 && paises.getAdapter().getCount() > 145);
        // The test expects position 118 to be stored as IdPais 119, one more than the position.
        paises.setSelection(118);
        escribir(registro, R.id.txtNombre, "Luis");
        escribir(registro, R.id.txtApellidos, "Gómez");
        escribir(registro, R.id.txtCorreo, "luis@miin.example");
        escribir(registro, R.id.txtContrasena, "secreta1");
        escribir(registro, R.id.txtContrasenaC, contrasenaConfirmada);
        escribir(registro, R.id.txtNombreEmpresa, "Gómez y Asociados");
        escribir(registro, R.id.txtDireccion1, "Av. Juárez 10");
        escribir(registro, R.id.txtTelefono, "5550001111");
        pulsar(registro, R.id.lblFecha);
        DatePickerDialog fecha = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2000, 2, 5 means the fifth of March, which the
        // label shows day first as 5/3/2000.
        fecha.updateDate(2000, 2, 5);
        responder(fecha, DialogInterface.BUTTON_POSITIVE);
        return registro;
    }

    @Test
    public void registrarCreaLaCuentaYVuelveAlLogin() throws Exception {
        RegistroActivity registro = llenarFormulario("secreta1");
        assertEquals("5/3/2000", texto(registro, R.id.lblFecha));
        pulsar(registro, R.id.btnRegistro);

        AlertDialog aviso = dialogo("Registro");
        assertEquals("Registro completado correctamente.", mensaje(aviso));
        // The server data starts with one user, so the new account is the second entry.
        JsonObject nuevo = servidor.leer("usuarios").get(1);
        assertEquals("luis@miin.example", nuevo.get("Correo").getAsString());
        // The password must be stored as the app's SHA-256 hash of what was typed, not as the
        // plain text.
        assertEquals(ClsHelper.ObtenerSha256("secreta1"), nuevo.get("Contrasena").getAsString());
        assertEquals(119, nuevo.get("IdPais").getAsInt());
        assertEquals("5/3/2000", nuevo.get("FechaNacimiento").getAsString());
        responder(aviso, AlertDialog.BUTTON_NEUTRAL);
        siguiente(registro, LoginActivity.class);
    }

    @Test
    public void contrasenasDistintasOCampoVacioNoRegistran() throws Exception {
        RegistroActivity registro = llenarFormulario("otra");
        pulsar(registro, R.id.btnRegistro);
        assertEquals("Las contraseñas no coinciden.", mensaje(dialogo("Error")));

        escribir(registro, R.id.txtContrasenaC, "secreta1");
        // The passwords now match, so the emptied phone field is what must trigger the
        // incomplete-data message.
        escribir(registro, R.id.txtTelefono, "");
        pulsar(registro, R.id.btnRegistro);
        AlertDialog incompleto = dialogo("Error");
        assertEquals("Favor de completar los datos.", mensaje(incompleto));

        escribir(registro, R.id.txtTelefono, "5550001111");
        escribir(registro, R.id.txtContrasena, "");
        escribir(registro, R.id.txtContrasenaC, "");
        pulsar(registro, R.id.btnRegistro);
        AlertDialog sinContrasena = dialogo("Error");
        // Both errors share the same title and text, so a new dialog object proves this third
        // submission was checked, rather than the earlier dialog being found again.
        assertNotSame(incompleto, sinContrasena);
        assertEquals("Favor de completar los datos.", mensaje(sinContrasena));

        pausa();
        // Only the starting user remains, so none of the three invalid submissions reached the
        // server.
        assertEquals(1, servidor.leer("usuarios").size());
    }
}
