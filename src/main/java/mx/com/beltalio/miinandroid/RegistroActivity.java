/*
 * Runs the sign-up screen: it collects the user's data from the form, checks it, and requests
 * registration by posting an event on the shared ClsBus. Replies come back as events to its
 * @Subscribe methods. The country list arrives the same way: onCreate posts a request through
 * inicializar, and ObtenerPaisesCompleted fills the spinner when the answer comes back. The
 * activity registers on the bus before posting and unregisters in onDestroy, and a successful
 * registration leads to the login screen.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsConexion;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Classes.ClsGeo;
import mx.com.beltalio.miinandroid.Classes.ClsHelper;
import mx.com.beltalio.miinandroid.Models.Pais;
import mx.com.beltalio.miinandroid.Models.Usuario;

public class RegistroActivity extends AppCompatActivity {

    private ClsGeo clsGeo;

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, and hold views of
     * activity_registro afterwards.
     */
    @Bind(R.id.lblFecha)
    TextView lblFecha;
    @Bind(R.id.txtNombre)
    EditText txtNombre;
    @Bind(R.id.txtApellidos)
    EditText txtApellidos;
    @Bind(R.id.txtCorreo)
    EditText txtCorreo;
    @Bind(R.id.txtContrasena)
    EditText txtContrasena;
    @Bind(R.id.txtContrasenaC)
    EditText txtContrasenaC;
    @Bind(R.id.txtNombreEmpresa)
    EditText txtNombreEmpresa;
    @Bind(R.id.txtDireccion1)
    EditText txtDireccion1;
    @Bind(R.id.txtDireccion2)
    EditText txtDireccion2;
    @Bind(R.id.spinPais)
    Spinner spinPais;

    @Bind(R.id.txtTelefono)
    EditText txtTelefono;
    @Bind(R.id.txtSitio)
    EditText txtSitio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding, because binding looks the views up in it.
        // Registering on the bus comes before inicializar so that the country reply can be
        // delivered to this activity.
        setContentView(R.layout.activity_registro);
        ButterKnife.bind(this);
        ClsBus.getInstance().register(this);
        ClsConexion.autenticar(RegistroActivity.this);
        clsGeo = new ClsGeo(this);
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering replies to an activity that has been
        // destroyed.
        ClsBus.getInstance().unregister(this);
    }

    @OnClick(R.id.lblFecha)
    public void txtFechaOnClick(View view) {
        // The picker opens on today's date.
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(this,listener,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months count from 0, hence the +1: day 5 with month value 2 and year Y is
            // written as "5/3/Y", day first and without zero padding.
            lblFecha.setText(day+"/"+(month+1)+"/"+year);
        }
    };

    @OnClick(R.id.btnRegistro)
    public void btnRegistroOnClick(View view) {
        // The Usuario is built from the form before validation, so the checks below read the
        // values through its getters. The password is stored only as the ClsHelper.ObtenerSha256
        // result of the typed text.
        Usuario user = new Usuario();
        user.setNombre(txtNombre.getText().toString());
        user.setApellidos(txtApellidos.getText().toString());
        user.setCorreo(txtCorreo.getText().toString());
        user.setDireccion1(txtDireccion1.getText().toString());
        user.setDireccion2(txtDireccion2.getText().toString());
        user.setFechaNacimiento(lblFecha.getText().toString());
        // The country id is the one of the country selected; with no country it stays unset and
        // the form is refused below.
        if (spinPais.getSelectedItem() != null) {
            user.setIdPais(((Pais) spinPais.getSelectedItem()).getIdPais());
        }
        user.setContrasena(ClsHelper.ObtenerSha256(txtContrasena.getText().toString()));
        user.setEmpresa(txtNombreEmpresa.getText().toString());
        user.setTipoPlan("g");
        user.setTelefono(txtTelefono.getText().toString());
        user.setSitioWeb(txtSitio.getText().toString());
        user.setEstatus("a");

        // Required are name, surnames, email, first address line, company, phone, a password, a
        // selected country and a chosen date; the second address line and the website may stay
        // empty. The date counts as chosen once the label no longer shows its prompt text.
        if (!user.getNombre().equals("")
                &&
                !user.getApellidos().equals("")
                &&
                !user.getCorreo().equals("")
                &&
                !user.getDireccion1().equals("")
                &&
                !user.getEmpresa().equals("")
                &&
                !user.getTelefono().equals("")
                &&
                !txtContrasena.getText().toString().equals("")
                &&
                spinPais.getSelectedItem() != null
                &&
                !user.getFechaNacimiento().equals("Seleccionar fecha de nacimiento")) {

            // The plain texts are compared, not the hash.
            if(txtContrasena.getText().toString().equals(txtContrasenaC.getText().toString())) {
                // The request goes out on the bus, and the outcome comes back as a RegistrarEnd
                // event to RegistrarCompleted.
                ClsBus.getInstance().post(new ClsEventos.RegistrarCall(user));
            }else {
                PresentarMensaje("Las contraseñas no coinciden.","Error");
            }
        } else {
            PresentarMensaje("Favor de completar los datos.","Error");
        }
    }

    private void registrarUsuario() {
        Usuario usuario = new Usuario();

        ClsBus.getInstance().post(new ClsEventos.RegistrarCall(usuario));
    }

    private void inicializar() {
        // Only the request is sent here; the spinner stays empty until ObtenerPaisesCompleted
        // receives the list.
        ClsBus.getInstance().post(new ClsEventos.ObtenerPaisesCall());
        setTitle("MIIN | Registro");
    }

    /**
     * Shows a modal message whose single OK button only closes it.
     */
    private void PresentarMensaje(String mensaje, String titulo) {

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
     * Same dialog, but the OK button runs the given listener; a null listener falls back to just
     * closing the dialog.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                (listener==null)?new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }:listener);
        alertDialog.show();
    }

    /**
     * Called by the bus with the result of the country request. The plain ArrayAdapter shows each
     * Pais through its toString, and btnRegistroOnClick reads the selected Pais back for its id.
     */
    @Subscribe
    public void ObtenerPaisesCompleted(ClsEventos.ObtenerPaisesEnd end) {
        if (end.isSuccess()) {
            ArrayList<Pais> paises = end.getPaises();

            //The Adapter for the spinner
            ArrayAdapter<Pais> adapter = new ArrayAdapter<Pais>
                    (RegistroActivity.this, android.R.layout.simple_spinner_item, paises);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinPais.setAdapter(adapter);
        } else {
            PresentarMensaje("Ha ocurrido un error, favor de verificar su conexión a internet.","Error");
        }
    }

    /**
     * On success the OK button opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. If a login screen
     * already sits in the task, everything above it, this activity included, is closed.
     */
    @Subscribe
    public void RegistrarCompleted(ClsEventos.RegistrarEnd end) {
        if (end.isSuccess()) {
            PresentarMensaje("Registro completado correctamente.", "Registro", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(RegistroActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        } else {
            PresentarMensaje("Favor de verificar sus datos o su conexión a internet e intente de nuevo.","Error");
        }
    }
}
