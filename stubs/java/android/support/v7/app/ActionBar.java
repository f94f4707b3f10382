/*
 * Stand-in for the support library's ActionBar (not served by Maven Central): the members the app
 * calls, each handed on to the platform android.app.ActionBar.
 */
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar barra;

    ActionBar(android.app.ActionBar barra) {
        this.barra = barra;
    }

    public void setDisplayHomeAsUpEnabled(boolean mostrar) {
        barra.setDisplayHomeAsUpEnabled(mostrar);
    }

    public void setHomeAsUpIndicator(int idRecurso) {
        barra.setHomeAsUpIndicator(idRecurso);
    }

    public void setHomeButtonEnabled(boolean habilitado) {
        barra.setHomeButtonEnabled(habilitado);
    }

    public void setTitle(CharSequence titulo) {
        barra.setTitle(titulo);
    }
}
