/*
 * Fragment that parses an asset record passed as JSON in its arguments, parses a second JSON
 * string nested inside it as a Monitor, and shows the monitor's size, resolution and video
 * outputs. A present value fills its label. A missing one hides both the value label and its
 * L-suffixed companion. Labels are bound in onCreateView before inicializar runs, since
 * inicializar writes to them.
 */
package mx.com.beltalio.miinandroid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import mx.com.beltalio.miinandroid.Models.DetalleActivo;
import mx.com.beltalio.miinandroid.Models.Detalles.Monitor;

public class DetalleMonitorFragment extends Fragment {

    private DetalleActivo detalle;
    private Monitor monitor;

    @Bind(R.id.lblPulgadas)
    TextView lblPulgadas;
    @Bind(R.id.lblPulgadasL)
    TextView lblPulgadasL;
    @Bind(R.id.lblSalidaVideo)
    TextView lblSalidaVideo;
    @Bind(R.id.lblSalidaVideoL)
    TextView lblSalidaVideoL;
    @Bind(R.id.lblResolucion)
    TextView lblResolucion;
    @Bind(R.id.lblResolucionL)
    TextView lblResolucionL;

    public DetalleMonitorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detalle_monitor, container, false);
        // Must come before inicializar, because the label fields stay null until this binds them.
        ButterKnife.bind(this, view);
        inicializar();
        return view;
    }

    public void inicializar() {
        Gson gson = new Gson();
        // Seeds the outputs text with a leading separator, and each appended output adds its own
        // trailing one.
        String aux = "|";

        // Requires a "detalle" string argument. The record's getDetalle value is itself JSON and
        // is parsed a second time on the next line.
        detalle = gson.fromJson(getArguments().getString("detalle"), DetalleActivo.class);
        monitor = gson.fromJson(detalle.getDetalle(), Monitor.class);

        if (monitor.getPulgadas() != 0) {
            lblPulgadas.setText(String.valueOf(monitor.getPulgadas()));
        } else {
            lblPulgadas.setVisibility(View.GONE);
            lblPulgadasL.setVisibility(View.GONE);
        }

        if (monitor.getResolucion() != null && !monitor.getResolucion().isEmpty()) {
            lblResolucion.setText(monitor.getResolucion());
        } else {
            lblResolucion.setVisibility(View.GONE);
            lblResolucionL.setVisibility(View.GONE);
        }

        // getSalidaVideo must return a list and never null, since size is called on it directly.
        if (monitor.getSalidaVideo().size() > 0){
            for (String s : monitor.getSalidaVideo())
            {
                // For outputs HDMI and VGA this builds "|HDMI|VGA|".
                aux += s + "|";
            }

            lblSalidaVideo.setText(aux);
        }else{
            lblSalidaVideo.setVisibility(View.GONE);
            lblSalidaVideoL.setVisibility(View.GONE);
        }

    }
}
