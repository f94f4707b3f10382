/*
 * Listens on the shared bus for country-list requests and answers each with an ObtenerPaisesEnd
 * event carrying either the countries or an error. The stored AccessToken is sent as a Bearer
 * header. Without a stored token no request is made and the ClsConexion.sinToken error is posted,
 * so the waiting subscriber receives an End event in all three cases.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Pais;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsGeo {

    private Context context;

    public ClsGeo(Context context){
        this.context = context;
        // An instance must be created before ObtenerPaisesCall is posted, since only registered
        // objects receive it.
        ClsBus.getInstance().register(this);
    }

    @Subscribe
    public void obtenerPaises(ClsEventos.ObtenerPaisesCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiGeo api = restAdapter.create(ApiGeo.class);
            api.ObtenerPaises(token, new Callback<ArrayList<Pais>>() {
                @Override
                public void success(ArrayList<Pais> paises, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.ObtenerPaisesEnd(paises));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.ObtenerPaisesEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.ObtenerPaisesEnd(ClsConexion.sinToken()));
        }
    }
}
