/*
 * Retrofit interface for supplier records: a paged list read, create and edit requests that post a
 * Proveedor as the body, and a delete by id. Every call needs the caller's Authorization header.
 */
package mx.com.beltalio.miinandroid.Classes;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Proveedor;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiProveedor {

    @GET("/api/Proveedor/LeerProveedor")
    void LeerProveedor(@Header("Authorization") String authorization, @Query("idUsuarioSesion") int idUsuarioSesion, @Query("pagina") int pagina, Callback<ArrayList<Proveedor>> callback);

    @POST("/api/Proveedor/EditarProveedor")
    void EditarProveedor(@Header("Authorization") String authorization, @Body Proveedor proveedor, Callback<Proveedor> callback);

    @POST("/api/Proveedor/NuevoProveedor")
    void NuevoProveedor(@Header("Authorization") String authorization, @Body Proveedor proveedor, Callback<Proveedor> callback);

    /**
     * Deletion uses GET with idProveedorData in the query string, and its reply is parsed as a
     * Proveedor.
     */
    @GET("/api/Proveedor/EliminarProveedor")
    void EliminarProveedor(@Header("Authorization") String authorization, @Query("idProveedorData") int idProveedorData, Callback<Proveedor> callback);
}
