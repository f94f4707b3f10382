/*
 * Popup form, sized to 80% of the screen, that registers a new staff member. On creation it posts
 * ObtenerAreasCall and fills the area spinner when ObtenerAreasEnd arrives. The register button
 * checks that name and surnames are not empty. It then builds a Personal from the fields, the
 * selected area and the user id read back from the "Miin" preferences, and posts
 * NuevoPersonalCall. NuevoPersonalEnd closes the progress dialog and, on success, returns to
 * PersonalActivity once OK is tapped. Both result handlers dismiss the one dialog field, so each
 * request should finish before the next one opens its own dialog.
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
import mx.com.beltalio.miinandroid.Models.AreaPersonal;
import mx.com.beltalio.miinandroid.Models.Personal;
import mx.com.beltalio.miinandroid.Models.Usuario;

public class PopUpPersonal extends Activity {
    @Bind(R.id.spinArea) Spinner spinArea;
    @Bind(R.id.txtNombre) EditText txtNombre;
    @Bind(R.id.txtApellidos) EditText txtApellidos;
    @Bind(R.id.txtCorreo) EditText txtCorreo;
    @Bind(R.id.txtPuesto) EditText txtPuesto;
    @Bind(R.id.txtTelefono) EditText txtTelefono;
    @Bind(R.id.txtExtension) EditText txtExtension;

    /**
     * Shared by the area load and the register request: each opens a new dialog into this field,
     * and each result handler dismisses whatever it holds.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_personal);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Worked example: a 1080 x 1920 pixel display gives an 864 x 1536 window; the int cast
        // drops any fraction.
        getWindow().setLayout((int) (width * 0.8), (int) (height * 0.8));
        ButterKnife.bind(this);
        // Registered before the area request and until onDestroy, so results that arrive while the
        // popup is paused still close its progress dialog.
        ClsBus.getInstance().register(this);
        ClsConexion.autenticar(this);
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClsBus.getInstance().unregister(this);
    }

    @OnClick(R.id.btnRegistro)
    public void btnRegistroOnClick(View view){
        // Only empty text fails; a name made of spaces passes. Either failing field shows the same
        // message, and nothing is posted and no dialog opens.
        if(txtNombre.getText().toString()!=null && !txtNombre.getText().toString().isEmpty()){
            if(txtApellidos.getText().toString()!=null && !txtApellidos.getText().toString().isEmpty()){
                dialog = ProgressDialog.show(PopUpPersonal.this,"Registro Personal","Registrando Personal...", true);
                SharedPreferences prefs = getSharedPreferences("Miin", Context.MODE_PRIVATE);
                // Reads the user that LoginActivity stored after a successful login; only its id
                // is used here.
                String usr = prefs.getString("Usuario", null);
                Gson gson = new Gson();
                Usuario usuario = gson.fromJson(usr, Usuario.class);

                Personal personal = new Personal();
                personal.setIdUsuario(usuario.getIdUsuario());
                personal.setNombre(txtNombre.getText().toString());
                personal.setApellidos(txtApellidos.getText().toString());
                personal.setCorreo(txtCorreo.getText().toString());
                personal.setPuesto(txtPuesto.getText().toString());
                personal.setTelefono(txtTelefono.getText().toString());
                personal.setExtension(txtExtension.getText().toString());
                // Every new record is sent with status "a".
                personal.setEstatus("a");
                // The area id is the one of the area selected; with no areas loaded it stays 0.
                if(spinArea.getSelectedItem() != null){
                    personal.setIdArea(((AreaPersonal) spinArea.getSelectedItem()).getIdArea());
                }
                // The answer arrives in NuevoPersonalCompleted, which closes the dialog opened
                // above.
                ClsBus.getInstance().post(new ClsEventos.NuevoPersonalCall(personal));
            }else{
                PresentarMensaje("Favor de ingresar un nombre y apellido válidos.","Registro de personal.");
            }
        }else{
            PresentarMensaje("Favor de ingresar un nombre y apellido válidos.","Registro de personal.");
        }
    }

    private void inicializar(){
        // Stays up until ObtenerAreasCompleted runs; the spinner is empty until then.
        dialog = ProgressDialog.show(PopUpPersonal.this,"Registro de personal","Obteniendo Áreas...", true);
        ClsBus.getInstance().post(new ClsEventos.ObtenerAreasCall());
    }

    private void PresentarMensaje(String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(PopUpPersonal.this).create();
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
     * Variant that runs the caller's listener on OK; a null listener falls back to a plain
     * dismiss, like the two-argument version.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener){
        AlertDialog alertDialog = new AlertDialog.Builder(PopUpPersonal.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        if(listener==null){
            listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                listener);
        alertDialog.show();
    }

    @Subscribe
    public void NuevoPersonalCompleted(final ClsEventos.NuevoPersonalEnd end) {
        dialog.dismiss();
        if(end.isSuccess()) {
            // Navigation waits for the user to tap OK. If a PersonalActivity is already in the
            // task, CLEAR_TOP brings it back and finishes the screens above it, this popup
            // included.
            PresentarMensaje("Personal registrado correctamente.","Registro de personal.", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(PopUpPersonal.this, PersonalActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }else{
            PresentarMensaje("Ha ocurrido un error, verifique los datos","Registro de personal.");
        }
    }

    @Subscribe
    public void ObtenerAreasCompleted(final ClsEventos.ObtenerAreasEnd end) {
        dialog.dismiss();
        if(end.isSuccess()) {
            ArrayList<AreaPersonal> areas = end.getAreas();
            // The spinner shows each AreaPersonal through ArrayAdapter, which uses the item's
            // toString for the row text.
            ArrayAdapter<AreaPersonal> areasAdapter = new ArrayAdapter<>(PopUpPersonal.this, android.R.layout.simple_spinner_item, areas);
            areasAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // With a non-empty list the spinner selects the first area. btnRegistroOnClick
            // therefore sends an area id even if the user never opens the spinner; an empty list
            // leaves the selection null.
            spinArea.setAdapter(areasAdapter);
        }else{
            PresentarMensaje("Ha ocurrido un error, favor de verificar sus datos.","Registro");
        }
    }

}
