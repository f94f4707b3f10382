package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Sets and clears every view field of DetalleGeneralFragment. Each value view and its "L" label
 * view are bound separately so the fragment can hide both.
 */
public class DetalleGeneralFragment$$ViewBinder<T extends mx.com.beltalio.miinandroid.DetalleGeneralFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by resource id and then cast to the field's type. A missing id or a
   * wrong view type fails with the field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Order does not matter here, because each lookup is independent, but every field the fragment
    // uses must appear in this list.
    view = (View) finder.findRequiredView(source, R.id.lblTipo, "field 'lblTipo'");
    target.lblTipo = (TextView) finder.castView(view, R.id.lblTipo, "field 'lblTipo'");
    view = (View) finder.findRequiredView(source, R.id.lblMarca, "field 'lblMarca'");
    target.lblMarca = (TextView) finder.castView(view, R.id.lblMarca, "field 'lblMarca'");
    view = (View) finder.findRequiredView(source, R.id.lblMarcaL, "field 'lblMarcaL'");
    target.lblMarcaL = (TextView) finder.castView(view, R.id.lblMarcaL, "field 'lblMarcaL'");
    view = (View) finder.findRequiredView(source, R.id.lblModelo, "field 'lblModelo'");
    target.lblModelo = (TextView) finder.castView(view, R.id.lblModelo, "field 'lblModelo'");
    view = (View) finder.findRequiredView(source, R.id.lblModeloL, "field 'lblModeloL'");
    target.lblModeloL = (TextView) finder.castView(view, R.id.lblModeloL, "field 'lblModeloL'");
    view = (View) finder.findRequiredView(source, R.id.lblNumeroSerie, "field 'lblNumeroSerie'");
    target.lblNumeroSerie = (TextView) finder.castView(view, R.id.lblNumeroSerie, "field 'lblNumeroSerie'");
    view = (View) finder.findRequiredView(source, R.id.lblNumeroSerieL, "field 'lblNumeroSerieL'");
    target.lblNumeroSerieL = (TextView) finder.castView(view, R.id.lblNumeroSerieL, "field 'lblNumeroSerieL'");
    view = (View) finder.findRequiredView(source, R.id.lblColor, "field 'lblColor'");
    target.lblColor = (TextView) finder.castView(view, R.id.lblColor, "field 'lblColor'");
    view = (View) finder.findRequiredView(source, R.id.lblColorL, "field 'lblColorL'");
    target.lblColorL = (TextView) finder.castView(view, R.id.lblColorL, "field 'lblColorL'");
    view = (View) finder.findRequiredView(source, R.id.lblObservaciones, "field 'lblObservaciones'");
    target.lblObservaciones = (TextView) finder.castView(view, R.id.lblObservaciones, "field 'lblObservaciones'");
    view = (View) finder.findRequiredView(source, R.id.lblObservacionesL, "field 'lblObservacionesL'");
    target.lblObservacionesL = (TextView) finder.castView(view, R.id.lblObservacionesL, "field 'lblObservacionesL'");
    view = (View) finder.findRequiredView(source, R.id.lblFechaCompra, "field 'lblFechaCompra'");
    target.lblFechaCompra = (TextView) finder.castView(view, R.id.lblFechaCompra, "field 'lblFechaCompra'");
    view = (View) finder.findRequiredView(source, R.id.lblFechaCompraL, "field 'lblFechaCompraL'");
    target.lblFechaCompraL = (TextView) finder.castView(view, R.id.lblFechaCompraL, "field 'lblFechaCompraL'");
    view = (View) finder.findRequiredView(source, R.id.imgActivo, "field 'imgActivo'");
    target.imgActivo = (ImageView) finder.castView(view, R.id.imgActivo, "field 'imgActivo'");
    view = (View) finder.findRequiredView(source, R.id.imgFactura, "field 'imgFactura'");
    target.imgFactura = (ImageView) finder.castView(view, R.id.imgFactura, "field 'imgFactura'");
    view = (View) finder.findRequiredView(source, R.id.lblImagenL, "field 'lblImagenL'");
    target.lblImagenL = (TextView) finder.castView(view, R.id.lblImagenL, "field 'lblImagenL'");
    view = (View) finder.findRequiredView(source, R.id.lblFacturaL, "field 'lblFacturaL'");
    target.lblFacturaL = (TextView) finder.castView(view, R.id.lblFacturaL, "field 'lblFacturaL'");
  }

  /**
   * Nulls every bound field so the fragment keeps no old views after unbinding. Any field added to
   * bind must also be cleared here.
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
