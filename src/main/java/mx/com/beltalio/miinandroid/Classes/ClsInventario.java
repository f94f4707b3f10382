/*
 * Answers the four inventory request events from the shared bus (generic, hardware, software,
 * global) with matching End events. It also turns relative image and invoice paths of a
 * DetalleActivo into absolute URLs. Each handler reads the stored AccessToken, builds a Bearer
 * header and passes the event's session user id and page to the matching ApiInventario call.
 * Success posts the list, failure posts the RetrofitError, and a missing token posts the sinToken
 * error without sending a request.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Activo;
import mx.com.beltalio.miinandroid.Models.DetalleActivo;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsInventario {

    private Context context;

    public ClsInventario(Context context){
        this.context = context;
        // Two instances would both be registered, so each Call event would trigger two requests
        // and two End events.
        ClsBus.getInstance().register(this);
    }

    /**
     * Prefixes the stored relative path with the web host and changes the same object it returns,
     * so calling it twice doubles the prefix. For example, an image path /img/1.png becomes the
     * host followed by /img/1.png.
     */
    public static DetalleActivo CargarImagen(DetalleActivo detalle){
        String url = "https://app.assets-backend.example";
        detalle.setImagen(url + detalle.getImagen());
        return detalle;
    }

    /**
     * Same in-place prefixing as CargarImagen, applied to the invoice path.
     */
    public static DetalleActivo CargarFactura(DetalleActivo detalle){
        String url = "https://app.assets-backend.example";
        detalle.setFactura(url + detalle.getFactura());
        return detalle;
    }

    @Subscribe
    public void leerInventarioGenerico(ClsEventos.LeerInventarioGenericoCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            // The header is the stored token after the prefix and a space; for example, a stored
            // abc gives Bearer abc.
            String token = "Bearer " + prefs.getString("AccessToken", null);

            // A new RestAdapter is built for each request from the current base URL, so a
            // setBaseUrl change takes effect on the next event.
            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiInventario api = restAdapter.create(ApiInventario.class);
            api.LeerInventarioGenerico(token, call.getIdUsuarioSesion(), call.getPagina(), new Callback<ArrayList<Activo>>() {
                @Override
                public void success(ArrayList<Activo> activos, Response response) {
                    // Retrofit's Android callbacks run on the main thread by default, so the End
                    // event is posted there, which suits Otto's default main-thread enforcement.
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioGenericoEnd(activos));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioGenericoEnd(error));
                }
            });
        } else {
            // A missing token still produces an End event, so screens handle it through the same
            // path as a network error.
            ClsBus.getInstance().post(new ClsEventos.LeerInventarioGenericoEnd(ClsConexion.sinToken()));
        }
    }

    @Subscribe
    public void leerInventarioHardware(ClsEventos.LeerInventarioHardwareCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiInventario api = restAdapter.create(ApiInventario.class);
            api.LeerInventarioHardware(token, call.getIdUsuarioSesion(), call.getPagina(), new Callback<ArrayList<Activo>>() {
                @Override
                public void success(ArrayList<Activo> activos, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioHardwareEnd(activos));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioHardwareEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.LeerInventarioHardwareEnd(ClsConexion.sinToken()));
        }
    }

    @Subscribe
    public void leerInventarioSoftware(ClsEventos.LeerInventarioSoftwareCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiInventario api = restAdapter.create(ApiInventario.class);
            api.LeerInventarioSoftware(token, call.getIdUsuarioSesion(), call.getPagina(), new Callback<ArrayList<Activo>>() {
                @Override
                public void success(ArrayList<Activo> activos, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioSoftwareEnd(activos));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioSoftwareEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.LeerInventarioSoftwareEnd(ClsConexion.sinToken()));
        }
    }

    @Subscribe
    public void leerInventarioGlobal(ClsEventos.LeerInventarioGlobalCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiInventario api = restAdapter.create(ApiInventario.class);
            api.LeerInventarioGlobal(token, call.getIdUsuarioSesion(), call.getPagina(), new Callback<ArrayList<Activo>>() {
                @Override
                public void success(ArrayList<Activo> activos, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioGlobalEnd(activos));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.LeerInventarioGlobalEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.LeerInventarioGlobalEnd(ClsConexion.sinToken()));
        }
    }
}
