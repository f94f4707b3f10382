package mx.com.beltalio.miinandroid;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the plan and expiry of the stored user. Read only: there is no purchase here.
 */
public class PremiumActivity extends MenuActivity {

    private TextView lblPlan;
    private TextView lblExpiracion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        inicializarMenu("MIIN | Premium");
        inicializar();
    }

    private void inicializar() {
        lblPlan = (TextView) findViewById(R.id.lblPlan);
        lblExpiracion = (TextView) findViewById(R.id.lblExpiracion);

        lblPlan.setText(usuario.getTipoPlan());

        // Only the date part, as in DetalleGeneralFragment: "2016-05-01T00:00:00" shows "2016-05-01".
        String expiracion = usuario.getExpiracion();
        // With a null or empty expiry, the label keeps its layout text.
        if (expiracion != null && !expiracion.isEmpty()) {
            // With no "T" in the value, split returns the whole string.
            lblExpiracion.setText(expiracion.split("T")[0]);
        }
    }
}
