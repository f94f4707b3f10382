/*
 * Handles supplier requests that arrive on the shared ClsBus. Each @Subscribe method takes a Call
 * event, reads the AccessToken stored in the "Miin" preferences and sends the matching
 * ApiProveedor request through Retrofit's asynchronous Callback. When the request finishes, it
 * posts the matching End event with the result or the RetrofitError. All four handlers have the
 * same shape, so every Call leads to exactly one End, whether the request succeeds, fails or has
 * no token to send. An instance gets events only after it is constructed, because the constructor
 * registers it with the bus.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Proveedor;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsProveedor {
    /**
     * Used on every event to open the "Miin" preferences that hold the token.
     */
    private Context context;

    public ClsProveedor(Context context) {
        this.context = context;
        // Registration is what lets the @Subscribe methods below receive Call events, so no event
        // reaches this instance before this line runs.
        ClsBus.getInstance().register(this);
    }

    /**
     * Requests one page of suppliers for the session user. The list is not returned here; it
     * arrives later inside a LeerProveedorEnd.
     */
    @Subscribe
    public void leerProveedores(ClsEventos.LeerProveedorCall leerProveedorCall)
    {
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);

        // Without a stored AccessToken the request is not sent and the End event carries the
        // error, so subscribers waiting for one hear back.
        if (prefs.contains("AccessToken")) {
            // The key check above means getString returns the stored value rather than the null
            // default, and the token is sent with a "Bearer " prefix.
            String accessToken = "Bearer " + prefs.getString("AccessToken", null);
            // A new adapter and API proxy are built on each event, aimed at whatever
            // ClsConexion.getBaseUrl() returns at that moment.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ClsConexion.getBaseUrl())
                    .build();
            ApiProveedor api = restAdapter.create(ApiProveedor.class);
            // The page number is passed to the server as given, with no range check.
            api.LeerProveedor(accessToken, leerProveedorCall.getIdUsuarioSesion(), leerProveedorCall.getPagina(), new Callback<ArrayList<Proveedor>>() {
                @Override
                public void success(ArrayList<Proveedor> proveedores, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.LeerProveedorEnd(proveedores));
                }

                // Network, HTTP and conversion errors all arrive here as a RetrofitError. They are
                // posted in the same End type as success, so subscribers must tell the two apart.
                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.LeerProveedorEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.LeerProveedorEnd(ClsConexion.sinToken()));
        }
    }

    /**
     * Creates a supplier from the Proveedor in the event. NuevoProveedorEnd carries the Proveedor
     * the server returns, not the one that was sent.
     */
    @Subscribe
    public void nuevoProveedor(ClsEventos.NuevoProveedorCall nuevoProveedorCall)
    {
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);

        if (prefs.contains("AccessToken")) {
            String accessToken = "Bearer " + prefs.getString("AccessToken", null);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ClsConexion.getBaseUrl())
                    .build();
            ApiProveedor api = restAdapter.create(ApiProveedor.class);
            api.NuevoProveedor(accessToken, nuevoProveedorCall.getProveedor(), new Callback<Proveedor>() {
                @Override
                public void success(Proveedor proveedor, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.NuevoProveedorEnd(proveedor));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.NuevoProveedorEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.NuevoProveedorEnd(ClsConexion.sinToken()));
        }
    }

    /**
     * Sends the edited Proveedor, then posts EditarProveedorEnd with the server's copy or with the
     * error.
     */
    @Subscribe
    public void editarProveedor(ClsEventos.EditarProveedorCall editarProveedorCall)
    {
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);

        if (prefs.contains("AccessToken")) {
            String accessToken = "Bearer " + prefs.getString("AccessToken", null);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ClsConexion.getBaseUrl())
                    .build();
            ApiProveedor api = restAdapter.create(ApiProveedor.class);
            api.EditarProveedor(accessToken, editarProveedorCall.getProveedorModificado(), new Callback<Proveedor>() {
                @Override
                public void success(Proveedor proveedor, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.EditarProveedorEnd(proveedor));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.EditarProveedorEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.EditarProveedorEnd(ClsConexion.sinToken()));
        }
    }

    /**
     * Deletion is requested by id alone, yet the success callback still expects a Proveedor body,
     * and that body is passed on in EliminarProveedorEnd.
     */
    @Subscribe
    public void eliminarProveedor(ClsEventos.EliminarProveedorCall eliminarProveedorCall)
    {
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);

        if (prefs.contains("AccessToken")) {
            String accessToken = "Bearer " + prefs.getString("AccessToken", null);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ClsConexion.getBaseUrl())
                    .build();
            ApiProveedor api = restAdapter.create(ApiProveedor.class);
            api.EliminarProveedor(accessToken, eliminarProveedorCall.getIdProveedor(), new Callback<Proveedor>() {
                @Override
                public void success(Proveedor proveedor, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.EliminarProveedorEnd(proveedor));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.EliminarProveedorEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.EliminarProveedorEnd(ClsConexion.sinToken()));
        }
    }
}
