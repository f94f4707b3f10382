/*
 * End-to-end checks of the supplier screens: each test logs in through the shared helpers, opens
 * the suppliers list from the drawer, then drives the new-supplier form, the list, the detail
 * screen and the edit form while reading back what the API server stored. formulario leads to the
 * blank form, registrar submits it and lands on the refreshed list, and detalle goes one step
 * further into the first row's detail. The field lista carries the list screen from registrar to
 * whatever follows it. A test that needs different server data restarts the server with
 * cambiarDatos before logging in.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProveedorTest extends PruebaApp {

    /**
     * Country the new-supplier form must show as selected before the user touches the spinner; the
     * tests expect it to be stored with IdPais 146.
     */
    private static final String PAIS = "Reino Unido";

    /**
     * Set by registrar and by the test with no countries, then read by detalle and by the steps
     * after them; it is null until one of those has run.
     */
    private ProveedorActivity lista;

    private PopUpProveedor formulario() throws InterruptedException {
        ActivoActivity activos = entrar();
        // Position 1 is the drawer's first item, and siguiente on the next line checks that it
        // opened the suppliers list.
        menu(activos, 1);
        ProveedorActivity proveedores = siguiente(activos, ProveedorActivity.class);
        pulsar(proveedores, R.id.btnNuevo);
        PopUpProveedor popup = siguiente(proveedores, PopUpProveedor.class);
        Spinner paises = popup.findViewById(R.id.spinPais);
        // Countries load asynchronously, so the form is returned only once the spinner has at
        // least one entry; until then there is no selected item for callers to check.
        esperar(() -> paises.getAdapter() != null && paises.getAdapter().getCount() > 0);
        return popup;
    }

    /** Registers "Suministros Norte" with the preselected country and opens the list shown afterwards. */
    private void registrar() throws InterruptedException {
        PopUpProveedor popup = formulario();
        assertEquals(PAIS, ((Spinner) popup.findViewById(R.id.spinPais)).getSelectedItem().toString());
        escribir(popup, R.id.txtNombre, "Suministros Norte");
        escribir(popup, R.id.txtContacto, "Marta Díaz");
        escribir(popup, R.id.txtTelefono1, "55 8765 4321");
        escribir(popup, R.id.txtCorreo, "ventas@norte.example");
        pulsar(popup, R.id.btnRegistro);
        // The request goes to the server first, so this waits for the result dialog, and dialogo
        // skips any progress dialog shown in the meantime.
        AlertDialog dialogo = dialogo("Registro de proveedor.");
        assertEquals("Proveedor registrado correctamente.", mensaje(dialogo));
        // Dismissing the result dialog is what makes the form start the suppliers list.
        responder(dialogo, AlertDialog.BUTTON_NEUTRAL);
        lista = siguiente(popup, ProveedorActivity.class);
        // The list fills through a request of its own, so the test waits for exactly one row,
        // which also shows the supplier was saved only once.
        esperar(() -> lista(lista, R.id.lstProveedores).getCount() == 1);
    }

    private DetalleProveedorActivity detalle() throws InterruptedException {
        registrar();
        tocar(lista(lista, R.id.lstProveedores), 0);
        return siguiente(lista, DetalleProveedorActivity.class);
    }

    @Test
    public void altaListaYDetalle() throws InterruptedException {
        registrar();
        List<JsonObject> guardados = servidor.leer("proveedores");
        assertEquals(1, guardados.size());
        // The preselected country was left untouched, so the saved record must carry its id, 146.
        assertEquals(146, guardados.get(0).get("IdPais").getAsInt());
        View fila = lista(lista, R.id.lstProveedores).getChildAt(0);
        assertEquals("Suministros Norte", ((TextView) fila.findViewById(R.id.lblEmpresa)).getText().toString());

        tocar(lista(lista, R.id.lstProveedores), 0);
        DetalleProveedorActivity detalle = siguiente(lista, DetalleProveedorActivity.class);
        assertEquals("Suministros Norte", texto(detalle, R.id.lblNombre));
        assertEquals(PAIS, texto(detalle, R.id.lblPais));
    }

    @Test
    public void edicionConservaId() throws InterruptedException {
        DetalleProveedorActivity detalle = detalle();
        // Read before editing so that the later assertion proves the edit changed this same record
        // rather than adding a new one.
        int id = servidor.leer("proveedores").get(0).get("IdProveedor").getAsInt();
        pulsar(detalle, R.id.btnEditarProveedor);
        PopUpProveedorEditar editar = siguiente(detalle, PopUpProveedorEditar.class);
        Spinner paises = editar.findViewById(R.id.spinPais);
        // The edit form loads the countries again, and the check of the selected country below
        // needs them to have arrived.
        esperar(() -> paises.getAdapter() != null && paises.getAdapter().getCount() > 0);
        assertEquals("Suministros Norte", ((EditText) editar.findViewById(R.id.txtNombre)).getText().toString());
        assertEquals(PAIS, paises.getSelectedItem().toString());

        escribir(editar, R.id.txtContacto, "Jorge Luna");
        pulsar(editar, R.id.btnEditar);
        assertEquals("Proveedor editado correctamente.", mensaje(dialogo("Edición de proveedor.")));
        List<JsonObject> guardados = servidor.leer("proveedores");
        assertEquals(1, guardados.size());
        assertEquals(id, guardados.get(0).get("IdProveedor").getAsInt());
        assertEquals("Jorge Luna", guardados.get(0).get("Contacto").getAsString());
        assertEquals(146, guardados.get(0).get("IdPais").getAsInt());
    }

    @Test
    public void sinPaisesElDetalleAbreYLaEdicionConservaElPais() throws Exception {
        // The server restarts with an empty country list and one active supplier already stored,
        // so the app has no name for IdPais 146; this must run before entrar so that the login
        // reaches the new server.
        cambiarDatos(datos -> {
            datos.add("paises", new JsonArray());
            datos.getAsJsonArray("proveedores").add(new JsonParser().parse("{\"IdProveedor\":1,"
                    + "\"IdUsuario\":1,\"Empresa\":\"Suministros Norte\",\"IdPais\":146,\"Estatus\":\"a\"}"));
        });
        ActivoActivity activos = entrar();
        menu(activos, 1);
        lista = siguiente(activos, ProveedorActivity.class);
        esperar(() -> lista(lista, R.id.lstProveedores).getCount() == 1);
        tocar(lista(lista, R.id.lstProveedores), 0);
        DetalleProveedorActivity detalle = siguiente(lista, DetalleProveedorActivity.class);
        assertEquals("Suministros Norte", texto(detalle, R.id.lblNombre));
        // With no country to name, the detail screen still opens and hides the country label.
        assertEquals(View.GONE, detalle.findViewById(R.id.lblPais).getVisibility());

        pulsar(detalle, R.id.btnEditarProveedor);
        PopUpProveedorEditar editar = siguiente(detalle, PopUpProveedorEditar.class);
        // There is no country list to wait for here, so a fixed one-second pause lets pending
        // requests finish before typing.
        pausa();
        escribir(editar, R.id.txtContacto, "Jorge Luna");
        pulsar(editar, R.id.btnEditar);
        assertEquals("Proveedor editado correctamente.", mensaje(dialogo("Edición de proveedor.")));
        // The edit keeps the supplier's original IdPais even though the spinner had no countries
        // to choose from.
        assertEquals(146, servidor.leer("proveedores").get(0).get("IdPais").getAsInt());
    }

    @Test
    public void eliminar() throws InterruptedException {
        DetalleProveedorActivity detalle = detalle();
        pulsar(detalle, R.id.btnEliminarProveedor);
        AlertDialog confirmacion = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Eliminar Proveedor", shadowOf(confirmacion).getTitle().toString());
        responder(confirmacion, AlertDialog.BUTTON_POSITIVE);
        // The result dialog has the same title as the confirmation, so the test first waits for a
        // newer dialog; otherwise dialogo could return the confirmation itself.
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != confirmacion);
        AlertDialog dialogo = dialogo("Eliminar Proveedor");
        assertEquals("Proveedor eliminado correctamente.", mensaje(dialogo));
        // The record must already be gone from the server when the result dialog appears.
        assertTrue(servidor.leer("proveedores").isEmpty());
        responder(dialogo, AlertDialog.BUTTON_NEUTRAL);
        siguiente(detalle, ProveedorActivity.class);
    }

    @Test
    public void nombreVacioNoSeEnvia() throws InterruptedException {
        PopUpProveedor popup = formulario();
        escribir(popup, R.id.txtContacto, "Marta Díaz");
        pulsar(popup, R.id.btnRegistro);
        // This validation dialog's title has no final period, unlike the success dialog's, and
        // dialogo matches titles exactly.
        assertEquals("Favor de ingresar un nombre de proveedor válido.", mensaje(dialogo("Registro de proveedor")));
        // A second of idling gives any request time to reach the server, so the empty store proves
        // that nothing was posted.
        pausa();
        assertTrue(servidor.leer("proveedores").isEmpty());
    }
}
