/*
 * Login screen that posts the typed email and a SHA-256 hash of the password on the shared bus as
 * an IngresarCall; the answer comes back to IngresarCompleted as an IngresarEnd. On success the
 * returned user is stored as JSON under "Usuario" in the private "Miin" preferences and reported
 * to Crashlytics, and the app moves to ActivoActivity with the back stack cleared. On failure an
 * alert is shown. The activity is registered on the bus from onCreate to onDestroy so the answer
 * can reach it. ingresar must open the progress dialog before the answer arrives, because the
 * handler dismisses it.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsConexion;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Classes.ClsHelper;
import mx.com.beltalio.miinandroid.Classes.ClsProvider;
import mx.com.beltalio.miinandroid.Classes.ClsUsuario;

public class LoginActivity extends AppCompatActivity {
    @Bind(R.id.txtCorreo) EditText txtCorreo;
    @Bind(R.id.txtContrasena) EditText txtContrasena;
    @Bind(R.id.lblOlvidarContrasena) TextView lblOlvidarContraseña;
    /**
     * Opened by ingresar and dismissed by IngresarCompleted.
     */
    private ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered until onDestroy, so a login result that arrives while the screen is paused
        // still closes the progress dialog.
        ClsBus.getInstance().register(this);
        ClsConexion.autenticar(this);
        // Registrar runs only when ClsProvider reports no registration yet, so later launches skip
        // it.
        if(!ClsProvider.isRegistrado()){
            ClsProvider.Registrar(this);
        }
        setTitle("MIIN | Login");
        Button buttonLogin = (Button) findViewById(R.id.btnIngresar);

        // Capture button clicks
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ingresar();
            }
        });
        // When verificarSesion finds a stored session, the form is skipped. NEW_TASK | CLEAR_TASK
        // start ActivoActivity in a fresh task, so Back never returns to this login screen.
        if(ClsUsuario.verificarSesion(this)!=null){
            Intent intent = new Intent(LoginActivity.this, ActivoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClsBus.getInstance().unregister(this);
    }

    @OnClick(R.id.btnRegistro)
    public void btnRegistroOnClick(View view){
        Intent intent = new Intent(LoginActivity.this, RegistroActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.lblOlvidarContrasena)
    public void lblOlvidarContrasenaOnClick(View view){
        Intent intent = new Intent(LoginActivity.this, PopUpPass.class);
        startActivity(intent);
    }
    private void ingresar(){
        // The last argument makes the dialog indeterminate; it stays up until IngresarCompleted
        // dismisses it.
        dialog = ProgressDialog.show(this,"Ingresando","Iniciando Sesión...", true);
        String correo = txtCorreo.getText().toString();
        // The password is hashed before posting, so the call carries the digest and not the typed
        // text.
        String contrasena = ClsHelper.ObtenerSha256(txtContrasena.getText().toString());
        ClsBus.getInstance().post(new ClsEventos.IngresarCall(correo, contrasena));
    }

    private void PresentarMensaje(String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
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
     * Tags later crash reports with the logged-in user's id and email.
     */
    private void logUser(String idUsuario, String email) {
        Crashlytics.setUserIdentifier(idUsuario);
        Crashlytics.setUserEmail(email);
    }

    @Subscribe
    public void IngresarCompleted(final ClsEventos.IngresarEnd end) {
        dialog.dismiss();

        if(end.isSuccess()){
            Gson gson = new Gson();
            SharedPreferences prefs = getSharedPreferences("Miin", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Stored as JSON so other screens can rebuild the user with Gson, as PopUpPersonal
            // does when it reads "Usuario" for the id.
            prefsEditor.putString("Usuario", gson.toJson(end.getUsuario()));
            prefsEditor.commit();
            // The numeric id is turned into text for setUserIdentifier.
            logUser(""+end.getUsuario().getIdUsuario(), end.getUsuario().getCorreo());
            Intent intent = new Intent(LoginActivity.this, ActivoActivity.class);
            // Same flags as the stored-session path in onCreate, so login leaves the back stack
            // after a successful sign-in as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            // The handler reads only isSuccess, so network errors and wrong credentials share this
            // one message.
            PresentarMensaje("Verifica tu conexión o tus datos de acceso e intenta nuevamente.", "Error");
        }
    }
}
