/*
 * Computes the SHA-256 of a text's UTF-8 bytes as lowercase hex. The %064x format zero-pads, so a
 * digest that starts with zero bytes still gives 64 characters.
 */
package mx.com.beltalio.miinandroid.Classes;

import java.math.BigInteger;
import java.security.MessageDigest;

public class ClsHelper {

    public static String ObtenerSha256(String texto) {
        String shaRes = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(texto.getBytes("UTF-8"));
            byte[] digest = md.digest();
            shaRes = String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {

        }
        return shaRes;
    }
}
