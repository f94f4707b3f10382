/*
 * Shows each Personal entry as a row of row_personal, reusing recycled rows, with the full name,
 * position, area, email and phone. Name and area are always written. Position, email and phone are
 * hidden when null or empty, so the row shrinks to the data present.
 */
package mx.com.beltalio.miinandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.miinandroid.Models.Personal;
import mx.com.beltalio.miinandroid.R;

public class PersonalAdapter extends ArrayAdapter<Personal>{

    private final Context context;
    private List<Personal> personal;

    public PersonalAdapter(Context context, int textViewResourceId, List<Personal> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.personal = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.row_personal, null);
        }

        Personal persona = getItem(position);

        if (persona != null){
            //Set Nombre text
            TextView lblNombre = (TextView) v.findViewById(R.id.lblNombre);
            // The full name is nombre and apellidos joined by one space; there is no empty check,
            // so an empty surname leaves just a trailing space.
            String nombre = persona.getNombre() + " " + persona.getApellidos();
            lblNombre.setText(nombre);

            //Set Puesto text
            TextView lblPuesto = (TextView) v.findViewById(R.id.lblPuesto);
            // Each optional field sets VISIBLE again when present, because a recycled row may have
            // hidden it for an earlier person.
            if (persona.getPuesto() != null && !persona.getPuesto().isEmpty()) {
                lblPuesto.setText(persona.getPuesto());
                lblPuesto.setVisibility(View.VISIBLE);
            } else
                lblPuesto.setVisibility(View.GONE);

            //Set Area text
            TextView lblArea = (TextView) v.findViewById(R.id.lblArea);
            // The area name is read without a check, so every Personal is expected to have an area
            // object.
            lblArea.setText(persona.getAreaPersonal().getNombre());

            //Set Correo text
            TextView lblCorreo = (TextView) v.findViewById(R.id.lblCorreo);
            if (persona.getCorreo() != null && !persona.getCorreo().isEmpty()) {
                lblCorreo.setText(persona.getCorreo());
                lblCorreo.setVisibility(View.VISIBLE);
            } else
                lblCorreo.setVisibility(View.GONE);

            //Set Telefono text
            TextView lblTelefono = (TextView) v.findViewById(R.id.lblTelefono);
            if (persona.getTelefono() != null && !persona.getTelefono().isEmpty()) {
                lblTelefono.setText(persona.getTelefono());
                lblTelefono.setVisibility(View.VISIBLE);
            } else
                lblTelefono.setVisibility(View.GONE);

        }
        return v;
    }
}
