/*
 * Plain mutable holder for printer settings: Tipo and TamañoHoja strings, a double Velocidad and a
 * list of Conectividad strings, all set and read with no validation or conversion.
 */
package mx.com.beltalio.miinandroid.Models.Detalles;

import java.util.List;

public class Impresora {
    private String Tipo;
    private double Velocidad;
    private String TamañoHoja;
    private List<String> Conectividad;

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }

    public double getVelocidad() {
        return Velocidad;
    }

    /**
     * Any double is accepted, including negatives or NaN; if never set it reads 0.0.
     */
    public void setVelocidad(double velocidad) {
        Velocidad = velocidad;
    }

    public String getTamañoHoja() {
        return TamañoHoja;
    }

    public void setTamañoHoja(String tamañoHoja) {
        TamañoHoja = tamañoHoja;
    }

    public List<String> getConectividad() {
        return Conectividad;
    }

    public void setConectividad(List<String> conectividad) {
        Conectividad = conectividad;
    }
}
