/*
 * Edits an existing supplier that arrives as JSON in the intent extra "proveedor". inicializar
 * parses it into the proveedor field, copies its values into the form and asks ClsBus for the
 * country list; ObtenerPaisesCompleted then selects the supplier's country in the spinner.
 * btnEditarOnClick writes the form values back into that same object, so properties the form does
 * not show travel unchanged, and posts EditarProveedorCall. EditarProveedorCompleted reports the
 * result and opens ProveedorActivity on success. The same proveedor object is used by loading,
 * country selection and saving.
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
import mx.com.beltalio.miinandroid.Models.Pais;
import mx.com.beltalio.miinandroid.Models.Proveedor;

public class PopUpProveedorEditar extends Activity{

    /**
     * Holds the progress dialog shown last; each End handler dismisses it.
     */
    private ProgressDialog dialog;
    /**
     * Set in inicializar from the intent; the click handler and ObtenerPaisesCompleted both read
     * it, so it must be parsed before either runs.
     */
    private Proveedor proveedor;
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
        setContentView(R.layout.popup_proveedor_editar);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // On a 720x1280 display this yields a 576x1024 window.
        getWindow().setLayout((int) (width * 0.8), (int) (height * 0.8));
        ButterKnife.bind(this);
        // The bus registration comes before inicializar so the reply to its country request can
        // reach this activity.
        ClsBus.getInstance().register(this);
        ClsConexion.autenticar(this);
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering End events to a destroyed activity.
        ClsBus.getInstance().unregister(this);
    }

    @OnClick(R.id.btnEditar)
    public void btnEditarOnClick(View view){

        // An empty name only shows a message; every other field may be saved empty.
        if (txtNombre.getText().toString() != null &&  !txtNombre.getText().toString().isEmpty()){
            dialog = ProgressDialog.show(this, "Edición Proveedor",
                    "Editando Proveedor...", true);
            // The parsed object is updated in place rather than rebuilt, which keeps the
            // properties the form does not show.
            proveedor.setEmpresa(txtNombre.getText().toString());
            proveedor.setContacto(txtContacto.getText().toString());
            proveedor.setCorreo(txtCorreo.getText().toString());
            proveedor.setTelefono1(txtTelefono1.getText().toString());
            proveedor.setTelefono2(txtTelefono2.getText().toString());
            proveedor.setDireccion1(txtDireccion1.getText().toString());
            proveedor.setDireccion2(txtDireccion2.getText().toString());
            // With no country list loaded the supplier keeps the country it had.
            if (spinPais.getSelectedItem() != null) {
                proveedor.setIdPais(((Pais) spinPais.getSelectedItem()).getIdPais());
            }

            // The progress dialog stays open until EditarProveedorCompleted handles the reply.
            ClsBus.getInstance().post(new ClsEventos.EditarProveedorCall(proveedor));
        }
        else{
            PresentarMensaje("Favor de ingresar un nombre de proveedor válido.",
                    "Edición de proveedor");
        }
    }

    private void inicializar(){
        dialog = ProgressDialog.show(this, "Edición Proveedor ",
                "Cargando Paises...", true);

        Gson gson = new Gson();
        // Gson maps the extra's JSON onto Proveedor by field name; the caller has to put the
        // supplier under the key "proveedor".
        String prov = getIntent().getStringExtra("proveedor");
        proveedor = gson.fromJson(prov, Proveedor.class);

        // The text fields are filled at once, while only the country waits for the list to load.
        txtNombre.setText(proveedor.getEmpresa());
        txtContacto.setText(proveedor.getContacto());
        txtCorreo.setText(proveedor.getCorreo());
        txtTelefono1.setText(proveedor.getTelefono1());
        txtTelefono2.setText(proveedor.getTelefono2());
        txtDireccion1.setText(proveedor.getDireccion1());
        txtDireccion2.setText(proveedor.getDireccion2());

        ClsBus.getInstance().post(new ClsEventos.ObtenerPaisesCall());
    }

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
     * A null listener makes OK just close the alert; otherwise the given listener runs instead.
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
    public void EditarProveedorCompleted(ClsEventos.EditarProveedorEnd end){
        // Dismisses the "Editando Proveedor..." dialog shown by btnEditarOnClick.
        dialog.dismiss();

        if (end.isSuccess()){
            PresentarMensaje("Proveedor editado correctamente.", "Edición de proveedor.",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(PopUpProveedorEditar.this, ProveedorActivity.class);
                            // CLEAR_TOP finishes the activities above an existing
                            // ProveedorActivity, including this popup, and brings that instance
                            // forward.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
        }
        else{
            PresentarMensaje("Ha ocurrido un error, verifique los datos",
                    "Edición de proveedor.");
        }
    }

    @Subscribe
    public void ObtenerPaisesCompleted(ClsEventos.ObtenerPaisesEnd end){
        // Dismisses the loading dialog from inicializar.
        dialog.dismiss();

        if (end.isSuccess()){
            ArrayList<Pais> paises = end.getPaises();
            ArrayAdapter<Pais> dataAdapter = new ArrayAdapter<Pais>(this,
                    android.R.layout.simple_spinner_item, paises);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinPais.setAdapter(dataAdapter);
            // Preselects the supplier's country by its id.
            for (int i = 0; i < paises.size(); i++) {
                // The loop does not stop at the first match, so if several entries share the id
                // the last one is selected; with countries of ids 1, 5, 9 and a supplier with id
                // 5, position 1 is selected, and with no match the spinner stays at its first
                // item.
                if (paises.get(i).getIdPais() == proveedor.getIdPais()) {
                    spinPais.setSelection(i);
                }
            }
        }
        else{
            // Without the list the spinner stays empty and the save keeps the supplier's current
            // country.
            PresentarMensaje("Ha ocurrido un error, favor de verificar sus datos.",
                    "Registro");
        }
    }
}
