/*
 * Listens on the shared event bus for area-list requests and answers each one with an
 * ObtenerAreasEnd event that carries either the areas or an error. The stored AccessToken becomes
 * the Bearer header. When no token is stored, no request is sent and the ClsConexion.sinToken
 * error is posted instead, so a subscriber waiting for the End event gets one on success, failure
 * or missing token.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.AreaPersonal;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsArea {

    private Context context;

    public ClsArea(Context context){
        this.context = context;
        // Registration happens in the constructor, so an instance must exist before
        // ObtenerAreasCall is posted; otherwise no handler receives it.
        ClsBus.getInstance().register(this);
    }

    @Subscribe
    public void obtenerAreas(ClsEventos.ObtenerAreasCall call){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if (prefs.contains("AccessToken")) {
            String token = "Bearer " + prefs.getString("AccessToken", null);

            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
            ApiArea api = restAdapter.create(ApiArea.class);
            api.ObtenerAreas(token, new Callback<ArrayList<AreaPersonal>>() {
                @Override
                public void success(ArrayList<AreaPersonal> areas, Response response) {
                    ClsBus.getInstance().post(new ClsEventos.ObtenerAreasEnd(areas));
                }

                @Override
                public void failure(RetrofitError error) {
                    ClsBus.getInstance().post(new ClsEventos.ObtenerAreasEnd(error));
                }
            });
        } else {
            ClsBus.getInstance().post(new ClsEventos.ObtenerAreasEnd(ClsConexion.sinToken()));
        }
    }
}
