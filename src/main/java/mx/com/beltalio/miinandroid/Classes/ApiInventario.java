/*
 * Retrofit interface for four inventory listings (generic, hardware, software, global) with one
 * shape. Each sends the Authorization header plus the session user id and page number as query
 * parameters, and returns a list of Activo through the callback.
 */
package mx.com.beltalio.miinandroid.Classes;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Activo;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface ApiInventario {

    /**
     * Each int query parameter is sent as its decimal text; for example, pagina 2 becomes pagina=2
     * in the URL.
     */
    @GET("/api/Inventario/LeerInventarioGenerico")
    void LeerInventarioGenerico(@Header("Authorization") String authorization, @Query("idUsuarioSesion") int idUsuarioSesion, @Query("pagina") int pagina, Callback<ArrayList<Activo>> callback);

    @GET("/api/Inventario/LeerInventarioHardware")
    void LeerInventarioHardware(@Header("Authorization") String authorization, @Query("idUsuarioSesion") int idUsuarioSesion, @Query("pagina") int pagina, Callback<ArrayList<Activo>> callback);

    @GET("/api/Inventario/LeerInventarioSoftware")
    void LeerInventarioSoftware(@Header("Authorization") String authorization, @Query("idUsuarioSesion") int idUsuarioSesion, @Query("pagina") int pagina, Callback<ArrayList<Activo>> callback);

    @GET("/api/Inventario/LeerInventarioGlobal")
    void LeerInventarioGlobal(@Header("Authorization") String authorization, @Query("idUsuarioSesion") int idUsuarioSesion, @Query("pagina") int pagina, Callback<ArrayList<Activo>> callback);
}
