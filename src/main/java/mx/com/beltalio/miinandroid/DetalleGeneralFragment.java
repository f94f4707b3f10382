/*
 * Shows the general details of one asset. onCreateView inflates the layout and binds the annotated
 * views, then inicializar parses the JSON string passed under the "detalle" argument into a
 * DetalleActivo and fills the views from it. The tipo name is always set. Each other value is
 * shown only when it is non-null and non-empty; otherwise both its view and the matching view with
 * the L suffix are hidden. The imagen and factura values are loaded into ImageViews through
 * Picasso.
 */
package mx.com.beltalio.miinandroid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import mx.com.beltalio.miinandroid.Models.DetalleActivo;

public class DetalleGeneralFragment extends Fragment {

    /**
     * Each value view below has a partner named with an L suffix, and inicializar hides both views
     * of a pair together.
     */
    @Bind(R.id.lblTipo)
    TextView lblTipo;
    @Bind(R.id.lblMarca)
    TextView lblMarca;
    @Bind(R.id.lblMarcaL)
    TextView lblMarcaL;
    @Bind(R.id.lblModelo)
    TextView lblModelo;
    @Bind(R.id.lblModeloL)
    TextView lblModeloL;
    @Bind(R.id.lblNumeroSerie)
    TextView lblNumeroSerie;
    @Bind(R.id.lblNumeroSerieL)
    TextView lblNumeroSerieL;
    @Bind(R.id.lblColor)
    TextView lblColor;
    @Bind(R.id.lblColorL)
    TextView lblColorL;
    @Bind(R.id.lblObservaciones)
    TextView lblObservaciones;
    @Bind(R.id.lblObservacionesL)
    TextView lblObservacionesL;
    @Bind(R.id.lblFechaCompra)
    TextView lblFechaCompra;
    @Bind(R.id.lblFechaCompraL)
    TextView lblFechaCompraL;
    @Bind(R.id.imgActivo)
    ImageView imgActivo;
    @Bind(R.id.imgFactura)
    ImageView imgFactura;
    @Bind(R.id.lblImagenL)
    TextView lblImagenL;
    @Bind(R.id.lblFacturaL)
    TextView lblFacturaL;

    private DetalleActivo detalle;

    public DetalleGeneralFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalle_general, container, false);
        // Must come before inicializar, which writes to every bound view.
        ButterKnife.bind(this, view);
        inicializar();

        return view;
    }

    public void inicializar(){
        Gson gson = new Gson();
        // The arguments must hold a "detalle" string. The decoded object is used only within this
        // method.
        detalle = gson.fromJson(getArguments().getString("detalle"), DetalleActivo.class);
        // Unlike the later fields, the type name gets no null or empty check, and its views are
        // never hidden.
        lblTipo.setText(detalle.getActivoOriginal().getTipo().getNombre());

        // Checking for null first keeps isEmpty from running on null; both null and "" hide the
        // pair.
        if(detalle.getActivoOriginal().getMarca() != null && !detalle.getActivoOriginal().getMarca().isEmpty()){
            lblMarca.setText(detalle.getActivoOriginal().getMarca());
        } else {
            lblMarca.setVisibility(View.GONE);
            lblMarcaL.setVisibility(View.GONE);
        }

        if(detalle.getActivoOriginal().getModelo() != null && !detalle.getActivoOriginal().getModelo().isEmpty()){
            lblModelo.setText(detalle.getActivoOriginal().getModelo());
        } else {
            lblModelo.setVisibility(View.GONE);
            lblModeloL.setVisibility(View.GONE);
        }

        if(detalle.getNumeroSerie() != null && !detalle.getNumeroSerie().isEmpty()){
            lblNumeroSerie.setText(detalle.getNumeroSerie());
        } else {
            lblNumeroSerie.setVisibility(View.GONE);
            lblNumeroSerieL.setVisibility(View.GONE);
        }

        if(detalle.getColor() != null && !detalle.getColor().isEmpty()){
            lblColor.setText(detalle.getColor());
        } else {
            lblColor.setVisibility(View.GONE);
            lblColorL.setVisibility(View.GONE);
        }

        if(detalle.getImagen() != null && !detalle.getImagen().isEmpty()){
            // Picasso loads the value asynchronously. fit scales the image to the ImageView's
            // bounds and waits until the view has been measured.
            Picasso.with(getActivity())
                    .load(detalle.getImagen())
                    .fit()
                    .into(imgActivo);
        } else {
            imgActivo.setVisibility(View.GONE);
            lblImagenL.setVisibility(View.GONE);
        }

        if(detalle.getFactura() != null && !detalle.getFactura().isEmpty()){
            // Same handling as the asset image, for the factura value and its pair.
            Picasso.with(getActivity())
                    .load(detalle.getFactura())
                    .fit()
                    .into(imgFactura);
        } else {
            imgFactura.setVisibility(View.GONE);
            lblFacturaL.setVisibility(View.GONE);
        }

        if(detalle.getObservacion() != null && !detalle.getObservacion().isEmpty()){
            lblObservaciones.setText(detalle.getObservacion());
        } else {
            lblObservaciones.setVisibility(View.GONE);
            lblObservacionesL.setVisibility(View.GONE);
        }

        if(detalle.getFechaCompra() != null && !detalle.getFechaCompra().isEmpty()){
            // Keeps only the text before the first "T": a value "aTb" splits into {"a", "b"} and
            // shows "a". A value with no "T" is shown whole.
            String[] separacion = detalle.getFechaCompra().split("T");
            lblFechaCompra.setText(separacion[0]);
        } else {
            lblFechaCompra.setVisibility(View.GONE);
            lblFechaCompraL.setVisibility(View.GONE);
        }

    }
}
