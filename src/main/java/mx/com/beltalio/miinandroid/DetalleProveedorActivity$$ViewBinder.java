/*
 * Wires DetalleProveedorActivity to its layout through ButterKnife's Finder. bind looks up each
 * required view by id in source and casts it into the activity's matching label field. It also
 * gives the edit and delete buttons debouncing click listeners that forward taps to the activity's
 * handler methods. unbind clears only the eight label fields, since the buttons are reached
 * through listeners, not fields.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DetalleProveedorActivity$$ViewBinder<T extends DetalleProveedorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.lblNombre, "field 'lblNombre'");
    target.lblNombre = finder.castView(view, R.id.lblNombre, "field 'lblNombre'");
    view = finder.findRequiredView(source, R.id.lblNombreC, "field 'lblNombreC'");
    target.lblNombreC = finder.castView(view, R.id.lblNombreC, "field 'lblNombreC'");
    view = finder.findRequiredView(source, R.id.lblTelefono1, "field 'lblTelefono1'");
    target.lblTelefono1 = finder.castView(view, R.id.lblTelefono1, "field 'lblTelefono1'");
    view = finder.findRequiredView(source, R.id.lblTelefono2, "field 'lblTelefono2'");
    target.lblTelefono2 = finder.castView(view, R.id.lblTelefono2, "field 'lblTelefono2'");
    view = finder.findRequiredView(source, R.id.lblDireccion1, "field 'lblDireccion1'");
    target.lblDireccion1 = finder.castView(view, R.id.lblDireccion1, "field 'lblDireccion1'");
    view = finder.findRequiredView(source, R.id.lblDireccion2, "field 'lblDireccion2'");
    target.lblDireccion2 = finder.castView(view, R.id.lblDireccion2, "field 'lblDireccion2'");
    view = finder.findRequiredView(source, R.id.lblCorreo, "field 'lblCorreo'");
    target.lblCorreo = finder.castView(view, R.id.lblCorreo, "field 'lblCorreo'");
    view = finder.findRequiredView(source, R.id.lblPais, "field 'lblPais'");
    target.lblPais = finder.castView(view, R.id.lblPais, "field 'lblPais'");
    view = finder.findRequiredView(source, R.id.btnEditarProveedor, "method 'btnEditarProveedorOnClick'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // which cuts down on duplicate screens or dialogs from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.btnEditarProveedorOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnEliminarProveedor, "method 'btnEliminarProveedorOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.btnEliminarProveedorOnClick(p0);
      }
    });
  }

  /**
   * Nulls the label references so the binder no longer holds on to those views; the button
   * listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.lblNombre = null;
    target.lblNombreC = null;
    target.lblTelefono1 = null;
    target.lblTelefono2 = null;
    target.lblDireccion1 = null;
    target.lblDireccion2 = null;
    target.lblCorreo = null;
    target.lblPais = null;
  }
}
