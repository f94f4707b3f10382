/*
 * Retrofit interface for the area list: the caller passes the full Authorization header and gets
 * back the parsed AreaPersonal list asynchronously through the callback.
 */
package mx.com.beltalio.miinandroid.Classes;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.AreaPersonal;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;

public interface ApiArea {

    @GET("/api/Personal/ObtenerAreas")
    void ObtenerAreas(@Header("Authorization") String authorization, Callback<ArrayList<AreaPersonal>> callback);
}
