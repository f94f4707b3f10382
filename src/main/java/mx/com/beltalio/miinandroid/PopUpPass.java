/*
 * Lets a user who cannot log in request a new password by e-mail. The send button checks the
 * field, shows a progress dialog and posts a password-change call on the Otto bus; the bus later
 * delivers the end event to the subscriber, which closes the progress dialog and reports the
 * result. The entered address is kept in a field between those two steps so the success message
 * can name it.
 */
package mx.com.beltalio.miinandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.otto.Subscribe;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsConexion;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;

/**
 * Popup opened from the login that asks the server to send a new password to the given e-mail.
 */
public class PopUpPass extends Activity {

    private EditText txtCorreo;
    private ProgressDialog dialog;
    private String correo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_pass);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 80% of the screen in each direction; for example, a 1080 by 1920
        // pixel screen gives an 864 by 1536 popup.
        getWindow().setLayout((int) (width * 0.8), (int) (height * 0.8));
        // Registered before any request can be posted so the end event is not missed; onDestroy
        // undoes it so the bus stops delivering to a finished popup.
        ClsBus.getInstance().register(this);
        ClsConexion.autenticar(this);
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClsBus.getInstance().unregister(this);
    }

    private void inicializar() {
        txtCorreo = (EditText) findViewById(R.id.txtCorreo);
        Button btnEnviar = (Button) findViewById(R.id.btnEnviar);
        btnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviar();
            }
        });
    }

    private void enviar() {
        correo = txtCorreo.getText().toString();
        // Only an empty string is rejected here: the error dialog is shown and nothing is posted,
        // so no progress dialog appears.
        if (correo.isEmpty()) {
            PresentarMensaje("Favor de ingresar un correo válido.", "Recuperar contraseña");
            return;
        }
        dialog = ProgressDialog.show(PopUpPass.this, "Recuperar contraseña", "Enviando...", true);
        ClsBus.getInstance().post(new ClsEventos.CambiarPassCall(correo));
    }

    private void PresentarMensaje(String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(PopUpPass.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Same as the two-argument form, but the OK button runs the given listener.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener){
        AlertDialog alertDialog = new AlertDialog.Builder(PopUpPass.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", listener);
        alertDialog.show();
    }

    @Subscribe
    public void CambiarPassCompleted(ClsEventos.CambiarPassEnd end) {
        // The progress dialog was opened by enviar just before it posted the call that this event
        // answers.
        dialog.dismiss();
        if (end.isSuccess()) {
            // On success, the OK button also finishes the popup, returning to the screen that
            // opened it; on failure, the popup stays open for another try.
            PresentarMensaje("Se envió una nueva contraseña a " + correo + ".", "Recuperar contraseña", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            PresentarMensaje("Verifica tu conexión o tus datos de acceso e intenta nuevamente.", "Error");
        }
    }
}
