/*
 * Binds each Proveedor in the list to a row_proveedor row for an Android list view, and reuses a
 * recycled row when the framework passes one in. The company name is always written. The contact,
 * first phone, first address and email labels are each shown only when their value is non-null and
 * non-empty; otherwise they are set to GONE so the row collapses around them.
 */
package mx.com.beltalio.miinandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.miinandroid.Models.Proveedor;
import mx.com.beltalio.miinandroid.R;

public class ProveedorAdapter extends ArrayAdapter<Proveedor> {

    private final Context context;
    private List<Proveedor> proveedores;

    /**
     * The list goes to ArrayAdapter, which is what getItem reads from. The resource id also goes
     * to the superclass, but getView always inflates row_proveedor itself.
     */
    public ProveedorAdapter(Context context, int resource, List<Proveedor> objects) {
        super(context, resource, objects);
        this.context = context;
        this.proveedores = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the visibility it had for its previous item, so each optional label
        // below is set both ways, VISIBLE or GONE, never only hidden.
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.row_proveedor, null);
        }

        Proveedor p = getItem(position);
        // For a null item nothing is bound, so a recycled row keeps showing its previous content.
        if (p != null) {
            TextView lblEmpresa = (TextView) v.findViewById(R.id.lblEmpresa);
            lblEmpresa.setText(p.getEmpresa());

            TextView lblContacto = (TextView) v.findViewById(R.id.lblContacto);
            if (p.getContacto() != null && !p.getContacto().isEmpty()) {
                lblContacto.setText(p.getContacto());
                lblContacto.setVisibility(View.VISIBLE);
            } else {
                lblContacto.setVisibility(View.GONE);
            }

            TextView lblTelefono = (TextView) v.findViewById(R.id.lblTelefono);
            if (p.getTelefono1() != null && !p.getTelefono1().isEmpty()) {
                lblTelefono.setText(p.getTelefono1());
                lblTelefono.setVisibility(View.VISIBLE);
            } else {
                lblTelefono.setVisibility(View.GONE);
            }

            TextView lblDireccion = (TextView) v.findViewById(R.id.lblDireccion);
            if (p.getDireccion1() != null && !p.getDireccion1().isEmpty()) {
                lblDireccion.setText(p.getDireccion1());
                lblDireccion.setVisibility(View.VISIBLE);
            } else {
                lblDireccion.setVisibility(View.GONE);
            }

            TextView lblCorreo = (TextView) v.findViewById(R.id.lblCorreo);
            if (p.getCorreo() != null && !p.getCorreo().isEmpty()) {
                lblCorreo.setText(p.getCorreo());
                lblCorreo.setVisibility(View.VISIBLE);
            } else {
                lblCorreo.setVisibility(View.GONE);
            }
        }

        return v;
    }
}
