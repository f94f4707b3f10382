/*
 * Binds ten TextViews of the processor detail layout into a DetalleProcesadorFragment: five value
 * labels and five labels with the same name plus an L suffix. bind must run before the fragment
 * fills the labels, and unbind clears all of them.
 */
package mx.com.beltalio.miinandroid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DetalleProcesadorFragment$$ViewBinder<T extends DetalleProcesadorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is missing from the source view and names the field in that
   * error, so all ten ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup. Each castView converts it to the field's
    // TextView type before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.lblMarca, "field 'lblMarca'");
    target.lblMarca = finder.castView(view, R.id.lblMarca, "field 'lblMarca'");
    view = finder.findRequiredView(source, R.id.lblMarcaL, "field 'lblMarcaL'");
    target.lblMarcaL = finder.castView(view, R.id.lblMarcaL, "field 'lblMarcaL'");
    view = finder.findRequiredView(source, R.id.lblModelo, "field 'lblModelo'");
    target.lblModelo = finder.castView(view, R.id.lblModelo, "field 'lblModelo'");
    view = finder.findRequiredView(source, R.id.lblModeloL, "field 'lblModeloL'");
    target.lblModeloL = finder.castView(view, R.id.lblModeloL, "field 'lblModeloL'");
    view = finder.findRequiredView(source, R.id.lblArquitectura, "field 'lblArquitectura'");
    target.lblArquitectura = finder.castView(view, R.id.lblArquitectura, "field 'lblArquitectura'");
    view = finder.findRequiredView(source, R.id.lblArquitecturaL, "field 'lblArquitecturaL'");
    target.lblArquitecturaL = finder.castView(view, R.id.lblArquitecturaL, "field 'lblArquitecturaL'");
    view = finder.findRequiredView(source, R.id.lblNucleos, "field 'lblNucleos'");
    target.lblNucleos = finder.castView(view, R.id.lblNucleos, "field 'lblNucleos'");
    view = finder.findRequiredView(source, R.id.lblNucleosL, "field 'lblNucleosL'");
    target.lblNucleosL = finder.castView(view, R.id.lblNucleosL, "field 'lblNucleosL'");
    view = finder.findRequiredView(source, R.id.lblVelocidad, "field 'lblVelocidad'");
    target.lblVelocidad = finder.castView(view, R.id.lblVelocidad, "field 'lblVelocidad'");
    view = finder.findRequiredView(source, R.id.lblVelocidadL, "field 'lblVelocidadL'");
    target.lblVelocidadL = finder.castView(view, R.id.lblVelocidadL, "field 'lblVelocidadL'");
  }

  /**
   * Clears all ten references, so any later use of the labels by the fragment would meet null.
   */
  @Override public void unbind(T target) {
    target.lblMarca = null;
    target.lblMarcaL = null;
    target.lblModelo = null;
    target.lblModeloL = null;
    target.lblArquitectura = null;
    target.lblArquitecturaL = null;
    target.lblNucleos = null;
    target.lblNucleosL = null;
    target.lblVelocidad = null;
    target.lblVelocidadL = null;
  }
}
