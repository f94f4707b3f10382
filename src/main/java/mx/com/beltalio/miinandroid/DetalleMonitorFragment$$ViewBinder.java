/*
 * Copies six TextView references from an inflated view into the matching fields of a
 * DetalleMonitorFragment, and clears them again on unbind. Each value label is bound together with
 * the label of the same name plus an L suffix, so the fragment can hide the two as a pair.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DetalleMonitorFragment$$ViewBinder<T extends DetalleMonitorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source view and uses the quoted field
   * name in that error, so the layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblPulgadas, "field 'lblPulgadas'");
    target.lblPulgadas = finder.castView(view, R.id.lblPulgadas, "field 'lblPulgadas'");
    view = finder.findRequiredView(source, R.id.lblPulgadasL, "field 'lblPulgadasL'");
    target.lblPulgadasL = finder.castView(view, R.id.lblPulgadasL, "field 'lblPulgadasL'");
    view = finder.findRequiredView(source, R.id.lblSalidaVideo, "field 'lblSalidaVideo'");
    target.lblSalidaVideo = finder.castView(view, R.id.lblSalidaVideo, "field 'lblSalidaVideo'");
    view = finder.findRequiredView(source, R.id.lblSalidaVideoL, "field 'lblSalidaVideoL'");
    target.lblSalidaVideoL = finder.castView(view, R.id.lblSalidaVideoL, "field 'lblSalidaVideoL'");
    view = finder.findRequiredView(source, R.id.lblResolucion, "field 'lblResolucion'");
    target.lblResolucion = finder.castView(view, R.id.lblResolucion, "field 'lblResolucion'");
    view = finder.findRequiredView(source, R.id.lblResolucionL, "field 'lblResolucionL'");
    target.lblResolucionL = finder.castView(view, R.id.lblResolucionL, "field 'lblResolucionL'");
  }

  /**
   * Nulls every bound field, so the fragment no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lblPulgadas = null;
    target.lblPulgadasL = null;
    target.lblSalidaVideo = null;
    target.lblSalidaVideoL = null;
    target.lblResolucion = null;
    target.lblResolucionL = null;
  }
}
