/*
 * Shows a supplier registration form sized to 80% of the screen and does its work through events
 * on the shared ClsBus: it posts Call events and reacts to End events in its @Subscribe methods.
 * onCreate binds the views, registers on the bus and requests the country list, which
 * ObtenerPaisesCompleted loads into the spinner. The button builds a Proveedor from the fields
 * plus the id of the user stored in shared preferences and posts NuevoProveedorCall.
 * NuevoProveedorCompleted reports the outcome and opens ProveedorActivity on success. The dialog
 * field holds the progress dialog shown last, and each End handler dismisses it.
 */
package mx.com.beltalio.miinandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsConexion;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Models.Pais;
import mx.com.beltalio.miinandroid.Models.Proveedor;
import mx.com.beltalio.miinandroid.Models.Usuario;

public class PopUpProveedor extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by every ProgressDialog.show call and dismissed by the End handlers, which expect a
     * dialog to have been shown before their event arrives.
     */
    private ProgressDialog dialog;
    @Bind(R.id.txtNombre) EditText txtNombre;
    @Bind(R.id.txtContacto) EditText txtContacto;
    @Bind(R.id.txtTelefono1) EditText txtTelefono1;
    @Bind(R.id.txtTelefono2) EditText txtTelefono2;
    @Bind(R.id.txtDireccion1) EditText txtDireccion1;
    @Bind(R.id.txtDireccion2) EditText txtDireccion2;
    @Bind(R.id.txtCorreo) EditText txtCorreo;
    @Bind(R.id.spinPais) Spinner spinPais;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_proveedor);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The casts truncate; a 1080x1920 display gives a 864x1536 window.
        getWindow().setLayout((int) (width * 0.8), (int) (height * 0.8));
        ButterKnife.bind(this);
        // Registering must come before inicializar posts its call, otherwise the ObtenerPaisesEnd
        // reply has no subscriber here and the progress dialog stays up.
        ClsBus.getInstance().register(this);
        ClsConexion.autenticar(this);
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed activity whose views and dialog are no longer
        // usable.
        ClsBus.getInstance().unregister(this);
    }

    /**
     * Empty body, so a refresh request changes nothing on this screen.
     */
    @Override
    public void onRefresh() {

    }

    @OnClick(R.id.btnRegistro)
    public void btnRegistroOnClick(View view){

        // Only the name is required; an empty name shows a message and posts nothing, while the
        // other fields may be sent empty.
        if (txtNombre.getText().toString() != null &&  !txtNombre.getText().toString().isEmpty()){
            dialog = ProgressDialog.show(this, "Registro Proveedor",
                    "Registrando Proveedor...", true);
            // The logged-in user is kept as JSON under the key "Usuario" in the "Miin"
            // preferences; Gson rebuilds it so its id can be attached to the new supplier.
            SharedPreferences preferencias = getSharedPreferences("Miin",  Context.MODE_PRIVATE);
            String usr = preferencias.getString("Usuario", null);
            Gson gson = new Gson();
            Usuario usuario = gson.fromJson(usr, Usuario.class);

            Proveedor proveedor = new Proveedor();
            proveedor.setIdUsuario(usuario.getIdUsuario());
            proveedor.setEmpresa(txtNombre.getText().toString());
            proveedor.setContacto(txtContacto.getText().toString());
            proveedor.setTelefono1(txtTelefono1.getText().toString());
            proveedor.setTelefono2(txtTelefono2.getText().toString());
            proveedor.setDireccion1(txtDireccion1.getText().toString());
            proveedor.setDireccion2(txtDireccion2.getText().toString());
            proveedor.setCorreo(txtCorreo.getText().toString());
            // Every supplier created here is sent with status "a".
            proveedor.setEstatus("a");
            // With no selection, for example before the country list has loaded, idPais keeps the
            // default of the new Proveedor.
            if (spinPais.getSelectedItem() != null) {
                proveedor.setIdPais(((Pais) spinPais.getSelectedItem()).getIdPais());
            }
            // The progress dialog shown above stays open until NuevoProveedorCompleted dismisses
            // it.
            ClsBus.getInstance().post(new ClsEventos.NuevoProveedorCall(proveedor));
        }
        else{
            PresentarMensaje("Favor de ingresar un nombre de proveedor válido.",
                    "Registro de proveedor");
        }
    }

    private void inicializar(){
        dialog = ProgressDialog.show(this, "Registro Proveedor",
                "Cargando Paises...", true);
        ClsBus.getInstance().post(new ClsEventos.ObtenerPaisesCall());
    }

    /**
     * The OK button only closes the alert.
     */
    private void PresentarMensaje(String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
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
     * Passing null gives the same behaviour as the two-argument overload; a non-null listener
     * replaces the plain dismiss as the OK action.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);

        DialogInterface.OnClickListener click;

        if (listener == null) {
            click = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
        else{
            click = listener;
        }

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", click);
        alertDialog.show();
    }

    @Subscribe
    public void NuevoProveedorCompleted(ClsEventos.NuevoProveedorEnd end){
        dialog.dismiss();

        if (end.isSuccess()){
            PresentarMensaje("Proveedor registrado correctamente.", "Registro de proveedor.",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(PopUpProveedor.this, ProveedorActivity.class);
                            // With CLEAR_TOP, an existing ProveedorActivity in the back stack is
                            // brought forward and the activities above it, this popup included,
                            // are finished instead of a second copy being stacked.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
        }
        else{
            PresentarMensaje("Ha ocurrido un error, verifique los datos",
                    "Registro de proveedor.");
        }
    }

    @Subscribe
    public void ObtenerPaisesCompleted(ClsEventos.ObtenerPaisesEnd end){
        dialog.dismiss();

        if (end.isSuccess()){
            ArrayList<Pais> paises = end.getPaises();
            ArrayAdapter<Pais> dataAdapter = new ArrayAdapter<Pais>(this,
                    android.R.layout.simple_spinner_item, paises);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinPais.setAdapter(dataAdapter);
            // The argument is a position in paises in the order received, not a country id.
            spinPais.setSelection(145);
        }
        else{
            // The country spinner stays empty on failure, so a later registration goes out without
            // a country.
            PresentarMensaje("Ha ocurrido un error, favor de verificar sus datos.",
                    "Registro");
        }
    }
}
