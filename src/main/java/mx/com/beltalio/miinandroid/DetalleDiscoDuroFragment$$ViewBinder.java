/*
 * Connects the fragment's lstDD field to the lstDiscoDuro list view in its layout, and clears that
 * field on unbind.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class DetalleDiscoDuroFragment$$ViewBinder<T extends mx.com.beltalio.miinandroid.DetalleDiscoDuroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails if the layout lacks this id, and the error names this field.
    view = finder.findRequiredView(source, R.id.lstDiscoDuro, "field 'lstDD'");
    target.lstDD = finder.castView(view, R.id.lstDiscoDuro, "field 'lstDD'");
  }

  @Override public void unbind(T target) {
    target.lstDD = null;
  }
}
