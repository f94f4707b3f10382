/*
 * Lists the user's suppliers page by page and opens the detail screen or the registration popup.
 * Each page request goes out as a call event on the Otto bus carrying the user id and the page
 * number, and the list in the matching end event is appended to the adapter by MenuActivity's
 * paging helper. leerPagina is the hook that this paging calls with each page number.
 */
package mx.com.beltalio.miinandroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Adapters.ProveedorAdapter;
import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Models.Proveedor;

/**
 * Paged list of the user's suppliers; a tap opens the detail and "Nuevo" opens the registration
 * popup.
 */
public class ProveedorActivity extends MenuActivity {

    private ListView lstProveedores;
    private ProveedorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proveedor);
        inicializarMenu("MIIN | Proveedores");
        inicializar();
    }

    private void inicializar() {
        lstProveedores = (ListView) findViewById(R.id.lstProveedores);
        adapter = new ProveedorAdapter(this, R.layout.row_proveedor, new ArrayList<Proveedor>());
        lstProveedores.setAdapter(adapter);

        lstProveedores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Proveedor proveedor = (Proveedor) parent.getItemAtPosition(position);
                Intent intent = new Intent(ProveedorActivity.this, DetalleProveedorActivity.class);
                // The supplier is passed as JSON under the key proveedor, so the detail screen
                // parses its own copy rather than sharing this list's object.
                intent.putExtra("proveedor", new Gson().toJson(proveedor));
                startActivity(intent);
            }
        });

        Button btnNuevo = (Button) findViewById(R.id.btnNuevo);
        btnNuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProveedorActivity.this, PopUpProveedor.class));
            }
        });

        paginar(lstProveedores);
    }

    @Override
    protected void leerPagina(int pagina) {
        // Only forwards the page number it is given, together with the logged-in user's id; this
        // class does not track which page comes next.
        ClsBus.getInstance().post(new ClsEventos.LeerProveedorCall(usuario.getIdUsuario(), pagina));
    }

    @Subscribe
    public void LeerProveedorCompleted(ClsEventos.LeerProveedorEnd end) {
        // A failed request still reaches agregarPagina, with its success flag false.
        agregarPagina(end.isSuccess(), adapter, end.getProveedores());
    }
}
