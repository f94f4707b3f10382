/*
 * Lists the user's Hardware assets page by page, reusing the inherited list, adapter and paging
 * and changing only the title, the Call posted for each page and the End it handles.
 */
package mx.com.beltalio.miinandroid;

import com.squareup.otto.Subscribe;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;

/**
 * Lista paginada de los activos de tipo Hardware.
 */
public class ActivoHardwareActivity extends ActivoActivity {

    @Override
    protected String titulo() {
        return "MIIN | Hardware";
    }

    @Override
    protected void leerPagina(int pagina) {
        ClsBus.getInstance().post(new ClsEventos.LeerInventarioHardwareCall(usuario.getIdUsuario(), pagina));
    }

    /**
     * Passes each page's result to agregarPagina, where a failed or empty page stops further
     * paging.
     */
    @Subscribe
    public void LeerInventarioHardwareCompleted(ClsEventos.LeerInventarioHardwareEnd end) {
        agregarPagina(end.isSuccess(), adapter, end.getActivos());
    }
}
