/*
 * Binds the fragment's lstRam field to the R.id.lstRam list in the inflated source view, failing
 * if the view is missing, and clears that field on unbind.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class DetalleRamFragment$$ViewBinder<T extends DetalleRamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lstRam, "field 'lstRam'");
    target.lstRam = finder.castView(view, R.id.lstRam, "field 'lstRam'");
  }

  @Override public void unbind(T target) {
    target.lstRam = null;
  }
}
