/*
 * Connects all seventeen view fields of DetalleGeneralFragment to the views with matching ids in
 * the inflated layout, and nulls the same seventeen on unbind. bind looks each view up in source
 * and casts it to the field's type, reusing one local for every lookup. The order of the pairs
 * carries no meaning, because each lookup stands alone.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DetalleGeneralFragment$$ViewBinder<T extends mx.com.beltalio.miinandroid.DetalleGeneralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted description names the field in the error raised when a required view is missing
    // or has the wrong type. A renamed id or field therefore shows up at bind time, not as a null
    // later on.
    view = finder.findRequiredView(source, R.id.lblTipo, "field 'lblTipo'");
    target.lblTipo = finder.castView(view, R.id.lblTipo, "field 'lblTipo'");
    view = finder.findRequiredView(source, R.id.lblMarca, "field 'lblMarca'");
    target.lblMarca = finder.castView(view, R.id.lblMarca, "field 'lblMarca'");
    view = finder.findRequiredView(source, R.id.lblMarcaL, "field 'lblMarcaL'");
    target.lblMarcaL = finder.castView(view, R.id.lblMarcaL, "field 'lblMarcaL'");
    view = finder.findRequiredView(source, R.id.lblModelo, "field 'lblModelo'");
    target.lblModelo = finder.castView(view, R.id.lblModelo, "field 'lblModelo'");
    view = finder.findRequiredView(source, R.id.lblModeloL, "field 'lblModeloL'");
    target.lblModeloL = finder.castView(view, R.id.lblModeloL, "field 'lblModeloL'");
    view = finder.findRequiredView(source, R.id.lblNumeroSerie, "field 'lblNumeroSerie'");
    target.lblNumeroSerie = finder.castView(view, R.id.lblNumeroSerie, "field 'lblNumeroSerie'");
    view = finder.findRequiredView(source, R.id.lblNumeroSerieL, "field 'lblNumeroSerieL'");
    target.lblNumeroSerieL = finder.castView(view, R.id.lblNumeroSerieL, "field 'lblNumeroSerieL'");
    view = finder.findRequiredView(source, R.id.lblColor, "field 'lblColor'");
    target.lblColor = finder.castView(view, R.id.lblColor, "field 'lblColor'");
    view = finder.findRequiredView(source, R.id.lblColorL, "field 'lblColorL'");
    target.lblColorL = finder.castView(view, R.id.lblColorL, "field 'lblColorL'");
    view = finder.findRequiredView(source, R.id.lblObservaciones, "field 'lblObservaciones'");
    target.lblObservaciones = finder.castView(view, R.id.lblObservaciones, "field 'lblObservaciones'");
    view = finder.findRequiredView(source, R.id.lblObservacionesL, "field 'lblObservacionesL'");
    target.lblObservacionesL = finder.castView(view, R.id.lblObservacionesL, "field 'lblObservacionesL'");
    view = finder.findRequiredView(source, R.id.lblFechaCompra, "field 'lblFechaCompra'");
    target.lblFechaCompra = finder.castView(view, R.id.lblFechaCompra, "field 'lblFechaCompra'");
    view = finder.findRequiredView(source, R.id.lblFechaCompraL, "field 'lblFechaCompraL'");
    target.lblFechaCompraL = finder.castView(view, R.id.lblFechaCompraL, "field 'lblFechaCompraL'");
    // The two image fields are cast to ImageView and every other field to TextView. castView takes
    // its target type from the field being assigned, so a layout view of another class fails here.
    view = finder.findRequiredView(source, R.id.imgActivo, "field 'imgActivo'");
    target.imgActivo = finder.castView(view, R.id.imgActivo, "field 'imgActivo'");
    view = finder.findRequiredView(source, R.id.imgFactura, "field 'imgFactura'");
    target.imgFactura = finder.castView(view, R.id.imgFactura, "field 'imgFactura'");
    // lblImagenL and lblFacturaL go with the two images, and the fragment hides each together with
    // its image.
    view = finder.findRequiredView(source, R.id.lblImagenL, "field 'lblImagenL'");
    target.lblImagenL = finder.castView(view, R.id.lblImagenL, "field 'lblImagenL'");
    view = finder.findRequiredView(source, R.id.lblFacturaL, "field 'lblFacturaL'");
    target.lblFacturaL = finder.castView(view, R.id.lblFacturaL, "field 'lblFacturaL'");
  }

  /**
   * Clears the same fields bind set, so the fragment keeps no reference to views of a destroyed
   * layout. A field added to bind needs a matching line here, or its old view stays reachable.
   */
  @Override public void unbind(T target) {
    target.lblTipo = null;
    target.lblMarca = null;
    target.lblMarcaL = null;
    target.lblModelo = null;
    target.lblModeloL = null;
    target.lblNumeroSerie = null;
    target.lblNumeroSerieL = null;
    target.lblColor = null;
    target.lblColorL = null;
    target.lblObservaciones = null;
    target.lblObservacionesL = null;
    target.lblFechaCompra = null;
    target.lblFechaCompraL = null;
    target.imgActivo = null;
    target.imgFactura = null;
    target.lblImagenL = null;
    target.lblFacturaL = null;
  }
}
