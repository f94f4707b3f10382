/*
 * Connects RegistroActivity to its inflated layout. bind looks up each required view by id in
 * source, casts it into the matching activity field, and wires the date label and the register
 * button to the activity's click handlers; unbind clears those fields again. The description
 * string passed with each lookup names the field or method, so a missing or wrongly typed view
 * reports which binding failed. bind needs the layout to be set already, and unbind releases the
 * views the activity would otherwise keep holding.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class RegistroActivity$$ViewBinder<T extends mx.com.beltalio.miinandroid.RegistroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The date label is looked up once and serves both as the lblFecha field and as the view that
    // opens the date picker on click.
    view = finder.findRequiredView(source, R.id.lblFecha, "field 'lblFecha' and method 'txtFechaOnClick'");
    target.lblFecha = finder.castView(view, R.id.lblFecha, "field 'lblFecha'");
    // DebouncingOnClickListener passes one click through and ignores further clicks until the
    // current main-thread cycle ends, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txtFechaOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtNombre, "field 'txtNombre'");
    target.txtNombre = finder.castView(view, R.id.txtNombre, "field 'txtNombre'");
    view = finder.findRequiredView(source, R.id.txtApellidos, "field 'txtApellidos'");
    target.txtApellidos = finder.castView(view, R.id.txtApellidos, "field 'txtApellidos'");
    view = finder.findRequiredView(source, R.id.txtCorreo, "field 'txtCorreo'");
    target.txtCorreo = finder.castView(view, R.id.txtCorreo, "field 'txtCorreo'");
    view = finder.findRequiredView(source, R.id.txtContrasena, "field 'txtContrasena'");
    target.txtContrasena = finder.castView(view, R.id.txtContrasena, "field 'txtContrasena'");
    view = finder.findRequiredView(source, R.id.txtContrasenaC, "field 'txtContrasenaC'");
    target.txtContrasenaC = finder.castView(view, R.id.txtContrasenaC, "field 'txtContrasenaC'");
    view = finder.findRequiredView(source, R.id.txtNombreEmpresa, "field 'txtNombreEmpresa'");
    target.txtNombreEmpresa = finder.castView(view, R.id.txtNombreEmpresa, "field 'txtNombreEmpresa'");
    view = finder.findRequiredView(source, R.id.txtDireccion1, "field 'txtDireccion1'");
    target.txtDireccion1 = finder.castView(view, R.id.txtDireccion1, "field 'txtDireccion1'");
    view = finder.findRequiredView(source, R.id.txtDireccion2, "field 'txtDireccion2'");
    target.txtDireccion2 = finder.castView(view, R.id.txtDireccion2, "field 'txtDireccion2'");
    view = finder.findRequiredView(source, R.id.spinPais, "field 'spinPais'");
    target.spinPais = finder.castView(view, R.id.spinPais, "field 'spinPais'");
    view = finder.findRequiredView(source, R.id.txtTelefono, "field 'txtTelefono'");
    target.txtTelefono = finder.castView(view, R.id.txtTelefono, "field 'txtTelefono'");
    view = finder.findRequiredView(source, R.id.txtSitio, "field 'txtSitio'");
    target.txtSitio = finder.castView(view, R.id.txtSitio, "field 'txtSitio'");
    // The register button gets only a click binding and no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btnRegistro, "method 'btnRegistroOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnRegistroOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lblFecha = null;
    target.txtNombre = null;
    target.txtApellidos = null;
    target.txtCorreo = null;
    target.txtContrasena = null;
    target.txtContrasenaC = null;
    target.txtNombreEmpresa = null;
    target.txtDireccion1 = null;
    target.txtDireccion2 = null;
    target.spinPais = null;
    target.txtTelefono = null;
    target.txtSitio = null;
  }
}
