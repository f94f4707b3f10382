/*
 * Manages the user session. Two static helpers read and clear the user saved as JSON under
 * "Usuario" in the "Miin" preferences; they need only a Context, with no instance and no bus
 * registration. The instance is registered with ClsBus when constructed and answers login,
 * password and registration Call events. Each handler reads the stored AccessToken and sends the
 * ApiUsuario request through Retrofit's asynchronous Callback. It then posts the matching End
 * event with the returned Usuario, the RetrofitError, or the sinToken() value when no token is
 * stored.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import mx.com.beltalio.miinandroid.Models.Usuario;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsUsuario {
    private Context context;


    public ClsUsuario(Context context) {
        this.context = context;
        ClsBus.getInstance().register(this);
    }

    /**
     * Returns the saved Usuario parsed by Gson, or null when no "Usuario" key exists. Gson matches
     * JSON keys to Usuario's field names, so a saved user parses fully only while those names
     * match.
     */
    public static Usuario verificarSesion(Context context) {
        Usuario usuario = null;
        SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);

        if (prefs.contains("Usuario")) {
            String usuarioGuardado = prefs.getString("Usuario", null);
            Gson gson = new Gson();
            usuario = gson.fromJson(usuarioGuardado, Usuario.class);
        }

        return usuario;
    }

    /**
     * Removes only the saved user. The AccessToken stays, so the bus handlers still send requests
     * after logout. apply() updates memory at once and writes to disk in the background, so a
     * verificarSesion call right after this already returns null.
     */
    public static void cerrarSesion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("Usuario");
        editor.apply();
    }

    /**
     * Sends the email and password from IngresarCall, then posts IngresarEnd with the Usuario the
     * server returns. Nothing here saves that user to preferences.
     */
    @Subscribe
    public void ingresar(ClsEventos.IngresarCall ingresar) {
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);

        // Login itself needs an AccessToken that is already stored; without one nothing is sent
        // and an IngresarEnd with the error is posted.
        if (prefs.contains("AccessToken")) {
            String accessToken = "Bearer " + prefs.getString("AccessToken", null);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ClsConexion.getBaseUrl())
                    .build();
            ApiUsuario api = restAdapter.create(ApiUsuario.class);
            api.Ingresar(accessToken, ingresar.getCorreo(), ingresar.getContrasena(), new Callback<Usuario>() {
                @Override
                public void success(Usuario usuario, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.IngresarEnd(usuario));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.IngresarEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.IngresarEnd(ClsConexion.sinToken()));
        }
    }

    /**
     * Sends only the email from CambiarPassCall, then posts the resulting Usuario or RetrofitError
     * as CambiarPassEnd.
     */
    @Subscribe
    public void cambiarPass(ClsEventos.CambiarPassCall cambiarPass) {
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ClsConexion.getBaseUrl())
                    .build();
            String accessToken = "Bearer " + prefs.getString("AccessToken", null);
            ApiUsuario api = restAdapter.create(ApiUsuario.class);
            api.CambiarPass(accessToken, cambiarPass.getCorreo(), new Callback<Usuario>() {
                @Override
                public void success(Usuario usuario, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.CambiarPassEnd(usuario));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.CambiarPassEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.CambiarPassEnd(ClsConexion.sinToken()));
        }
    }

    /**
     * Registration also needs a stored AccessToken. Without one, RegistrarEnd carries the
     * sinToken() value and the Usuario in RegistrarCall is never sent.
     */
    @Subscribe
    public void registrarUsuario(ClsEventos.RegistrarCall registrar) {
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);

        if (prefs.contains("AccessToken")) {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ClsConexion.getBaseUrl())
                    .build();
            String accessToken = "Bearer " + prefs.getString("AccessToken", null);
            ApiUsuario api = restAdapter.create(ApiUsuario.class);
            api.registrarUsuario(accessToken, registrar.getUsuario(), new Callback<Usuario>() {
                @Override
                public void success(Usuario usuario, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.RegistrarEnd(usuario));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.RegistrarEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.RegistrarEnd(ClsConexion.sinToken()));
        }
    }
}
