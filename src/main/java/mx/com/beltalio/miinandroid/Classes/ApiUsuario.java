/*
 * Retrofit interface for user registration, login and password change, each sending the caller's
 * Authorization header. Registration posts a Usuario body. Login passes the email and password as
 * URL query parameters, and password change passes only the email. Every reply is parsed into a
 * Usuario.
 */
package mx.com.beltalio.miinandroid.Classes;

import mx.com.beltalio.miinandroid.Models.Usuario;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiUsuario {

    @POST("/api/Registro/RegistrarUsuario")
    void registrarUsuario(@Header("Authorization") String authorization,
                          @Body Usuario user,
                          Callback<Usuario> callback);

    @GET("/api/Login/Ingresar")
    void Ingresar(@Header("Authorization") String authorization,
                  @Query("correo") String correo,
                  @Query("contrasena") String contrasena,
                  Callback<Usuario> callback);

    @GET("/api/Login/CambiarPass")
    void CambiarPass(@Header("Authorization") String authorization,
                  @Query("correo") String correo,
                  Callback<Usuario> callback);
}
