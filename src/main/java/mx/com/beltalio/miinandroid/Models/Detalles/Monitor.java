/*
 * Plain mutable holder with no logic: a double Pulgadas, a list of SalidaVideo strings and a
 * Resolucion string, each returned exactly as last set.
 */
package mx.com.beltalio.miinandroid.Models.Detalles;

import java.util.List;

public class Monitor {
    private double Pulgadas;
    private List<String> SalidaVideo;
    private String Resolucion;

    public double getPulgadas() {
        return Pulgadas;
    }

    public void setPulgadas(double pulgadas) {
        Pulgadas = pulgadas;
    }

    public List<String> getSalidaVideo() {
        return SalidaVideo;
    }

    /**
     * Stores the given list by reference rather than copying it.
     */
    public void setSalidaVideo(List<String> salidaVideo) {
        SalidaVideo = salidaVideo;
    }

    public String getResolucion() {
        return Resolucion;
    }

    public void setResolucion(String resolucion) {
        Resolucion = resolucion;
    }
}
