/*
 * Plain mutable holder with no logic for four values: Version, Edicion and SerialKey strings plus
 * an int CantidadCubierta, each returned exactly as last set.
 */
package mx.com.beltalio.miinandroid.Models.Detalles;

public class Software {
    private String Version;
    private String Edicion;
    private String SerialKey;
    private int CantidadCubierta;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getEdicion() {
        return Edicion;
    }

    public void setEdicion(String edicion) {
        Edicion = edicion;
    }

    public String getSerialKey() {
        return SerialKey;
    }

    public void setSerialKey(String serialKey) {
        SerialKey = serialKey;
    }

    public int getCantidadCubierta() {
        return CantidadCubierta;
    }

    /**
     * No range check, so negatives are stored as given, and an unset count reads 0.
     */
    public void setCantidadCubierta(int cantidadCubierta) {
        CantidadCubierta = cantidadCubierta;
    }
}
