/*
 * Popup form, sized to 80% of the screen, that edits a staff member passed as JSON in the
 * "personal" intent extra. inicializar rebuilds the Personal with Gson, fills the text fields and
 * posts ObtenerAreasCall. ObtenerAreasCompleted loads the spinner and selects the person's current
 * area. The edit button checks name and surnames, writes the form back into that same Personal and
 * posts EditarPersonalCall. Properties the form does not show keep the values received.
 * EditarPersonalCompleted closes the dialog and, on success, returns to PersonalActivity after OK.
 */
package mx.com.beltalio.miinandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class PopUpPersonalEditar extends Activity {
    @Bind(R.id.spinArea) Spinner spinArea;
    @Bind(R.id.txtNombre) EditText txtNombre;
    @Bind(R.id.txtApellidos) EditText txtApellidos;
    @Bind(R.id.txtCorreo) EditText txtCorreo;
    @Bind(R.id.txtPuesto) EditText txtPuesto;
    @Bind(R.id.txtTelefono) EditText txtTelefono;
    @Bind(R.id.txtExtension) EditText txtExtension;
    /**
     * Decoded from the intent in inicializar and changed in place by btnEditarOnClick; the edit
     * call sends this same object.
     */
    private Personal personal;
    /**
     * Opened by inicializar and by btnEditarOnClick, and dismissed by whichever result handler
     * runs next.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_personal_editar);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Same 80% sizing as PopUpPersonal: a 720 x 1280 pixel display gives a 576 x 1024 window.
        getWindow().setLayout((int) (width * 0.8), (int) (height * 0.8));
        ButterKnife.bind(this);
        // Registered before inicializar posts its area request and kept until onDestroy, so both
        // results can reach this activity.
        ClsBus.getInstance().register(this);
        ClsConexion.autenticar(this);
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClsBus.getInstance().unregister(this);
    }

    @OnClick(R.id.btnEditar)
    public void btnEditarOnClick(View view){
        // Only empty text fails; a name of spaces passes. Either failing field shows the same
        // message, and nothing is posted.
        if(txtNombre.getText().toString()!=null && !txtNombre.getText().toString().isEmpty()){
            if(txtApellidos.getText().toString()!=null && !txtApellidos.getText().toString().isEmpty()){
                dialog = ProgressDialog.show(PopUpPersonalEditar.this,"Edición Personal","Editando Personal...", true);

                // The decoded object is updated in place rather than replaced, so properties the
                // form does not show, such as the status, are sent back unchanged.
                personal.setNombre(txtNombre.getText().toString());
                personal.setApellidos(txtApellidos.getText().toString());
                personal.setCorreo(txtCorreo.getText().toString());
                personal.setPuesto(txtPuesto.getText().toString());
                personal.setTelefono(txtTelefono.getText().toString());
                personal.setExtension(txtExtension.getText().toString());
                // With no areas loaded the person keeps the area it had.
                if(spinArea.getSelectedItem() != null){
                    personal.setIdArea(((AreaPersonal) spinArea.getSelectedItem()).getIdArea());
                }
                // Handled by EditarPersonalCompleted, which dismisses the dialog opened above.
                ClsBus.getInstance().post(new ClsEventos.EditarPersonalCall(personal));
            }else{
                PresentarMensaje("Favor de ingresar un nombre y apellido válidos.","Edición de personal.");
            }
        }else{
            PresentarMensaje("Favor de ingresar un nombre y apellido válidos.","Edición de personal.");
        }
    }

    private void inicializar(){
        dialog = ProgressDialog.show(PopUpPersonalEditar.this,"Edición Personal","Cargando Paises...", true);
        Gson gson = new Gson();
        // The caller must supply the "personal" extra as a JSON Personal; the setText calls below
        // read from the decoded object.
        String pers = this.getIntent().getStringExtra("personal");
        personal = gson.fromJson(pers, Personal.class);

        txtNombre.setText(personal.getNombre());
        txtApellidos.setText(personal.getApellidos());
        txtCorreo.setText(personal.getCorreo());
        txtExtension.setText(personal.getExtension());
        txtPuesto.setText(personal.getPuesto());
        txtTelefono.setText(personal.getTelefono());
        // Posted after personal is assigned, because ObtenerAreasCompleted compares each area
        // against personal.getIdArea.
        ClsBus.getInstance().post(new ClsEventos.ObtenerAreasCall());
    }
    private void PresentarMensaje(String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(PopUpPersonalEditar.this).create();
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
     * dismiss.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener){
        AlertDialog alertDialog = new AlertDialog.Builder(PopUpPersonalEditar.this).create();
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
    public void EditarPersonalCompleted(final ClsEventos.EditarPersonalEnd end) {
        dialog.dismiss();
        if(end.isSuccess()) {
            PresentarMensaje("Personal editado correctamente.","Edición de personal.", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // On OK, CLEAR_TOP brings back a PersonalActivity already in the task and
                    // finishes the screens above it, this popup included.
                    Intent intent = new Intent(PopUpPersonalEditar.this, PersonalActivity.class);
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
            // ArrayAdapter shows each AreaPersonal by its toString in the spinner rows.
            ArrayAdapter<AreaPersonal> areasAdapter = new ArrayAdapter<AreaPersonal>(PopUpPersonalEditar.this, android.R.layout.simple_spinner_item, areas);
            areasAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinArea.setAdapter(areasAdapter);
            // Preselects the stored area by its id.
            for(int i = 0; i < areas.size(); i++){
                // The loop does not stop at the first match, so with duplicate ids the last match
                // is selected. With no match the spinner stays on the first area, and saving then
                // sends that area's id.
                if(areas.get(i).getIdArea() == personal.getIdArea()){
                    spinArea.setSelection(i);
                }
            }
        }else{
            PresentarMensaje("Ha ocurrido un error, favor de verificar sus datos.","Registro");
        }
    }

}
