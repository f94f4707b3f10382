/*
 * Lists the RAM modules of a computer asset. onCreateView inflates the layout, binds lstRam and
 * runs inicializar. inicializar parses the detalle argument into a DetalleActivo, parses its
 * nested detail string into a Computadora, and copies its RAM list into the list behind the
 * adapter.
 */
package mx.com.beltalio.miinandroid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Adapters.DetalleRamAdapter;
import mx.com.beltalio.miinandroid.Models.DetalleActivo;
import mx.com.beltalio.miinandroid.Models.Detalles.Computadora;
import mx.com.beltalio.miinandroid.Models.Detalles.Ram;

/**
 * Muestra el detalle de los componentes RAM de una computadora
 */
public class DetalleRamFragment extends Fragment {

    private DetalleActivo detalle;
    private Computadora computadora;
    @Bind(R.id.lstRam) ListView lstRam;
    private DetalleRamAdapter adapter;
    private ArrayList<Ram> rams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detalle_ram, container, false);

        ButterKnife.bind(this, v);

        inicializar();

        return v;
    }

    /**
     * Metodo que inicializa todas las acciones y eventos de detalle ram fragment
     */
    public void inicializar(){

        // The adapter wraps this same list, so adding to it and notifying is enough to show the
        // rows.
        this.rams = new ArrayList<>();

        this.adapter = new DetalleRamAdapter(getActivity(), R.layout.row_detalle_ram, rams);
        lstRam.setAdapter(this.adapter);

        Gson gson = new Gson();
        // Requires a detalle argument; the detail inside is itself a JSON string, which is why
        // there is a second parse.
        this.detalle = gson.fromJson(getArguments().getString("detalle"), DetalleActivo.class);
        this.computadora = gson.fromJson(this.detalle.getDetalle(), Computadora.class);

        // Copies the modules rather than swapping lists, because the adapter keeps its reference
        // to rams.
        this.rams.addAll(computadora.getLstRam());
        this.adapter.notifyDataSetChanged();
    }
}
