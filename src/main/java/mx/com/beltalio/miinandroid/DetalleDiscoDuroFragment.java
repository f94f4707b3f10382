/*
 * Lists the DiscoDuro entries of one Computadora. The caller passes JSON under the "detalle"
 * argument. inicializar parses it as a DetalleActivo, then parses that object's own detalle string
 * again as a Computadora. It then copies the disk list into the list behind the adapter.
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

import mx.com.beltalio.miinandroid.Adapters.DetalleDiscoDuroAdapter;
import mx.com.beltalio.miinandroid.Models.DetalleActivo;
import mx.com.beltalio.miinandroid.Models.Detalles.Computadora;
import mx.com.beltalio.miinandroid.Models.Detalles.DiscoDuro;

public class DetalleDiscoDuroFragment extends Fragment {
    @Bind(R.id.lstDiscoDuro)
    ListView lstDD;

    private DetalleActivo detalle;
    private Computadora computadora;
    /**
     * Shared with the adapter and filled in place, so the adapter sees the items added later.
     */
    private ArrayList<DiscoDuro> dds;
    private DetalleDiscoDuroAdapter adapter;

    public DetalleDiscoDuroFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalle_disco_duro, container, false);
        // Must run before inicializar, which sets the adapter on lstDD.
        ButterKnife.bind(this, view);
        inicializar();

        return view;
    }

    public void inicializar(){
        dds = new ArrayList<>();
        adapter = new DetalleDiscoDuroAdapter(getActivity(), R.layout.row_detalle_disco_duro, dds);

        lstDD.setAdapter(adapter);

        Gson gson = new Gson();
        detalle = gson.fromJson(getArguments().getString("detalle"), DetalleActivo.class);
        // The detail is itself a JSON string inside the outer JSON, so it needs a second parse.
        computadora = gson.fromJson(detalle.getDetalle(), Computadora.class);

        dds.addAll(computadora.getLstDiscoDuro());

        // Refreshes the list that is already attached, after the in-place addAll.
        adapter.notifyDataSetChanged();
    }
}
