package mx.com.beltalio.miinandroid.Models.Detalles;

/**
 * One RAM module of a computer; capacity in GB and speed in GHz, 0 when unknown.
 */
public class Ram {
    /**
     * Gson fills these by field name; a missing key leaves null or 0.
     */
    private String Marca;
    private String Modelo;
    private int Capacidad;
    private int Velocidad;

    public String getMarca() {
        return Marca;
    }

    public String getModelo() {
        return Modelo;
    }

    public int getCapacidad() {
        return Capacidad;
    }

    public int getVelocidad() {
        return Velocidad;
    }
}
