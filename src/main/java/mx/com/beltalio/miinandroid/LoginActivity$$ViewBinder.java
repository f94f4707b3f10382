/*
 * Links the login screen's views to a LoginActivity. bind looks up each required view by id and
 * casts it into the target's field. It also attaches click handlers that forward to the target's
 * methods. unbind clears the same three fields. A missing id or a view of the wrong type makes
 * ButterKnife fail with the description string given here.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends mx.com.beltalio.miinandroid.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCorreo, "field 'txtCorreo'");
    target.txtCorreo = finder.castView(view, R.id.txtCorreo, "field 'txtCorreo'");
    view = finder.findRequiredView(source, R.id.txtContrasena, "field 'txtContrasena'");
    target.txtContrasena = finder.castView(view, R.id.txtContrasena, "field 'txtContrasena'");
    view = finder.findRequiredView(source, R.id.lblOlvidarContrasena, "field 'lblOlvidarContraseña' and method 'lblOlvidarContrasenaOnClick'");
    target.lblOlvidarContraseña = finder.castView(view, R.id.lblOlvidarContrasena, "field 'lblOlvidarContraseña'");
    // DebouncingOnClickListener drops repeated taps that arrive together, so a double tap reaches
    // lblOlvidarContrasenaOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblOlvidarContrasenaOnClick(p0);
      }
    });
    // The registration button is looked up only to attach its click handler, so there is no field
    // to fill or to clear in unbind.
    view = finder.findRequiredView(source, R.id.btnRegistro, "method 'btnRegistroOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegistroOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listeners set in bind stay on their views.
    target.txtCorreo = null;
    target.txtContrasena = null;
    target.lblOlvidarContraseña = null;
  }
}
