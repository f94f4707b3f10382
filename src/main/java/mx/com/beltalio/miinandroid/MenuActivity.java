/*
 * Gives each screen that extends it a navigation drawer, the stored user, bus registration and a
 * page-by-page list loader. A subclass calls inicializarMenu after setContentView, then optionally
 * paginar with its ListView. paginar posts page 1 through the overridable leerPagina, and a scroll
 * listener requests the later pages. The subclass hands each reply to agregarPagina, which closes
 * the dialog and then either appends rows or ends paging. The fields pagina, cargando and finLista
 * are state shared by the scroll listener and agregarPagina.
 */
package mx.com.beltalio.miinandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.List;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsUsuario;
import mx.com.beltalio.miinandroid.Models.Usuario;

/**
 * Base of the main screens added beside the detail screens: the same drawer (items and switch as
 * in DetallePersonalActivity), the stored user, registration on the bus while resumed and the
 * message dialog, and the paging of a list. The layout must hold drawer_layout and navList.
 */
public abstract class MenuActivity extends AppCompatActivity {

    /**
     * paginar creates it and agregarPagina dismisses it on every reply, so paginar must run before
     * the first reply arrives.
     */
    protected ProgressDialog dialog;
    /**
     * Gson returns null when no "Usuario" entry is stored, and the leerPagina overrides call
     * getIdUsuario on this value.
     */
    protected Usuario usuario;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    private ArrayAdapter<String> mAdapter;
    private String mActivityTitle;

    /**
     * Number of the last page requested, starting at 1.
     */
    private int pagina;
    /**
     * True from a request until its reply, so repeated onScroll callbacks cannot ask for the same
     * page twice.
     */
    private boolean cargando;
    /**
     * Set after an empty or failed page; once set, scrolling never requests another page.
     */
    private boolean finLista;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no action; any other item goes to the toggle, which
        // opens or closes the drawer from the home button.
        if (item.getItemId() == R.id.action_settings || mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Registered only while resumed, so replies reach the screen's @Subscribe methods only in
        // that window; onPause undoes it.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    /**
     * Sets the title, the drawer and the action bar, and reads the stored user.
     */
    protected void inicializarMenu(String titulo)
    {
        setTitle(titulo);

        mDrawerList = (ListView) findViewById(R.id.navList);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Read after setTitle, so onDrawerClosed restores this same title.
        mActivityTitle = getTitle().toString();

        this.addDrawerItems();
        this.setupDrawer();

        // The home button shows the menu icon and, through the toggle, opens the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        getSupportActionBar().setHomeButtonEnabled(true);

        SharedPreferences preferences = getSharedPreferences("Miin", Context.MODE_PRIVATE);
        usuario = new Gson().fromJson(preferences.getString("Usuario", null), Usuario.class);
    }

    /**
     * Asks for page 1 and then, each time the list is scrolled to its last row, for the next page,
     * until a page comes back empty.
     */
    protected void paginar(ListView lista) {
        pagina = 1;
        cargando = true;
        finLista = false;
        // Shown once for page 1 only; later pages load without it.
        dialog = ProgressDialog.show(this, getTitle(), "Cargando...", true);
        leerPagina(pagina);
        lista.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With 20 rows and 6 visible from row 14, 14 + 6 = 20 >= 20, so page 2 is
                // requested. The check totalItemCount > 0 stops a request while the list is still
                // empty before page 1 answers.
                if (!cargando && !finLista && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    cargando = true;
                    pagina++;
                    leerPagina(pagina);
                }
            }
        });
    }

    /**
     * Posts the call that reads the given page of the screen's list.
     */
    protected void leerPagina(int pagina) {
    }

    /**
     * Appends a page that came back to the list, or reports the failure and stops paging.
     */
    protected <T> void agregarPagina(boolean exito, ArrayAdapter<T> adapter, List<T> elementos) {
        // Runs first on any result, so the loading state clears even on failure.
        dialog.dismiss();
        cargando = false;
        if (!exito) {
            // A failure ends paging rather than retrying on the next scroll.
            finLista = true;
            PresentarMensaje("No pudimos conectarnos a internet. Verifica tu conexión e intenta nuevamente.", "No hay conexión a internet");
        } else if (elementos == null || elementos.isEmpty()) {
            finLista = true;
        } else {
            // addAll adds the rows and refreshes the list, so the next scroll to the bottom
            // triggers the following page.
            adapter.addAll(elementos);
        }
    }

    /**
     * Builds a dialog with one neutral OK button that only closes it.
     */
    protected void PresentarMensaje (String mensaje, String titulo){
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

    private void addDrawerItems() {
        // Order must match the switch below, shifted by one for the header: element i is at
        // position i + 1.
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
                    // Position 1 is osArray[0], "Proveedores"; for example, position 3 is
                    // "Hardware".
                    case 1:
                        startActivity(new Intent(MenuActivity.this, ProveedorActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(MenuActivity.this, PersonalActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MenuActivity.this, ActivoHardwareActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(MenuActivity.this, ActivoSoftwareActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(MenuActivity.this, ActivoGenericoActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(MenuActivity.this, ActivoActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(MenuActivity.this, PremiumActivity.class));
                        break;
                    case 8:
                        // Clears the session first, then opens login with NEW_TASK | CLEAR_TASK,
                        // so Back cannot return to the screens that were open.
                        ClsUsuario.cerrarSesion(getApplicationContext());

                        Intent intent = new Intent(MenuActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                }

                // Runs for every tap, including the header at position 0, which starts nothing.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    private void setupDrawer() {

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            // Invalidating the menu makes the action bar rebuild its options each time the drawer
            // opens or closes.
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mActivityTitle);
                invalidateOptionsMenu();
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);

        // The toggle listens to the drawer, so its icon and the title reset follow the drawer's
        // state.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }
}
