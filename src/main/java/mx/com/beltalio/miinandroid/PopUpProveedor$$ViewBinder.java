/*
 * Connects the PopUpProveedor form to its layout. bind looks up each required view in source by
 * id, casts it to the type of the matching target field and stores it there. It then attaches a
 * debounced click listener to the register button that forwards to btnRegistroOnClick. unbind sets
 * the eight view fields back to null, so bind must run before the activity reads any of them.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PopUpProveedor$$ViewBinder<T extends mx.com.beltalio.miinandroid.PopUpProveedor> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description instead of returning null when the id is
    // absent, so a layout missing a view breaks at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.txtNombre, "field 'txtNombre'");
    // castView converts to the field's declared type, EditText here, so a view of another class
    // fails here, not later in the activity.
    target.txtNombre = finder.castView(view, R.id.txtNombre, "field 'txtNombre'");
    view = finder.findRequiredView(source, R.id.txtContacto, "field 'txtContacto'");
    target.txtContacto = finder.castView(view, R.id.txtContacto, "field 'txtContacto'");
    view = finder.findRequiredView(source, R.id.txtTelefono1, "field 'txtTelefono1'");
    target.txtTelefono1 = finder.castView(view, R.id.txtTelefono1, "field 'txtTelefono1'");
    view = finder.findRequiredView(source, R.id.txtTelefono2, "field 'txtTelefono2'");
    target.txtTelefono2 = finder.castView(view, R.id.txtTelefono2, "field 'txtTelefono2'");
    view = finder.findRequiredView(source, R.id.txtDireccion1, "field 'txtDireccion1'");
    target.txtDireccion1 = finder.castView(view, R.id.txtDireccion1, "field 'txtDireccion1'");
    view = finder.findRequiredView(source, R.id.txtDireccion2, "field 'txtDireccion2'");
    target.txtDireccion2 = finder.castView(view, R.id.txtDireccion2, "field 'txtDireccion2'");
    view = finder.findRequiredView(source, R.id.txtCorreo, "field 'txtCorreo'");
    target.txtCorreo = finder.castView(view, R.id.txtCorreo, "field 'txtCorreo'");
    view = finder.findRequiredView(source, R.id.spinPais, "field 'spinPais'");
    target.spinPais = finder.castView(view, R.id.spinPais, "field 'spinPais'");
    view = finder.findRequiredView(source, R.id.btnRegistro, "method 'btnRegistroOnClick'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run btnRegistroOnClick twice and post two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnRegistroOnClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; after this any code in the activity that touches them sees null.
   */
  public void unbind(T target) {
    target.txtNombre = null;
    target.txtContacto = null;
    target.txtTelefono1 = null;
    target.txtTelefono2 = null;
    target.txtDireccion1 = null;
    target.txtDireccion2 = null;
    target.txtCorreo = null;
    target.spinPais = null;
  }
}
