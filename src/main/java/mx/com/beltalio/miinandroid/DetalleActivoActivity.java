package mx.com.beltalio.miinandroid;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.google.gson.Gson;

import mx.com.beltalio.miinandroid.Models.DetalleActivo;

/**
 * Muestra una unidad recibida como JSON en el extra "detalle": el fragmento general y, según la
 * categoría, los de su tipo. Cada fragmento recibe el mismo JSON en su argumento "detalle".
 */
public class DetalleActivoActivity extends MenuActivity {

    // Numeración de categorías del servidor.
    public static final int CATEGORIA_COMPUTADORA = 1;
    public static final int CATEGORIA_MONITOR = 2;
    public static final int CATEGORIA_SOFTWARE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_activo);
        inicializarMenu("MIIN | Detalle");

        // Tras recrearse, el FragmentManager ya restauró los fragmentos.
        if (savedInstanceState == null) {
            String json = getIntent().getStringExtra("detalle");
            // This is parsed only to choose the category. Each fragment parses its own copy from
            // its argument.
            DetalleActivo detalle = new Gson().fromJson(json, DetalleActivo.class);

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // The general fragment is added first so it comes before the type-specific ones in the
            // container.
            agregar(ft, new DetalleGeneralFragment(), json);
            // Any other category gets only the general fragment.
            switch (detalle.getIdCategoria()) {
                case CATEGORIA_COMPUTADORA:
                    agregar(ft, new DetalleProcesadorFragment(), json);
                    agregar(ft, new DetalleRamFragment(), json);
                    agregar(ft, new DetalleDiscoDuroFragment(), json);
                    break;
                case CATEGORIA_MONITOR:
                    agregar(ft, new DetalleMonitorFragment(), json);
                    break;
                case CATEGORIA_SOFTWARE:
                    agregar(ft, new DetalleSoftwareFragment(), json);
                    break;
            }
            // One commit makes all the fragments appear together.
            ft.commit();
        }
    }

    /**
     * The JSON goes in the arguments because the FragmentManager keeps those when it restores the
     * fragment.
     */
    private void agregar(FragmentTransaction ft, Fragment fragmento, String json) {
        Bundle args = new Bundle();
        args.putString("detalle", json);
        fragmento.setArguments(args);
        ft.add(R.id.contenedorDetalle, fragmento);
    }
}
