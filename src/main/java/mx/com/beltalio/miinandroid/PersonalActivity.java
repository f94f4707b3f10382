/*
 * Shows the user's staff one page at a time and routes taps to the detail and registration
 * screens. Pages are requested by posting a call event on the shared Otto bus with the user's id
 * and the page number; the matching end event arrives at the subscriber method, which appends its
 * list to the adapter through MenuActivity's paging helpers. The list starts empty and grows as
 * those events come back.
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

import mx.com.beltalio.miinandroid.Adapters.PersonalAdapter;
import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Models.Personal;

/**
 * Paged list of the user's staff; a tap opens the detail and "Nuevo" opens the registration popup.
 */
public class PersonalActivity extends MenuActivity {

    private ListView lstPersonal;
    private PersonalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        inicializarMenu("MIIN | Personal");
        inicializar();
    }

    private void inicializar() {
        lstPersonal = (ListView) findViewById(R.id.lstPersonal);
        adapter = new PersonalAdapter(this, R.layout.row_personal, new ArrayList<Personal>());
        lstPersonal.setAdapter(adapter);

        lstPersonal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Personal personal = (Personal) parent.getItemAtPosition(position);
                Intent intent = new Intent(PersonalActivity.this, DetallePersonalActivity.class);
                // The tapped staff member travels as a JSON string under the key personal, so the
                // detail screen works on its own parsed copy and changes there do not alter this
                // row's object.
                intent.putExtra("personal", new Gson().toJson(personal));
                startActivity(intent);
            }
        });

        Button btnNuevo = (Button) findViewById(R.id.btnNuevo);
        btnNuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, PopUpPersonal.class));
            }
        });

        paginar(lstPersonal);
    }

    @Override
    protected void leerPagina(int pagina) {
        ClsBus.getInstance().post(new ClsEventos.LeerPersonalCall(usuario.getIdUsuario(), pagina));
    }

    @Subscribe
    public void LeerPersonalCompleted(ClsEventos.LeerPersonalEnd end) {
        // The success flag is passed along with the list, leaving it to agregarPagina to decide
        // what a failed request does to the list.
        agregarPagina(end.isSuccess(), adapter, end.getPersonal());
    }
}
