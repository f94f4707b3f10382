/*
 * Retrofit interface for staff records: a paged list read, create and edit requests that send a
 * Personal as the request body, and a delete keyed by id. Every call takes the full Authorization
 * header from the caller.
 */
package mx.com.beltalio.miinandroid.Classes;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Personal;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiPersonal {

    @GET("/api/Personal/LeerPersonal")
    void LeerPersonal(@Header("Authorization") String authorization, @Query("idUsuarioSesion") int idUsuarioSesion, @Query("pagina") int pagina, Callback<ArrayList<Personal>> callback);

    @POST("/api/Personal/EditarPersonal")
    void EditarPersonal(@Header("Authorization") String authorization, @Body Personal personal, Callback<Personal> callback);

    @POST("/api/Personal/NuevoPersonal")
    void NuevoPersonal(@Header("Authorization") String authorization, @Body Personal personal, Callback<Personal> callback);

    /**
     * Deletion is a GET with the id as a query parameter, and the callback still expects a
     * Personal in the reply.
     */
    @GET("/api/Personal/EliminarPersonal")
    void EliminarPersonal(@Header("Authorization") String authorization, @Query("idPersonalData") int idPersonalData, Callback<Personal> callback);
}
