/*
 * Fragment that parses an asset record from the "detalle" argument, parses its nested detail JSON
 * as a Computadora, and shows the processor's brand, model, architecture, cores and speed. A
 * present value fills its label. When a field is empty, null or zero, the value label is hidden
 * together with its L-suffixed companion. The labels are bound in onCreateView before inicializar
 * runs.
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
import mx.com.beltalio.miinandroid.Models.Detalles.Computadora;

public class DetalleProcesadorFragment extends Fragment {

    /**
     * Both records are rebuilt from the arguments on each inicializar call, that is, each time the
     * view is created.
     */
    private DetalleActivo detalle;
    private Computadora computadora;

    @Bind(R.id.lblMarca)
    TextView lblMarca;
    @Bind(R.id.lblMarcaL)
    TextView lblMarcaL;
    @Bind(R.id.lblModelo)
    TextView lblModelo;
    @Bind(R.id.lblModeloL)
    TextView lblModeloL;
    @Bind(R.id.lblArquitectura)
    TextView lblArquitectura;
    @Bind(R.id.lblArquitecturaL)
    TextView lblArquitecturaL;
    @Bind(R.id.lblNucleos)
    TextView lblNucleos;
    @Bind(R.id.lblNucleosL)
    TextView lblNucleosL;
    @Bind(R.id.lblVelocidad)
    TextView lblVelocidad;
    @Bind(R.id.lblVelocidadL)
    TextView lblVelocidadL;

    public DetalleProcesadorFragment() {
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
        View view = inflater.inflate(R.layout.fragment_detalle_procesador, container, false);
        // Must come before inicializar, since every label field is null until binding.
        ButterKnife.bind(this, view);
        inicializar();
        return view;
    }

    public void inicializar() {
        Gson gson = new Gson();
        detalle = gson.fromJson(getArguments().getString("detalle"), DetalleActivo.class);
        // The record's getDetalle value is itself a JSON string, so it is parsed a second time
        // into the computer model.
        computadora = gson.fromJson(detalle.getDetalle(), Computadora.class);

        // getProcesador is called in every check and must be non-null. Text fields count as
        // missing when null or empty.
        if (computadora.getProcesador().getMarca() != null && !computadora.getProcesador().getMarca().isEmpty()) {
            lblMarca.setText(computadora.getProcesador().getMarca());
        } else {
            lblMarca.setVisibility(View.GONE);
            lblMarcaL.setVisibility(View.GONE);
        }

        if (computadora.getProcesador().getModelo() != null && !computadora.getProcesador().getModelo().isEmpty()) {
            lblModelo.setText(computadora.getProcesador().getModelo());
        } else {
            lblModelo.setVisibility(View.GONE);
            lblModeloL.setVisibility(View.GONE);
        }

        if (computadora.getProcesador().getArquitectura() != null && !computadora.getProcesador().getArquitectura().isEmpty()) {
            lblArquitectura.setText(computadora.getProcesador().getArquitectura());
        } else {
            lblArquitectura.setVisibility(View.GONE);
            lblArquitecturaL.setVisibility(View.GONE);
        }

        // Numeric fields have no null case here, and zero is treated as missing.
        if (computadora.getProcesador().getNucleos() != 0) {
            lblNucleos.setText(String.valueOf(computadora.getProcesador().getNucleos()));
        } else {
            lblNucleos.setVisibility(View.GONE);
            lblNucleosL.setVisibility(View.GONE);
        }

        if (computadora.getProcesador().getVelocidad() != 0) {
            // The number is shown with a " GHz" unit appended, while the caption label stays as
            // laid out.
            lblVelocidad.setText(String.valueOf(computadora.getProcesador().getVelocidad()) + " GHz");
        } else {
            lblVelocidad.setVisibility(View.GONE);
            lblVelocidadL.setVisibility(View.GONE);
        }
    }
}
