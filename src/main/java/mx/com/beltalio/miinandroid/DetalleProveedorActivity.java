/*
 * Shows one supplier's details, taken from a JSON intent extra, and lets the user edit or delete
 * it. onCreate inflates the layout, binds the views and runs inicializar, which builds the
 * navigation drawer, parses the supplier and fills or hides each label. Editing passes the same
 * supplier JSON to PopUpProveedorEditar. Deleting asks for confirmation, posts an
 * EliminarProveedorCall on ClsBus, and gets the result back as an EliminarProveedorEnd event. The
 * activity is registered on the bus only between onResume and onPause, so a result posted while it
 * is paused is not delivered here.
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
import mx.com.beltalio.miinandroid.Models.Proveedor;
import mx.com.beltalio.miinandroid.Models.Usuario;

/**
 * Activity que sirve para presentar el detalle de un proveedor
 */
public class DetalleProveedorActivity extends AppCompatActivity {

    /**
     * Opens and closes the drawer from the action bar; it is created in setupDrawer, so
     * onOptionsItemSelected relies on inicializar having run first.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ArrayAdapter<String> mAdapter;
    /**
     * Title captured after setTitle in inicializar and put back by the toggle each time the drawer
     * closes.
     */
    private String mActivityTitle;
    /**
     * Logged-in user parsed from the Usuario preference; it is null when that preference was never
     * stored.
     */
    private Usuario usuario;
    private ProgressDialog dialog;
    /**
     * Supplier parsed once from the intent extra; both button handlers read it.
     */
    private Proveedor proveedor;

    @Bind(R.id.lblNombre) TextView lblNombre;
    @Bind(R.id.lblNombreC) TextView lblNombreC;
    @Bind(R.id.lblTelefono1) TextView lblTelefono1;
    @Bind(R.id.lblTelefono2) TextView lblTelefono2;
    @Bind(R.id.lblDireccion1) TextView lblDireccion1;
    @Bind(R.id.lblDireccion2) TextView lblDireccion2;
    @Bind(R.id.lblCorreo) TextView lblCorreo;
    @Bind(R.id.lblPais) TextView lblPais;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because ButterKnife looks the views up in the
        // current content view.
        setContentView(R.layout.activity_detalle_proveedor);

        ButterKnife.bind(this);

        inicializar();
    }

    /**
     * Metodo que se ejecuta cuando el usuario ingresa a un menu
     * @param item item seleccionado
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        switch (item.getItemId()) {
            // The settings item is consumed without doing anything.
            case R.id.action_settings:
                return true;
        }

        // Passes the remaining items to the toggle, which returns true only for the home button it
        // manages; anything else falls through to the default handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The bus subscription lives only while the activity is in the foreground, so
     * EliminarProveedorCompleted can show its dialogs only then.
     */
    @Override
    public void onResume(){
        super.onResume();

        //Agregamos el bus
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause(){
        super.onPause();

        ClsBus.getInstance().unregister(this);
    }

    /**
     * Evento onclick del boton editar proveedor
     * @param view
     */
    @OnClick(R.id.btnEditarProveedor)
    public void btnEditarProveedorOnClick(View view){
        // Sends the supplier as JSON under the same proveedor key that inicializar reads. The
        // labels here are filled only in onCreate, so they keep the values parsed then.
        Gson gson = new Gson();
        Intent i = new Intent(this, PopUpProveedorEditar.class);
        i.putExtra("proveedor", gson.toJson(this.proveedor));
        startActivity(i);
    }

    /**
     * Evento onclick del boton eliminar proveedor
     * @param view
     */
    @OnClick(R.id.btnEliminarProveedor)
    public void btnEliminarProveedorOnClick(View view){
        // Nothing is deleted until the user taps Si; then only the supplier id goes out on the
        // bus, and the outcome arrives later in EliminarProveedorCompleted. No just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("Eliminar Proveedor")
                .setMessage("¿Seguro de que deseas eliminar este proveedor?")
                .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ClsBus.getInstance().post(new ClsEventos.EliminarProveedorCall(
                                proveedor.getIdProveedor()
                        ));
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Metodo que inicializa todo las acciones y vistas de detalle proveedor activity
     */
    private void inicializar(){
        // The title is set first so that getTitle below returns it for mActivityTitle.
        this.setTitle("MIIN | Detalle Proveedor");
        mDrawerList = (ListView) findViewById(R.id.navList);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mActivityTitle = getTitle().toString();

        // Both drawer steps use mDrawerList and mDrawerLayout, so the lookups above must come
        // first.
        addDrawerItems();
        setupDrawer();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shows a menu icon in the up position so the home button reads as the drawer toggle.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Reads the stored user JSON from the private Miin preferences; a missing entry gives a
        // null string and so a null usuario.
        SharedPreferences settings = getSharedPreferences("Miin", Context.MODE_PRIVATE);
        String usr = settings.getString("Usuario", null);

        Gson gson = new Gson();
        usuario = gson.fromJson(usr, Usuario.class);

        // The proveedor extra is required: a missing extra parses to null, and the next lines
        // dereference the parsed object.
        String prov = getIntent().getStringExtra("proveedor");
        proveedor = gson.fromJson(prov, Proveedor.class);

        // The company name is set without a check. Each field below is shown only when it is
        // non-null and non-empty; otherwise its label is removed from the layout with GONE.
        lblNombre.setText(proveedor.getEmpresa());

        if(proveedor.getContacto() != null && !proveedor.getContacto().isEmpty()){
            lblNombreC.setText(proveedor.getContacto());
        }else{
            lblNombreC.setVisibility(View.GONE);
        }

        if(proveedor.getTelefono1() != null && !proveedor.getTelefono1().isEmpty()){
            // For example, a Telefono1 of 5551234 shows as "Tel 1: 5551234", while an empty string
            // hides the label.
            lblTelefono1.setText("Tel 1: " + proveedor.getTelefono1());
        }else{
            lblTelefono1.setVisibility(View.GONE);
        }

        if(proveedor.getTelefono2() != null && !proveedor.getTelefono2().isEmpty()){
            lblTelefono2.setText("Tel 2: " + proveedor.getTelefono2());
        }else{
            lblTelefono2.setVisibility(View.GONE);
        }

        if(proveedor.getDireccion1() != null && !proveedor.getDireccion1().isEmpty()){
            lblDireccion1.setText("Dir 1 : " + proveedor.getDireccion1());
        }else{
            lblDireccion1.setVisibility(View.GONE);
        }

        if(proveedor.getDireccion2() != null && !proveedor.getDireccion2().isEmpty()){
            lblDireccion2.setText("Dir 2: " + proveedor.getDireccion2());
        }else{
            lblDireccion2.setVisibility(View.GONE);
        }

        if(proveedor.getCorreo() != null && !proveedor.getCorreo().isEmpty()){
            lblCorreo.setText(proveedor.getCorreo());
        }else{
            lblCorreo.setVisibility(View.GONE);
        }

        // The country is an object, so only a null check applies; its name is shown, and an empty
        // name still leaves the label visible.
        if(proveedor.getPais() != null){
            lblPais.setText(proveedor.getPais().getNombre());
        }else{
            lblPais.setVisibility(View.GONE);
        }
    }

    /**
     * Metodo que imprime un mensaje al usuario
     * @param mensaje mensaje a imprimir
     * @param titulo titulo del mensaje
     */
    private void PresentarMensaje(String mensaje, String titulo){
        // Dialog with a single OK button that only dismisses it; this gives the same result as the
        // three-argument overload with a null listener.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
                }
        });

        alertDialog.show();
    }

    /**
     * Metodo que imprime un mensaje al usuario
     * @param mensaje mensaje a imprimir
     * @param titulo titulo del mensaje
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener){
        // A null listener falls back to a plain dismiss, so callers pass one only when OK must do
        // more, as after a successful delete.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);

        if(listener == null){
            listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", listener);

        alertDialog.show();
    }

    /**
     * Metodo que agrega las opciones del menu principal de la aplicacion
     */
    private void addDrawerItems() {
        // Menu labels in list order; each one's array index is one less than its click position
        // below, because of the header.
        String[] osArray = { "Proveedores", "Personal", "Hardware", "Software", "Genérico", "Ver Todo", "Premium","Cerrar Sesión" };
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, osArray);
        mDrawerList.setAdapter(mAdapter);

        //Creamos el header del drawer
        LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Added as a header, this row takes list position 0 and pushes every menu item down by
        // one.
        View header = inflater.inflate( R.layout.row_header, null, false);
        mDrawerList.addHeaderView(header);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 maps to Proveedores and position 8 to Cerrar Sesión; position 0, the
                // header, matches no case and only closes the drawer.
                switch (position){
                    case 1:
                        startActivity(new Intent(DetalleProveedorActivity.this, ProveedorActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(DetalleProveedorActivity.this, PersonalActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(DetalleProveedorActivity.this, ActivoHardwareActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(DetalleProveedorActivity.this, ActivoSoftwareActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(DetalleProveedorActivity.this, ActivoGenericoActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(DetalleProveedorActivity.this, ActivoActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(DetalleProveedorActivity.this, PremiumActivity.class));
                        break;
                    case 8:
                        // Clears the session first, then starts LoginActivity in a new task with
                        // the old task cleared, so Back cannot return to screens of the closed
                        // session.
                        ClsUsuario.cerrarSesion(getApplicationContext());
                        Intent i = new Intent(DetalleProveedorActivity.this, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                }
                // Runs after every click, including the header and the logout case.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    /**
     * Metodo que inicializa el menu principal
     */
    private void setupDrawer() {
        // Toggle that links the action bar icon to the drawer; opening or closing it refreshes the
        // options menu through invalidateOptionsMenu.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close){
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Restores the title saved in inicializar when the drawer closes.
                getSupportActionBar().setTitle(mActivityTitle);
                invalidateOptionsMenu();
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);

        // Registering the toggle as the drawer listener keeps the icon in step with the drawer and
        // makes the overrides above run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Metodo suscrito al bus, que es llamado al finalizar la eliminacion del proveedor
     * @param evento
     */
    @Subscribe
    public void EliminarProveedorCompleted(ClsEventos.EliminarProveedorEnd evento){
        // On success, a confirmation whose OK opens ProveedorActivity with CLEAR_TOP; when that
        // activity is already in the back stack, this screen and any above it are finished. Every
        // failure shows the same no-connection message, whatever the cause.
        if(evento.isSuccess()) {
            PresentarMensaje("Proveedor eliminado correctamente.", "Eliminar Proveedor", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent i = new Intent(DetalleProveedorActivity.this, ProveedorActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
        }else{
            PresentarMensaje("No pudimos conectarnos a internet. Verifica tu conexión e intenta nuevamente.", "No hay conexión a internet");
        }
    }
}
