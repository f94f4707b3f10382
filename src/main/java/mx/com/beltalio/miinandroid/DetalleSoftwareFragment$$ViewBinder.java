/*
 * Binds DetalleSoftwareFragment's eight TextView fields to their views in the inflated source
 * view. Each value label, such as lblVersion, has a partner label with a trailing L, and the
 * fragment hides both together when the value is missing. bind fails with the given field
 * description if any id is absent, and unbind nulls all eight fields.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DetalleSoftwareFragment$$ViewBinder<T extends DetalleSoftwareFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment's freshly inflated root as source during onCreateView, so the fields
   * point at the latest view tree.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblVersion, "field 'lblVersion'");
    target.lblVersion = finder.castView(view, R.id.lblVersion, "field 'lblVersion'");
    view = finder.findRequiredView(source, R.id.lblVersionL, "field 'lblVersionL'");
    target.lblVersionL = finder.castView(view, R.id.lblVersionL, "field 'lblVersionL'");
    view = finder.findRequiredView(source, R.id.lblEdicion, "field 'lblEdicion'");
    target.lblEdicion = finder.castView(view, R.id.lblEdicion, "field 'lblEdicion'");
    view = finder.findRequiredView(source, R.id.lblEdicionL, "field 'lblEdicionL'");
    target.lblEdicionL = finder.castView(view, R.id.lblEdicionL, "field 'lblEdicionL'");
    view = finder.findRequiredView(source, R.id.lblSerialKey, "field 'lblSerialKey'");
    target.lblSerialKey = finder.castView(view, R.id.lblSerialKey, "field 'lblSerialKey'");
    view = finder.findRequiredView(source, R.id.lblSerialKeyL, "field 'lblSerialKeyL'");
    target.lblSerialKeyL = finder.castView(view, R.id.lblSerialKeyL, "field 'lblSerialKeyL'");
    view = finder.findRequiredView(source, R.id.lblInstalaciones, "field 'lblInstalaciones'");
    target.lblInstalaciones = finder.castView(view, R.id.lblInstalaciones, "field 'lblInstalaciones'");
    view = finder.findRequiredView(source, R.id.lblInstalacionesL, "field 'lblInstalacionesL'");
    target.lblInstalacionesL = finder.castView(view, R.id.lblInstalacionesL, "field 'lblInstalacionesL'");
  }

  /**
   * Drops the view references so the fragment no longer holds on to a view tree it may have
   * discarded.
   */
  @Override public void unbind(T target) {
    target.lblVersion = null;
    target.lblVersionL = null;
    target.lblEdicion = null;
    target.lblEdicionL = null;
    target.lblSerialKey = null;
    target.lblSerialKeyL = null;
    target.lblInstalaciones = null;
    target.lblInstalacionesL = null;
  }
}
