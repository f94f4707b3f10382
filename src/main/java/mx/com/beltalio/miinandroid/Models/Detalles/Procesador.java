/*
 * Plain data holder for a computer's processor, filled by Gson from server JSON whose keys match
 * these field names; it has only getters, so the app reads it but never changes it.
 */
package mx.com.beltalio.miinandroid.Models.Detalles;

/**
 * The processor of a computer; speed in GHz, 0 when unknown.
 */
public class Procesador {
    private String Marca;
    private String Modelo;
    private String Arquitectura;
    private int Nucleos;
    private double Velocidad;

    public String getMarca() {
        return Marca;
    }

    public String getModelo() {
        return Modelo;
    }

    public String getArquitectura() {
        return Arquitectura;
    }

    public int getNucleos() {
        return Nucleos;
    }

    public double getVelocidad() {
        return Velocidad;
    }
}
