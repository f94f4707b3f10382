/*
 * Retrofit interface that fetches the country list with a caller-built Authorization header and
 * returns a list of Pais through the callback.
 */
package mx.com.beltalio.miinandroid.Classes;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Pais;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;

public interface ApiGeo {

    @GET("/api/Geo/ObtenerPaises")
    void ObtenerPaises(@Header("Authorization") String authorization, Callback<ArrayList<Pais>> callback);
}
