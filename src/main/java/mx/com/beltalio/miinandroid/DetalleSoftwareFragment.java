/*
 * Shows the version, edition, serial key and number of covered installations for a software asset.
 * onCreateView inflates the layout, binds the label pairs and runs inicializar. inicializar parses
 * the detalle argument into a DetalleActivo, then its nested detail string into a Software, and
 * fills each value or hides it together with its caption.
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
import mx.com.beltalio.miinandroid.Models.Detalles.Software;

/**
 * Muestra el detalle de un software
 */
public class DetalleSoftwareFragment extends Fragment {

    @Bind(R.id.lblVersion) TextView lblVersion;
    @Bind(R.id.lblVersionL) TextView lblVersionL;
    @Bind(R.id.lblEdicion) TextView lblEdicion;
    @Bind(R.id.lblEdicionL) TextView lblEdicionL;
    @Bind(R.id.lblSerialKey) TextView lblSerialKey;
    @Bind(R.id.lblSerialKeyL) TextView lblSerialKeyL;
    @Bind(R.id.lblInstalaciones) TextView lblInstalaciones;
    @Bind(R.id.lblInstalacionesL) TextView lblInstalacionesL;

    private DetalleActivo detalle;
    private Software software;

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detalle_software, container, false);

        ButterKnife.bind(this, v);

        inicializar();

        return v;
    }

    /**
     * Metodo que inicializa todas las vistas y eventos de detalle software fragment
     */
    public void inicializar(){
        Gson gson = new Gson();
        // Needs a detalle argument; getDetalle holds a second JSON document, so it is parsed again
        // as Software.
        detalle = gson.fromJson(getArguments().getString("detalle"), DetalleActivo.class);
        software = gson.fromJson(detalle.getDetalle(), Software.class);

        // A null or empty string hides both the value and its caption with GONE, so no caption is
        // left without a value.
        if(software.getVersion() != null && !software.getVersion().isEmpty()){
            lblVersion.setText(software.getVersion());
        }else{
            lblVersion.setVisibility(View.GONE);
            lblVersionL.setVisibility(View.GONE);
        }

        if(software.getEdicion() != null && !software.getEdicion().isEmpty()){
            lblEdicion.setText(software.getEdicion());
        }else{
            lblEdicion.setVisibility(View.GONE);
            lblEdicionL.setVisibility(View.GONE);
        }

        if(software.getSerialKey() != null && !software.getSerialKey().isEmpty()){
            lblSerialKey.setText(software.getSerialKey());
        }else{
            lblSerialKey.setVisibility(View.GONE);
            lblSerialKeyL.setVisibility(View.GONE);
        }

        // Zero is treated as no data: a count of 0 hides the pair, while a count of 3 shows as
        // "3".
        if(software.getCantidadCubierta() != 0){
            lblInstalaciones.setText(String.valueOf(software.getCantidadCubierta()));
        }else{
            lblInstalaciones.setVisibility(View.GONE);
            lblInstalacionesL.setVisibility(View.GONE);
        }
    }
}
