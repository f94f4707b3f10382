/*
 * Renders each DiscoDuro as one row of row_detalle_disco_duro, reusing a recycled row when one is
 * given. Every attribute has a value label and a caption label whose id ends in L, and getView
 * shows or hides the pair together so a missing value leaves no orphan caption. Text attributes
 * count as missing when null or empty, numeric ones when zero, and numeric values get a unit
 * suffix.
 */
package mx.com.beltalio.miinandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.miinandroid.Models.Detalles.DiscoDuro;
import mx.com.beltalio.miinandroid.R;

public class DetalleDiscoDuroAdapter extends ArrayAdapter<DiscoDuro> {

    private final Context context;
    private List<DiscoDuro> dds;

    public DetalleDiscoDuroAdapter(Context context, int textViewResourceId, List<DiscoDuro> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.dds = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.row_detalle_disco_duro, null);
        }

        DiscoDuro dd = getItem(position);

        // A null item skips all filling, so the row keeps whatever it already held.
        if (dd != null){
            //Set Marca text
            if (dd.getMarca() != null && !dd.getMarca().isEmpty()) {
                // Each field sets both views to VISIBLE on the present branch because a recycled
                // row may have had them set to GONE by an earlier item.
                TextView lblMarca = (TextView) v.findViewById(R.id.lblMarca);
                lblMarca.setText(dd.getMarca());
                lblMarca.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblMarcaL).setVisibility(View.VISIBLE);
            }else {
                TextView lblMarca = (TextView) v.findViewById(R.id.lblMarca);
                TextView lblMarcaL = (TextView) v.findViewById(R.id.lblMarcaL);
                lblMarca.setVisibility(View.GONE);
                lblMarcaL.setVisibility(View.GONE);
            }

            //Set Modelo text
            if (dd.getModelo() != null && !dd.getModelo().isEmpty()) {
                TextView lblModelo = (TextView) v.findViewById(R.id.lblModelo);
                lblModelo.setText(dd.getModelo());
                lblModelo.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblModeloL).setVisibility(View.VISIBLE);
            }else{
                TextView lblModelo = (TextView) v.findViewById(R.id.lblModelo);
                TextView lblModeloL = (TextView) v.findViewById(R.id.lblModeloL);
                lblModelo.setVisibility(View.GONE);
                lblModeloL.setVisibility(View.GONE);
            }

            // Zero is treated as no capacity recorded; a capacity of 500 is shown as "500 GB",
            // while 0 hides both the value and its caption.
            if (dd.getCapacidad() != 0) {
                //Set Capacidad text
                TextView lblCapacidad = (TextView) v.findViewById(R.id.lblCapacidad);
                lblCapacidad.setText(String.valueOf(dd.getCapacidad()) + " GB");
                lblCapacidad.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblCapacidadL).setVisibility(View.VISIBLE);
            }else{
                TextView lblCapacidad = (TextView) v.findViewById(R.id.lblCapacidad);
                TextView lblCapacidadL = (TextView) v.findViewById(R.id.lblCapacidadL);
                lblCapacidad.setVisibility(View.GONE);
                lblCapacidadL.setVisibility(View.GONE);
            }

            // Speed follows the same rule: the stored value is printed with String.valueOf and
            // followed by " GHz", and zero removes the pair from the layout.
            if (dd.getVelocidad() != 0) {
                //Set Velocidad text
                TextView lblVelocidad = (TextView) v.findViewById(R.id.lblVelocidad);
                lblVelocidad.setText(String.valueOf(dd.getVelocidad()) + " GHz");
                lblVelocidad.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblVelocidadL).setVisibility(View.VISIBLE);
            }else{
                TextView lblVelocidad = (TextView) v.findViewById(R.id.lblVelocidad);
                TextView lblVelocidadL = (TextView) v.findViewById(R.id.lblVelocidadL);
                lblVelocidad.setVisibility(View.GONE);
                lblVelocidadL.setVisibility(View.GONE);
            }

            //Set Tipo DiscoDuro text
            if (dd.getTipo() != null && !dd.getTipo().isEmpty()) {
                TextView lblTipo = (TextView) v.findViewById(R.id.lblTipo);
                lblTipo.setText(dd.getTipo());
                lblTipo.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblTipoL).setVisibility(View.VISIBLE);
            }else {
                TextView lblTipo = (TextView) v.findViewById(R.id.lblTipo);
                TextView lblTipoL = (TextView) v.findViewById(R.id.lblTipoL);
                lblTipo.setVisibility(View.GONE);
                lblTipoL.setVisibility(View.GONE);
            }
        }
        // The same view instance goes back to the list, which may later pass it in again as
        // convertView.
        return v;
    }
}
