/*
 * Robolectric tests of the staff screens against the test server: registration, the list and
 * detail it leads to, editing, area choice when the server returns areas in another order,
 * deletion, rejection of a missing name, and a recycled list row. The helpers chain from the menu
 * to the registration popup, then to the list and the detail, and the server's stored personal
 * records are read back to check what was sent.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import mx.com.beltalio.miinandroid.Adapters.PersonalAdapter;
import mx.com.beltalio.miinandroid.Models.Personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends PruebaApp {

    /**
     * Set by registrar to the list screen reached after registering, and used by detalle to open
     * the first row.
     */
    private PersonalActivity lista;

    private PopUpPersonal formulario() throws InterruptedException {
        ActivoActivity activos = entrar();
        menu(activos, 2);
        PersonalActivity personal = siguiente(activos, PersonalActivity.class);
        pulsar(personal, R.id.btnNuevo);
        PopUpPersonal popup = siguiente(personal, PopUpPersonal.class);
        Spinner areas = popup.findViewById(R.id.spinArea);
        // The area spinner fills asynchronously, so the form is returned only once it has at least
        // one entry; selecting before that would leave nothing to pick.
        esperar(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0);
        return popup;
    }

    /** Registers "Luis Gómez" (Contador, area position 2) and opens the list shown afterwards. */
    private void registrar() throws InterruptedException {
        PopUpPersonal popup = formulario();
        escribir(popup, R.id.txtNombre, "Luis");
        escribir(popup, R.id.txtApellidos, "Gómez");
        escribir(popup, R.id.txtPuesto, "Contador");
        escribir(popup, R.id.txtCorreo, "luis@miin.example");
        escribir(popup, R.id.txtTelefono, "55 1234 5678");
        ((Spinner) popup.findViewById(R.id.spinArea)).setSelection(2);
        pulsar(popup, R.id.btnRegistro);
        AlertDialog dialogo = dialogo("Registro de personal.");
        assertEquals("Personal registrado correctamente.", mensaje(dialogo));
        responder(dialogo, AlertDialog.BUTTON_NEUTRAL);
        // Acknowledging the success message leads from the popup to the staff list, which then
        // loads the new record.
        lista = siguiente(popup, PersonalActivity.class);
        esperar(() -> lista(lista, R.id.lstPersonal).getCount() == 1);
    }

    private DetallePersonalActivity detalle() throws InterruptedException {
        registrar();
        tocar(lista(lista, R.id.lstPersonal), 0);
        return siguiente(lista, DetallePersonalActivity.class);
    }

    @Test
    public void altaListaYDetalle() throws InterruptedException {
        registrar();
        View fila = lista(lista, R.id.lstPersonal).getChildAt(0);
        assertEquals("Luis Gómez", texto(fila, R.id.lblNombre));
        // The area name comes from the AreaPersonal object that the server attaches, while the
        // stored record keeps only IdArea.
        assertEquals("Contabilidad", texto(fila, R.id.lblArea));
        List<JsonObject> guardados = servidor.leer("personal");
        assertEquals(1, guardados.size());
        assertEquals(3, guardados.get(0).get("IdArea").getAsInt());

        tocar(lista(lista, R.id.lstPersonal), 0);
        DetallePersonalActivity detalle = siguiente(lista, DetallePersonalActivity.class);
        assertEquals("Luis Gómez", texto(detalle, R.id.lblNombre));
        assertEquals("Contador", texto(detalle, R.id.lblPuesto));
        assertEquals("Contabilidad", texto(detalle, R.id.lblArea));
    }

    @Test
    public void edicionConservaId() throws InterruptedException {
        DetallePersonalActivity detalle = detalle();
        int id = servidor.leer("personal").get(0).get("IdPersonal").getAsInt();
        pulsar(detalle, R.id.btnEditarPersonal);
        PopUpPersonalEditar editar = siguiente(detalle, PopUpPersonalEditar.class);
        Spinner areas = editar.findViewById(R.id.spinArea);
        esperar(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0);
        assertEquals("Luis", ((EditText) editar.findViewById(R.id.txtNombre)).getText().toString());
        assertEquals("Contador", ((EditText) editar.findViewById(R.id.txtPuesto)).getText().toString());
        // The edit form preselects the stored area, which is position 2 here.
        assertEquals(2, areas.getSelectedItemPosition());

        escribir(editar, R.id.txtPuesto, "Auditor");
        pulsar(editar, R.id.btnEditar);
        assertEquals("Personal editado correctamente.", mensaje(dialogo("Edición de personal.")));
        List<JsonObject> guardados = servidor.leer("personal");
        assertEquals(1, guardados.size());
        // There is still one record with the same IdPersonal, which shows that the edit updated
        // the record instead of adding another.
        assertEquals(id, guardados.get(0).get("IdPersonal").getAsInt());
        assertEquals("Auditor", guardados.get(0).get("Puesto").getAsString());
        assertEquals(3, guardados.get(0).get("IdArea").getAsInt());
    }

    @Test
    public void areasFueraDeOrdenGuardanLaElegida() throws Exception {
        // Reversing the area list moves a different area to position 2, so the stored id shows
        // whether the app saves the chosen item's id or one derived from its position.
        cambiarDatos(datos -> {
            JsonArray areas = datos.getAsJsonArray("areas");
            JsonArray invertidas = new JsonArray();
            for (int i = areas.size() - 1; i >= 0; i--) {
                invertidas.add(areas.get(i));
            }
            datos.add("areas", invertidas);
        });
        DetallePersonalActivity detalle = detalle();
        assertEquals("Ventas", texto(detalle, R.id.lblArea));
        // In the reversed list, position 2 is Ventas with IdArea 4.
        assertEquals(4, servidor.leer("personal").get(0).get("IdArea").getAsInt());

        pulsar(detalle, R.id.btnEditarPersonal);
        PopUpPersonalEditar editar = siguiente(detalle, PopUpPersonalEditar.class);
        Spinner areas = editar.findViewById(R.id.spinArea);
        esperar(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0);
        // The edit form must preselect by area rather than by the old position, and saving without
        // changes keeps IdArea 4.
        assertEquals("Ventas", areas.getSelectedItem().toString());
        pulsar(editar, R.id.btnEditar);
        assertEquals("Personal editado correctamente.", mensaje(dialogo("Edición de personal.")));
        assertEquals(4, servidor.leer("personal").get(0).get("IdArea").getAsInt());
    }

    @Test
    public void eliminar() throws InterruptedException {
        DetallePersonalActivity detalle = detalle();
        pulsar(detalle, R.id.btnEliminarPersonal);
        AlertDialog confirmacion = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Eliminar Personal", shadowOf(confirmacion).getTitle().toString());
        responder(confirmacion, AlertDialog.BUTTON_POSITIVE);
        // Waits for a dialog other than the confirmation, which is the result of the delete.
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != confirmacion);
        AlertDialog dialogo = dialogo("Eliminar Personal");
        assertEquals("Personal eliminado correctamente.", mensaje(dialogo));
        assertTrue(servidor.leer("personal").isEmpty());
        // Acknowledging the result returns to the staff list.
        responder(dialogo, AlertDialog.BUTTON_NEUTRAL);
        siguiente(detalle, PersonalActivity.class);
    }

    @Test
    public void nombreVacioNoSeEnvia() throws InterruptedException {
        PopUpPersonal popup = formulario();
        escribir(popup, R.id.txtApellidos, "Gómez");
        pulsar(popup, R.id.btnRegistro);
        // Only a surname was typed, so the form refuses to send.
        assertEquals("Favor de ingresar un nombre y apellido válidos.", mensaje(dialogo("Registro de personal.")));
        // The pause gives any request time to reach the server before the test checks that nothing
        // was stored.
        pausa();
        assertTrue(servidor.leer("personal").isEmpty());
    }

    @Test
    public void filaRecicladaMuestraEtiqueta() {
        Gson gson = new Gson();
        List<Personal> personas = new ArrayList<>();
        personas.add(gson.fromJson("{\"Nombre\":\"Ana\",\"Apellidos\":\"Ruiz\","
                + "\"AreaPersonal\":{\"IdArea\":1,\"Nombre\":\"Sistemas\"}}", Personal.class));
        personas.add(gson.fromJson("{\"Nombre\":\"Luis\",\"Apellidos\":\"Gómez\",\"Puesto\":\"Contador\","
                + "\"Correo\":\"luis@miin.example\",\"Telefono\":\"55 1234 5678\","
                + "\"AreaPersonal\":{\"IdArea\":3,\"Nombre\":\"Contabilidad\"}}", Personal.class));
        PersonalAdapter adapter = new PersonalAdapter(contexto(), R.layout.row_personal, personas);
        FrameLayout padre = new FrameLayout(contexto());

        // The first person has no job, e-mail or phone, so those labels are hidden in the new row.
        View fila = adapter.getView(0, null, padre);
        assertEquals(View.GONE, fila.findViewById(R.id.lblPuesto).getVisibility());
        // assertSame shows that the adapter reuses convertView, so it must make the hidden labels
        // visible again for a row that has those values.
        assertSame(fila, adapter.getView(1, fila, padre));
        for (int id : new int[]{R.id.lblPuesto, R.id.lblCorreo, R.id.lblTelefono}) {
            assertEquals(View.VISIBLE, fila.findViewById(id).getVisibility());
        }
        assertEquals("Contador", texto(fila, R.id.lblPuesto));
        assertEquals("luis@miin.example", texto(fila, R.id.lblCorreo));
        assertEquals("55 1234 5678", texto(fila, R.id.lblTelefono));
    }
}
