/*
 * Holds the API base URL used by the services and manages the AccessToken kept in the private Miin
 * preferences. obtenerToken requests a password-grant token and stores it. autenticar first
 * validates any stored token with the server and falls back to obtenerToken when there is no token
 * or validation fails. Both calls are asynchronous, so code that reads the token right after
 * autenticar may still see the old value or none.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import mx.com.beltalio.miinandroid.Models.Autenticacion;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsConexion {

    /**
     * Read each time a service builds its RestAdapter, so setBaseUrl only affects requests built
     * afterwards.
     */
    private static String baseUrl = "https://api.assets-backend.example";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ClsConexion.baseUrl = baseUrl;
    }

    /**
     * Error of a request that was not sent because no AccessToken is stored, e.g. after the token
     * request failed; the services post it in their *End so the screens show their error.
     */
    public static RetrofitError sinToken() {
        return RetrofitError.unexpectedError(getBaseUrl(), new IllegalStateException("Sin AccessToken"));
    }

    public static void obtenerToken(final Context context){
        final SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        final ApiConexion api = restAdapter.create(ApiConexion.class);
        // The grant type and credentials go as form fields of POST /token. The reply's
        // access_token is what every service later sends after the Bearer prefix.
        api.Autenticar("password", "service-user@assets-backend.example", "API_PASSWORD_PLACEHOLDER", new Callback<Autenticacion>() {
            @Override
            public void success(Autenticacion autenticacion, Response response) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString("AccessToken", autenticacion.access_token);
                // commit writes synchronously, so the token is in the preferences before this
                // callback returns.
                prefsEditor.commit();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // On failure nothing is stored or removed, so any earlier token stays and the
                // services keep sending it.
                System.out.println("Error.");
            }
        });
    }

    public static void autenticar(final Context context){
        SharedPreferences prefs = context.getSharedPreferences("Miin", Context.MODE_PRIVATE);
        if(prefs.contains("AccessToken")){
            try{
                String token = "Bearer " + prefs.getString("AccessToken", null);

                if(token != null){
                    RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
                    ApiConexion api = restAdapter.create(ApiConexion.class);
                    api.ValidarConexion(token, new Callback<Response>() {
                        @Override
                        public void success(Response autenticacion, Response response) {
                            System.out.println("Conexión Exitosa.");
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            System.out.println("Error.");
                            // A validation that is rejected or cannot reach the server triggers a
                            // fresh token request.
                            obtenerToken(context);
                        }
                    });
                }
                else{
                    obtenerToken(context);
                }
            }
            catch (Exception e){

            }
        }
        else{
            obtenerToken(context);
        }
    }
}
