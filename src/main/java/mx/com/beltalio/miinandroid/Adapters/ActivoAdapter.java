/*
 * Turns each Activo of the list into one row. getView reuses the row view the list hands back for
 * recycling, or inflates row_activo when there is none. It then fills the model, brand and type
 * labels from the item at that position.
 */
package mx.com.beltalio.miinandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.miinandroid.Models.Activo;
import mx.com.beltalio.miinandroid.R;

public class ActivoAdapter extends ArrayAdapter<Activo> {

    private final Context context;
    private List<Activo> activos;

    public ActivoAdapter(Context context, int textViewResourceId, List<Activo> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.activos = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A null convertView means no recycled row is available, so a fresh one is built;
        // otherwise the old row's labels are overwritten below.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.row_activo, null);
        }

        Activo activo = getItem(position);

        if (activo != null){
            TextView lblModelo = (TextView) v.findViewById(R.id.lblModelo);
            // Both branches set visibility because a recycled row may still have the label hidden
            // or shown from the item it displayed before.
            if (activo.getModelo() != null && !activo.getModelo().isEmpty()) {
                lblModelo.setText(activo.getModelo());
                lblModelo.setVisibility(View.VISIBLE);
            } else
                lblModelo.setVisibility(View.GONE);

            TextView lblMarca = (TextView) v.findViewById(R.id.lblMarca);
            if (activo.getMarca() != null && !activo.getMarca().isEmpty()) {
                lblMarca.setText(activo.getMarca());
                lblMarca.setVisibility(View.VISIBLE);
            } else
                lblMarca.setVisibility(View.GONE);

            TextView lblTipo = (TextView) v.findViewById(R.id.lblTipo);
            // The type name is set without a check, so every Activo is expected to carry a Tipo.
            lblTipo.setText(activo.getTipo().getNombre());
        }
        return v;
    }
}
