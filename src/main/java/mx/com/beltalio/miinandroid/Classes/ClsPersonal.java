/*
 * Answers the staff-record events posted on the shared bus: paged read, create, edit and delete.
 * Each handler turns the stored AccessToken into a Bearer header and forwards the event's data to
 * ApiPersonal: the session user id and page, a Personal body, or the record id. It then posts the
 * matching End event with either the server's reply or the RetrofitError. A missing token skips
 * the request and posts the sinToken error, so each handler answers its Call with one End event.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Personal;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsPersonal {

    private Context context;

    public ClsPersonal(Context context){
        this.context = context;
        // Must be constructed before any staff event is posted; events posted while no instance is
        // registered reach no handler here.
        ClsBus.getInstance().register(this);
    }

    @Subscribe
    public void leerPersonal(ClsEventos.LeerPersonalCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiPersonal api = restAdapter.create(ApiPersonal.class);
            // idUsuarioSesion and pagina travel as query parameters, and the reply list is passed
            // on as received.
            api.LeerPersonal(token, call.getIdUsuarioSesion(), call.getPagina(), new Callback<ArrayList<Personal>>() {
                @Override
                public void success(ArrayList<Personal> personal, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.LeerPersonalEnd(personal));
                }

                @Override
                public void failure(RetrofitError error) {
                    // Network, HTTP and conversion failures all arrive here as a RetrofitError and
                    // are forwarded unchanged.
                    ClsBus.getInstance().post(new ClsEventos.LeerPersonalEnd(error));
                }
            });
        } else {
            // Subscribers see the missing-token case as a LeerPersonalEnd error, like a network
            // failure, so one code path on the screen handles both.
            ClsBus.getInstance().post(new ClsEventos.LeerPersonalEnd(ClsConexion.sinToken()));
        }
    }

    @Subscribe
    public void nuevoPersonal(ClsEventos.NuevoPersonalCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiPersonal api = restAdapter.create(ApiPersonal.class);
            // The Personal is serialized as the body of the POST. NuevoPersonalEnd carries the
            // Personal the server returns, not the one that was sent.
            api.NuevoPersonal(token, call.getPersonal(), new Callback<Personal>() {
                @Override
                public void success(Personal personal, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.NuevoPersonalEnd(personal));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.NuevoPersonalEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.NuevoPersonalEnd(ClsConexion.sinToken()));
        }
    }

    @Subscribe
    public void editarPersonal(ClsEventos.EditarPersonalCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiPersonal api = restAdapter.create(ApiPersonal.class);
            // Sends the modified record taken from the event; the End event carries the record as
            // the server returns it.
            api.EditarPersonal(token, call.getPersonalModificado(), new Callback<Personal>() {
                @Override
                public void success(Personal personal, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.EditarPersonalEnd(personal));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.EditarPersonalEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.EditarPersonalEnd(ClsConexion.sinToken()));
        }
    }

    @Subscribe
    public void eliminarPersonal(ClsEventos.EliminarPersonalCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiPersonal api = restAdapter.create(ApiPersonal.class);
            // Only the id is sent, as the query parameter idPersonalData, and the response body is
            // still parsed as a Personal.
            api.EliminarPersonal(token, call.getIdPersonal(), new Callback<Personal>() {
                @Override
                public void success(Personal personal, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.EliminarPersonalEnd(personal));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.EliminarPersonalEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.EliminarPersonalEnd(ClsConexion.sinToken()));
        }
    }
}
