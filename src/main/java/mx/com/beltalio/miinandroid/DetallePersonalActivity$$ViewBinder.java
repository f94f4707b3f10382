/*
 * Binds the five detail labels of a DetallePersonalActivity and wires its edit and delete buttons
 * to the activity's click methods. On unbind it clears only the label fields.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DetallePersonalActivity$$ViewBinder<T extends DetallePersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblNombre, "field 'lblNombre'");
    target.lblNombre = finder.castView(view, R.id.lblNombre, "field 'lblNombre'");
    view = finder.findRequiredView(source, R.id.lblPuesto, "field 'lblPuesto'");
    target.lblPuesto = finder.castView(view, R.id.lblPuesto, "field 'lblPuesto'");
    view = finder.findRequiredView(source, R.id.lblArea, "field 'lblArea'");
    target.lblArea = finder.castView(view, R.id.lblArea, "field 'lblArea'");
    view = finder.findRequiredView(source, R.id.lblCorreo, "field 'lblCorreo'");
    target.lblCorreo = finder.castView(view, R.id.lblCorreo, "field 'lblCorreo'");
    view = finder.findRequiredView(source, R.id.lblTelefono, "field 'lblTelefono'");
    target.lblTelefono = finder.castView(view, R.id.lblTelefono, "field 'lblTelefono'");
    // The edit button calls the method named btnEditarPersonalOnClick. Renaming that method means
    // changing this binding too.
    view = finder.findRequiredView(source, R.id.btnEditarPersonal, "method 'btnEditarPersonalOnClick'");
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts after each click, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnEditarPersonalOnClick(p0);
      }
    });
    // Delete is wired the same way and routes to btnEliminarPersonalOnClick, which opens the
    // confirmation dialog.
    view = finder.findRequiredView(source, R.id.btnEliminarPersonal, "method 'btnEliminarPersonalOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnEliminarPersonalOnClick(p0);
      }
    });
  }

  /**
   * The click listeners stay attached to the buttons, and only the label references are released.
   */
  @Override public void unbind(T target) {
    target.lblNombre = null;
    target.lblPuesto = null;
    target.lblArea = null;
    target.lblCorreo = null;
    target.lblTelefono = null;
  }
}
