package mx.com.beltalio.miinandroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Adapters.ActivoDetalleAdapter;
import mx.com.beltalio.miinandroid.Classes.ClsInventario;
import mx.com.beltalio.miinandroid.Models.Activo;
import mx.com.beltalio.miinandroid.Models.DetalleActivo;

/**
 * Muestra las unidades de un activo recibido como JSON en el extra "activo"; al tocar una se abre
 * su detalle.
 */
public class ActivoDetalleActivity extends MenuActivity {

    /**
     * Kept as text so each tap can parse its own copy of the asset.
     */
    private String activoJson;
    private Activo activo;

    private TextView lblActivo;
    private ListView lstDetalles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activo_detalle);
        inicializarMenu("MIIN | Detalle Activo");
        inicializar();
    }

    private void inicializar() {
        lblActivo = (TextView) findViewById(R.id.lblActivo);
        lstDetalles = (ListView) findViewById(R.id.lstDetalles);

        activoJson = getIntent().getStringExtra("activo");
        activo = new Gson().fromJson(activoJson, Activo.class);

        lblActivo.setText(activo.getMarca() + " " + activo.getModelo());
        // A missing unit list is shown as an empty one.
        lstDetalles.setAdapter(new ActivoDetalleAdapter(this, R.layout.row_detalle,
                activo.getLstDetalleActivo() != null ? activo.getLstDetalleActivo() : new ArrayList<DetalleActivo>()));

        lstDetalles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Gson gson = new Gson();
                // Copia nueva en cada toque: CargarImagen/CargarFactura anteponen la URL al objeto
                // que reciben, y el activo original va sin su lista para que el JSON no sea circular.
                Activo original = gson.fromJson(activoJson, Activo.class);
                // The copy comes from the same JSON as the adapter's list, so position picks the
                // same unit that was tapped.
                DetalleActivo detalle = original.getLstDetalleActivo().get(position);
                original.setLstDetalleActivo(null);
                detalle.setActivoOriginal(original);
                // Solo si hay ruta: con null quedaría "url" + "null" y el fragmento no la ocultaría.
                if (detalle.getImagen() != null && !detalle.getImagen().isEmpty()) {
                    ClsInventario.CargarImagen(detalle);
                }
                if (detalle.getFactura() != null && !detalle.getFactura().isEmpty()) {
                    ClsInventario.CargarFactura(detalle);
                }

                Intent intent = new Intent(ActivoDetalleActivity.this, DetalleActivoActivity.class);
                // The unit carries its asset in activoOriginal, so the next screen gets both
                // through this one extra.
                intent.putExtra("detalle", gson.toJson(detalle));
                startActivity(intent);
            }
        });
    }
}
