/*
 * Renders each Ram item as one row of row_detalle_ram, reusing a recycled row when the list passes
 * one. Brand, model, capacity and speed each pair a value label with a caption label whose id ends
 * in L. getView shows or hides each pair together: text values count as missing when null or
 * empty, numbers when zero.
 */
package mx.com.beltalio.miinandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.miinandroid.Models.Detalles.Ram;
import mx.com.beltalio.miinandroid.R;

public class DetalleRamAdapter extends ArrayAdapter<Ram> {

    private final Context context;
    private List<Ram> rams;

    public DetalleRamAdapter(Context context, int textViewResourceId, List<Ram> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.rams = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            // Inflating without a parent attaches nothing; the list adds the returned view itself.
            v = vi.inflate(R.layout.row_detalle_ram, null);
        }

        Ram ram = getItem(position);

        // With a null item nothing is filled, so a recycled row keeps what it last showed.
        if (ram != null){
            //Set Marca text
            if (ram.getMarca() != null && !ram.getMarca().isEmpty()) {
                TextView lblMarca = (TextView) v.findViewById(R.id.lblMarca);
                lblMarca.setText(ram.getMarca());
                lblMarca.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblMarcaL).setVisibility(View.VISIBLE);
            }else {
                TextView lblMarca = (TextView) v.findViewById(R.id.lblMarca);
                TextView lblMarcaL = (TextView) v.findViewById(R.id.lblMarcaL);
                lblMarca.setVisibility(View.GONE);
                lblMarcaL.setVisibility(View.GONE);
            }

            //Set Modelo text
            if (ram.getModelo() != null && !ram.getModelo().isEmpty()) {
                TextView lblModelo = (TextView) v.findViewById(R.id.lblModelo);
                lblModelo.setText(ram.getModelo());
                lblModelo.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblModeloL).setVisibility(View.VISIBLE);
            }else{
                TextView lblModelo = (TextView) v.findViewById(R.id.lblModelo);
                TextView lblModeloL = (TextView) v.findViewById(R.id.lblModeloL);
                lblModelo.setVisibility(View.GONE);
                lblModeloL.setVisibility(View.GONE);
            }

            // A capacity of 16 is shown as "16 GB"; 0 counts as not recorded and hides the value
            // together with its caption.
            if (ram.getCapacidad() != 0) {
                //Set Capacidad text
                TextView lblCapacidad = (TextView) v.findViewById(R.id.lblCapacidad);
                lblCapacidad.setText(String.valueOf(ram.getCapacidad()) + " GB");
                lblCapacidad.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblCapacidadL).setVisibility(View.VISIBLE);
            }else{
                TextView lblCapacidad = (TextView) v.findViewById(R.id.lblCapacidad);
                TextView lblCapacidadL = (TextView) v.findViewById(R.id.lblCapacidadL);
                lblCapacidad.setVisibility(View.GONE);
                lblCapacidadL.setVisibility(View.GONE);
            }


            // Speed is printed the same way with a " GHz" suffix, and zero hides the pair.
            if (ram.getVelocidad() != 0) {
                //Set Velocidad text
                TextView lblVelocidad = (TextView) v.findViewById(R.id.lblVelocidad);
                lblVelocidad.setText(String.valueOf(ram.getVelocidad()) + " GHz");
                lblVelocidad.setVisibility(View.VISIBLE);
                v.findViewById(R.id.lblVelocidadL).setVisibility(View.VISIBLE);
            }else{
                TextView lblVelocidad = (TextView) v.findViewById(R.id.lblVelocidad);
                TextView lblVelocidadL = (TextView) v.findViewById(R.id.lblVelocidadL);
                lblVelocidad.setVisibility(View.GONE);
                lblVelocidadL.setVisibility(View.GONE);
            }
        }
        // The returned view is the one the list may hand back later as convertView for reuse.
        return v;
    }
}
