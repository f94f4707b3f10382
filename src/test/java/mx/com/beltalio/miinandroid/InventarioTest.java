/*
 * UI tests of the inventory screens, run with the login, navigation and waiting helpers that
 * PruebaApp provides. They check the first page and the menu filters, scroll to load a second
 * page, open units of different types to see which detail fragments appear, and check that list
 * rows reused by adapters show again the labels that an earlier row hid.
 */
package mx.com.beltalio.miinandroid;

import android.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import mx.com.beltalio.miinandroid.Adapters.DetalleDiscoDuroAdapter;
import mx.com.beltalio.miinandroid.Adapters.DetalleRamAdapter;
import mx.com.beltalio.miinandroid.Models.DetalleActivo;
import mx.com.beltalio.miinandroid.Models.Detalles.DiscoDuro;
import mx.com.beltalio.miinandroid.Models.Detalles.Ram;

import static org.junit.Assert.assertEquals;

public class InventarioTest extends PruebaApp {

    /** The texts a list's rows show in the given label. */
    private List<String> textos(ListView lista, int id) {
        List<String> textos = new ArrayList<>();
        // Each row is built by calling getView with no recycled view, so rows that are off screen
        // are read as well as visible ones.
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View fila = lista.getAdapter().getView(i, null, lista);
            textos.add(texto(fila, id));
        }
        return textos;
    }

    private <T extends ActivoActivity> List<String> tiposDelMenu(ActivoActivity activos, int posicion, Class<T> clase) throws Exception {
        menu(activos, posicion);
        T filtrada = siguiente(activos, clase);
        // Waits only until the first item arrives, so the filter is checked on the rows that have
        // loaded by then.
        esperar(() -> filtrada.adapter.getCount() > 0);
        return textos(filtrada.lstActivos, R.id.lblTipo);
    }

    /**
     * Opens the unit list of the given inventory row, then the detail of that row's first unit.
     */
    private DetalleActivoActivity abrirUnidad(ActivoActivity activos, int fila) throws Exception {
        tocar(activos.lstActivos, fila);
        ActivoDetalleActivity unidades = siguiente(activos, ActivoDetalleActivity.class);
        tocar(lista(unidades, R.id.lstDetalles), 0);
        return siguiente(unidades, DetalleActivoActivity.class);
    }

    private List<Class<?>> fragmentos(DetalleActivoActivity detalle) {
        List<Class<?>> clases = new ArrayList<>();
        // The assertions compare these as ordered lists, so the order in which the detail screen
        // adds its fragments is part of what is tested.
        for (Fragment fragmento : detalle.getFragmentManager().getFragments()) {
            clases.add(fragmento.getClass());
        }
        return clases;
    }

    @Test
    public void inventarioYSusFiltrosDelMenu() throws Exception {
        ActivoActivity activos = entrar();

        assertEquals(10, activos.adapter.getCount());
        assertEquals("Escritorio T7040", textos(activos.lstActivos, R.id.lblModelo).get(0));
        // A set, because only which types the hardware filter shows is checked, not their row
        // order.
        assertEquals(new HashSet<>(Arrays.asList("Computadora", "Monitor", "Impresora")),
                new HashSet<>(tiposDelMenu(activos, 3, ActivoHardwareActivity.class)));
        assertEquals(Arrays.asList("Software", "Software"), tiposDelMenu(activos, 4, ActivoSoftwareActivity.class));
        assertEquals(6, tiposDelMenu(activos, 5, ActivoGenericoActivity.class).size());
    }

    @Test
    public void desplazarAlFinalAgregaLaPaginaSiguiente() throws Exception {
        ActivoActivity activos = entrar();

        // Selecting the tenth and last row of the first page reaches the end of the list and
        // triggers the next page, which brings three more items for a total of 13.
        activos.lstActivos.setSelection(9);
        esperar(() -> activos.adapter.getCount() == 13);
        assertEquals("Silla de visita V2", activos.adapter.getItem(12).getModelo());
        // Reaching the end again after the pause must add nothing, since the second page is the
        // last one in the test data.
        activos.lstActivos.setSelection(12);
        pausa();
        assertEquals(13, activos.adapter.getCount());
    }

    @Test
    public void unidadDeComputadoraMuestraProcesadorRamYDiscos() throws Exception {
        ActivoActivity activos = entrar();
        tocar(activos.lstActivos, 0);
        ActivoDetalleActivity unidades = siguiente(activos, ActivoDetalleActivity.class);
        assertEquals(Arrays.asList("1.- PC Recepción", "2.- PC Contabilidad"),
                textos(lista(unidades, R.id.lstDetalles), R.id.lblNombre));
        tocar(lista(unidades, R.id.lstDetalles), 0);
        DetalleActivoActivity detalle = siguiente(unidades, DetalleActivoActivity.class);
        // The unit reaches the detail screen as JSON under the key detalle; parsing it back checks
        // that the image and invoice addresses survived the trip.
        DetalleActivo enviado = new Gson().fromJson(detalle.getIntent().getStringExtra("detalle"), DetalleActivo.class);
        assertEquals("https://app.assets-backend.example/Imagenes/pc-recepcion.jpg", enviado.getImagen());
        assertEquals("https://app.assets-backend.example/Facturas/f-2015-031.jpg", enviado.getFactura());

        assertEquals(Arrays.asList(DetalleGeneralFragment.class, DetalleProcesadorFragment.class,
                DetalleRamFragment.class, DetalleDiscoDuroFragment.class), fragmentos(detalle));
        List<Fragment> partes = detalle.getFragmentManager().getFragments();
        assertEquals("Computadora", texto(partes.get(0).getView(), R.id.lblTipo));
        assertEquals("TN7040-A1182", texto(partes.get(0).getView(), R.id.lblNumeroSerie));
        assertEquals("2015-03-10", texto(partes.get(0).getView(), R.id.lblFechaCompra));
        assertEquals("N5-3200", texto(partes.get(1).getView(), R.id.lblModelo));
        // The processor's double speed of 3.2 is shown with a GHz suffix.
        assertEquals("3.2 GHz", texto(partes.get(1).getView(), R.id.lblVelocidad));
        assertEquals(1, ((ListView) partes.get(2).getView().findViewById(R.id.lstRam)).getCount());
        assertEquals(1, ((ListView) partes.get(3).getView().findViewById(R.id.lstDiscoDuro)).getCount());
    }

    @Test
    public void unidadDeMonitorOSoftwareMuestraSoloSusFragmentos() throws Exception {
        ActivoActivity activos = entrar();
        DetalleActivoActivity monitor = abrirUnidad(activos, 2);
        DetalleActivoActivity software = abrirUnidad(activos, 4);

        // Row 2 is a monitor and row 4 is software; each gets the general fragment plus only the
        // fragment for its own type.
        assertEquals(Arrays.asList(DetalleGeneralFragment.class, DetalleMonitorFragment.class), fragmentos(monitor));
        // The video outputs are expected joined by bars, including a leading bar and a trailing
        // one.
        assertEquals("|HDMI|VGA|", texto(monitor.getFragmentManager().getFragments().get(1).getView(), R.id.lblSalidaVideo));
        assertEquals(Arrays.asList(DetalleGeneralFragment.class, DetalleSoftwareFragment.class), fragmentos(software));
    }

    /** Shows a row without the values, then reuses its view for a row that has them. */
    private <T> View reciclar(ArrayAdapter<T> adapter, ListView lista) {
        View fila = adapter.getView(0, null, lista);
        // Passing the first row back as convertView mimics how a ListView hands over a row that
        // has scrolled away.
        return adapter.getView(1, fila, lista);
    }

    @Test
    public void filaRecicladaVuelveAMostrarLasEtiquetas() throws Exception {
        ActivoActivity activos = entrar();
        // Row 9 has no model, so its model label is hidden; reusing that view for row 0 must make
        // the label visible again.
        View fila = activos.adapter.getView(9, null, activos.lstActivos);
        assertEquals(View.GONE, fila.findViewById(R.id.lblModelo).getVisibility());
        fila = activos.adapter.getView(0, fila, activos.lstActivos);
        assertEquals(View.VISIBLE, fila.findViewById(R.id.lblModelo).getVisibility());

        Gson gson = new Gson();
        String vacio = "{}";
        // Gson leaves every field of the empty object at null or 0 and skips keys a class lacks,
        // so one full string serves both Ram and DiscoDuro even though only DiscoDuro has Tipo.
        String lleno = "{\"Marca\":\"M\",\"Modelo\":\"X\",\"Capacidad\":8,\"Velocidad\":2,\"Tipo\":\"SSD\"}";
        View ram = reciclar(new DetalleRamAdapter(activos, R.layout.row_detalle_ram, Arrays.asList(
                gson.fromJson(vacio, Ram.class), gson.fromJson(lleno, Ram.class))), activos.lstActivos);
        View disco = reciclar(new DetalleDiscoDuroAdapter(activos, R.layout.row_detalle_disco_duro, Arrays.asList(
                gson.fromJson(vacio, DiscoDuro.class), gson.fromJson(lleno, DiscoDuro.class))), activos.lstActivos);
        for (View vista : Arrays.asList(ram, disco)) {
            for (int id : new int[]{R.id.lblMarca, R.id.lblMarcaL, R.id.lblModeloL, R.id.lblCapacidad, R.id.lblVelocidadL}) {
                assertEquals(View.VISIBLE, vista.findViewById(id).getVisibility());
            }
        }
        assertEquals("8 GB", texto(ram, R.id.lblCapacidad));
        assertEquals(View.VISIBLE, disco.findViewById(R.id.lblTipoL).getVisibility());
    }
}
