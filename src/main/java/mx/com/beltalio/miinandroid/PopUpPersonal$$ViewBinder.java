/*
 * Links the new-staff popup's views to a PopUpPersonal. bind fetches seven required views by id
 * and casts them into the target's form fields. Clicks on the register button are routed to
 * btnRegistroOnClick through a debouncing listener. unbind nulls those seven fields and leaves the
 * listener in place. A layout missing any of these ids makes binding fail with the quoted
 * description, so the layout and the fields must change together.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PopUpPersonal$$ViewBinder<T extends mx.com.beltalio.miinandroid.PopUpPersonal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtNombre, "field 'txtNombre'");
    target.txtNombre = finder.castView(view, R.id.txtNombre, "field 'txtNombre'");
    view = finder.findRequiredView(source, R.id.txtApellidos, "field 'txtApellidos'");
    target.txtApellidos = finder.castView(view, R.id.txtApellidos, "field 'txtApellidos'");
    view = finder.findRequiredView(source, R.id.txtPuesto, "field 'txtPuesto'");
    target.txtPuesto = finder.castView(view, R.id.txtPuesto, "field 'txtPuesto'");
    view = finder.findRequiredView(source, R.id.txtTelefono, "field 'txtTelefono'");
    target.txtTelefono = finder.castView(view, R.id.txtTelefono, "field 'txtTelefono'");
    view = finder.findRequiredView(source, R.id.txtExtension, "field 'txtExtension'");
    target.txtExtension = finder.castView(view, R.id.txtExtension, "field 'txtExtension'");
    view = finder.findRequiredView(source, R.id.txtCorreo, "field 'txtCorreo'");
    target.txtCorreo = finder.castView(view, R.id.txtCorreo, "field 'txtCorreo'");
    view = finder.findRequiredView(source, R.id.spinArea, "field 'spinArea'");
    // Cast to Spinner, the field's declared type; any other view type at spinArea makes castView
    // fail with this description.
    target.spinArea = finder.castView(view, R.id.spinArea, "field 'spinArea'");
    // Bound only for its click, so the button gets no field and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btnRegistro, "method 'btnRegistroOnClick'");
    // The debouncing listener keeps a quick double tap from posting two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegistroOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields set in bind; the register button's listener is not removed.
    target.txtNombre = null;
    target.txtApellidos = null;
    target.txtPuesto = null;
    target.txtTelefono = null;
    target.txtExtension = null;
    target.txtCorreo = null;
    target.spinArea = null;
  }
}
