package mx.com.beltalio.miinandroid.Models;

/**
 * Clase de respuesta de la llamada a la api oAuth
 */
public class Autenticacion {
    /**
     * Field name matches the JSON key of the token response so Gson can fill it directly.
     */
    public String access_token;
}
