/*
 * Retrofit interface for the two connection calls. One is a form-encoded POST that exchanges a
 * grant type, user name and password for a token; the other is a GET that checks whether an
 * Authorization header is still accepted.
 */
package mx.com.beltalio.miinandroid.Classes;

import mx.com.beltalio.miinandroid.Models.Autenticacion;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface ApiConexion {

    @FormUrlEncoded
    @POST("/token")
    void Autenticar(@Field("grant_type") String grant_type,
                    @Field("username") String usuario,
                    @Field("password") String contrasena,
                    Callback<Autenticacion> callback);

    /**
     * The callback is typed as a raw Response, so no body is parsed; only success or failure
     * matters.
     */
    @GET("/api/Helper/ValidarConexion")
    void ValidarConexion(@Header("Authorization") String authorization, Callback<Response> callback);
}
