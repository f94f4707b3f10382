/*
 * Shows one staff record passed as JSON in the "personal" intent extra, with a navigation drawer
 * for jumping to the other sections. Editing hands the same record, serialized again, to
 * PopUpPersonalEditar. Deleting asks for confirmation and then posts an EliminarPersonalCall on
 * the shared ClsBus. The reply arrives as an EliminarPersonalEnd event, which reaches this
 * activity only while it is registered, between onResume and onPause. On success the user is sent
 * back to PersonalActivity, and on failure an error dialog is shown.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsEventos;
import mx.com.beltalio.miinandroid.Classes.ClsUsuario;
import mx.com.beltalio.miinandroid.Models.Personal;
import mx.com.beltalio.miinandroid.Models.Usuario;

public class DetallePersonalActivity extends AppCompatActivity {

    private ProgressDialog dialog;
    private Usuario usuario;
    /**
     * Parsed once in inicializar and read by the edit and delete handlers, so both act on the
     * record this screen was opened with.
     */
    private Personal personal;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    private ArrayAdapter<String> mAdapter;
    /**
     * Captured after setTitle in inicializar and put back on the action bar each time the drawer
     * closes.
     */
    private String mActivityTitle;

    @Bind(R.id.lblNombre)
    TextView lblNombre;
    @Bind(R.id.lblPuesto)
    TextView lblPuesto;
    @Bind(R.id.lblArea)
    TextView lblArea;
    @Bind(R.id.lblCorreo)
    TextView lblCorreo;
    @Bind(R.id.lblTelefono)
    TextView lblTelefono;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_personal);
        // Binding must follow setContentView, which creates the views, and come before
        // inicializar, which writes to them.
        ButterKnife.bind(this);
        inicializar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (item.getItemId() == R.id.action_settings || mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle your other action bar items...
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Registering only while resumed means a delete result posted while this screen is paused
        // reaches no handler here.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    @OnClick(R.id.btnEditarPersonal)
    public void btnEditarPersonalOnClick(View v) {
        Gson gson = new Gson();
        Intent intent = new Intent(DetallePersonalActivity.this, PopUpPersonalEditar.class);
        // Passes the current record as JSON under the same "personal" key this activity reads in
        // inicializar.
        intent.putExtra ( "personal", gson.toJson(personal) );
        startActivity(intent);
    }

    @OnClick(R.id.btnEliminarPersonal)
    public void btnEliminarPersonalOnClick(View v) {
        new AlertDialog.Builder(DetallePersonalActivity.this)
                .setTitle("Eliminar Personal")
                .setMessage("¿Seguro de que deseas eliminar este personal?")
                .setPositiveButton("Si", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Only the record's id is sent, and the outcome comes back through
                        // EliminarPersonalCompleted as a separate event.
                        ClsBus.getInstance().post(new ClsEventos.EliminarPersonalCall(personal.getIdPersonal()));
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Order matters: the title is set before it is read into mActivityTitle, and both drawer views
     * are looked up before addDrawerItems and setupDrawer use them.
     */
    private void inicializar()
    {
        setTitle("MIIN | Detalle Personal");

        mDrawerList = (ListView) findViewById(R.id.navList);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mActivityTitle = getTitle().toString();

        this.addDrawerItems();
        this.setupDrawer();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Obtenemos los datos de la PREFERENCIA
        SharedPreferences preferences = getSharedPreferences("Miin", Context.MODE_PRIVATE);
        // With no stored user the default is null, and Gson then returns null for usuario.
        String usr = preferences.getString("Usuario", null);

        Gson gson = new Gson();
        usuario = gson.fromJson(usr, Usuario.class);

        String pers = getIntent().getStringExtra("personal");
        // The "personal" extra is required, because everything below dereferences personal.
        // getAreaPersonal must also be non-null for the area label.
        personal = gson.fromJson(pers, Personal.class);

        lblNombre.setText(personal.getNombre() + " " + personal.getApellidos());
        lblArea.setText(personal.getAreaPersonal().getNombre());

        // Optional fields hide only their value label when null or empty. Unlike the detail
        // fragments, there is no companion label to hide here.
        if(personal.getCorreo() != null && !personal.getCorreo().isEmpty()){
            lblCorreo.setText(personal.getCorreo());
        }else{
            lblCorreo.setVisibility(View.GONE);
        }

        if(personal.getPuesto() != null && !personal.getPuesto().isEmpty()){
            lblPuesto.setText(personal.getPuesto());
        }else{
            lblPuesto.setVisibility(View.GONE);
        }

        if(personal.getTelefono() != null && !personal.getTelefono().isEmpty()){
            lblTelefono.setText(personal.getTelefono());
        }else{
            lblTelefono.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a one-button dialog whose OK button just dismisses it.
     */
    private void PresentarMensaje (String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(DetallePersonalActivity.this).create();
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
     * A null listener falls back to the dismiss-only button. A supplied listener replaces it and
     * must dismiss the dialog itself, as the success handler does.
     */
    private void PresentarMensaje (String mensaje, String titulo, DialogInterface.OnClickListener onClickListener){
        AlertDialog alertDialog = new AlertDialog.Builder(DetallePersonalActivity.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                (onClickListener == null) ? new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                } : onClickListener);
        alertDialog.show();
    }

    /**
     * Fills the drawer with the section names and adds a header row, which shifts every item down
     * by one position in the click listener.
     */
    private void addDrawerItems() {
        String[] osArray = { "Proveedores", "Personal", "Hardware", "Software", "Genérico", "Ver Todo", "Premium","Cerrar Sesión" };
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, osArray);
        mDrawerList.setAdapter(mAdapter);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.row_header, null, false);

        mDrawerList.addHeaderView(headerView);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view
                switch (position) {
                    // Position is one more than the array index: "Proveedores" is index 0 and
                    // arrives as 1, and "Cerrar Sesión" at index 7 arrives as 8.
                    case 1:
                        startActivity(new Intent(DetallePersonalActivity.this, ProveedorActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(DetallePersonalActivity.this, PersonalActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(DetallePersonalActivity.this, ActivoHardwareActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(DetallePersonalActivity.this, ActivoSoftwareActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(DetallePersonalActivity.this, ActivoGenericoActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(DetallePersonalActivity.this, ActivoActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(DetallePersonalActivity.this, PremiumActivity.class));
                        break;
                    case 8:
                        // Ends the session before leaving. NEW_TASK with CLEAR_TASK starts
                        // LoginActivity in a fresh task, so Back cannot return to this screen.
                        ClsUsuario.cerrarSesion(getApplicationContext());

                        Intent intent = new Intent(DetallePersonalActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                }

                // Runs for every click, including the header at position 0, which matches no case.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    private void setupDrawer() {

        // The toggle keeps the action-bar icon in step with the drawer. Both callbacks ask for the
        // menu to be rebuilt so it can reflect the drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Restores the saved title when the drawer closes.
                getSupportActionBar().setTitle(mActivityTitle);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);

        // Without this listener the toggle would not receive drawer slide and open or close
        // events.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Called by the bus with the delete result. Any failure is reported as a lost connection,
     * whatever its cause.
     */
    @Subscribe
    public void EliminarPersonalCompleted(ClsEventos.EliminarPersonalEnd evento){
        if (evento.isSuccess()) {

            this.PresentarMensaje("Personal eliminado correctamente.", "Eliminar Personal", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(DetallePersonalActivity.this, PersonalActivity.class);
                    // CLEAR_TOP removes the activities above an existing PersonalActivity, this
                    // one included, so the deleted record's screen is not left on the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

        } else {
            this.PresentarMensaje("No pudimos conectarnos a internet. Verifica tu conexión e intenta nuevamente.", "No hay conexión a internet");
        }
    }
}
