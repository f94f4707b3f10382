package mx.com.beltalio.miinandroid.Models.Detalles;

/**
 * One hard disk of a computer; capacity in GB and speed in GHz, 0 when unknown.
 */
public class DiscoDuro {
    /**
     * Field names match the JSON keys Gson reads, so renaming one silently drops that value.
     */
    private String Marca;
    private String Modelo;
    private int Capacidad;
    private int Velocidad;
    private String Tipo;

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

    public String getTipo() {
        return Tipo;
    }
}
