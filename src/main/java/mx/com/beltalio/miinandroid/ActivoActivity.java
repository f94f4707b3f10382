package mx.com.beltalio.miinandroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Adapters.ActivoAdapter;
import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Models.Activo;

/**
 * Lista paginada de todos los activos del usuario. Las pantallas de Hardware, Software y Genérico
 * heredan de esta: cambian titulo(), leerPagina() y su propio @Subscribe (Otto solo lee los
 * métodos declarados en la clase registrada, así que el de aquí no les llega).
 */
public class ActivoActivity extends MenuActivity {

    protected ListView lstActivos;
    protected ActivoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activo);
        inicializarMenu(titulo());
        inicializar();
        // inicializarMenu must come first because it loads usuario, whose id leerPagina sends.
        // inicializar must also come first, since paginar uses lstActivos and each reply fills
        // adapter.
        paginar(lstActivos);
    }

    protected String titulo() {
        return "MIIN | Inventario";
    }

    private void inicializar() {
        lstActivos = (ListView) findViewById(R.id.lstActivos);
        // The list starts empty. agregarPagina appends each page that comes back.
        adapter = new ActivoAdapter(this, R.layout.row_activo, new ArrayList<Activo>());
        lstActivos.setAdapter(adapter);

        lstActivos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ActivoActivity.this, ActivoDetalleActivity.class);
                // The whole asset, units included, goes as JSON so the detail screen can rebuild
                // it without asking the server.
                intent.putExtra("activo", new Gson().toJson(adapter.getItem(position)));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void leerPagina(int pagina) {
        ClsBus.getInstance().post(new ClsEventos.LeerInventarioGlobalCall(usuario.getIdUsuario(), pagina));
    }

    /**
     * This only receives LeerInventarioGlobalEnd, and only between onResume and onPause.
     */
    @Subscribe
    public void LeerInventarioGlobalCompleted(ClsEventos.LeerInventarioGlobalEnd end) {
        agregarPagina(end.isSuccess(), adapter, end.getActivos());
    }
}
