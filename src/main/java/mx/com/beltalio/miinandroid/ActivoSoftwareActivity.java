/*
 * Lists the user's Software assets page by page, reusing the inherited list, adapter and paging
 * and changing only the title, the Call posted for each page and the End it handles.
 */
package mx.com.beltalio.miinandroid;

import com.squareup.otto.Subscribe;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;

/**
 * Lista paginada de los activos de tipo Software.
 */
public class ActivoSoftwareActivity extends ActivoActivity {

    @Override
    protected String titulo() {
        return "MIIN | Software";
    }

    @Override
    protected void leerPagina(int pagina) {
        ClsBus.getInstance().post(new ClsEventos.LeerInventarioSoftwareCall(usuario.getIdUsuario(), pagina));
    }

    /**
     * Passes each page's result to agregarPagina, where a failed or empty page stops further
     * paging.
     */
    @Subscribe
    public void LeerInventarioSoftwareCompleted(ClsEventos.LeerInventarioSoftwareEnd end) {
        agregarPagina(end.isSuccess(), adapter, end.getActivos());
    }
}
