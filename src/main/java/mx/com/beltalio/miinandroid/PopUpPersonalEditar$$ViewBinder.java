/*
 * Links the staff-edit popup's views to a PopUpPersonalEditar. bind fetches seven required views
 * by id and casts them into the target's form fields. It routes clicks on the edit button to
 * btnEditarOnClick through a debouncing listener. unbind nulls the same seven fields. A layout
 * without one of these ids makes binding fail with the quoted description, so the layout and the
 * fields must change together.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PopUpPersonalEditar$$ViewBinder<T extends mx.com.beltalio.miinandroid.PopUpPersonalEditar> implements ButterKnife.ViewBinder<T> {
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
    // Cast to Spinner, the field's declared type; a view of another type at spinArea makes
    // castView fail here.
    target.spinArea = finder.castView(view, R.id.spinArea, "field 'spinArea'");
    // Bound only for its click, so the edit button gets no field and unbind skips it.
    view = finder.findRequiredView(source, R.id.btnEditar, "method 'btnEditarOnClick'");
    // The debouncing listener keeps a quick double tap from posting the same edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEditarOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; the edit button's listener stays attached.
    target.txtNombre = null;
    target.txtApellidos = null;
    target.txtPuesto = null;
    target.txtTelefono = null;
    target.txtExtension = null;
    target.txtCorreo = null;
    target.spinArea = null;
  }
}
