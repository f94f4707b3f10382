/*
 * Builds one row per DetalleActivo from row_detalle, reusing a recycled row when the list provides
 * one, and writes a numbered name, the serial number and the purchase date into it.
 */
package mx.com.beltalio.miinandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.miinandroid.Models.DetalleActivo;
import mx.com.beltalio.miinandroid.R;

public class ActivoDetalleAdapter extends ArrayAdapter<DetalleActivo>{

    private final Context context;
    private List<DetalleActivo> detalles;

    public ActivoDetalleAdapter(Context context, int textViewResourceId, List<DetalleActivo> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.detalles = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.row_detalle, null);
        }

        DetalleActivo detalle = getItem(position);

        if (detalle != null){
            TextView lblNombre = (TextView) v.findViewById(R.id.lblNombre);
            // Numbering starts at one: the item at position 0 shows as "1.- " followed by its
            // name, and position 4 as "5.- ".
            lblNombre.setText((position+1) + ".- " + detalle.getNombre());

            TextView lblNumeroS = (TextView) v.findViewById(R.id.lblNumeroSerie);
            // Serial number and date are set without any hiding, so an empty value leaves the
            // label blank rather than removing it from the row.
            lblNumeroS.setText(detalle.getNumeroSerie());

            TextView lblFecha = (TextView) v.findViewById(R.id.lblFechaCompra);
            lblFecha.setText(detalle.getFechaCompra());
        }
        return v;
    }
}
