/*
 * Plain mutable holder with no logic: Ram and DiscoDuro lists plus one Procesador, each null until
 * set and returned as stored.
 */
package mx.com.beltalio.miinandroid.Models.Detalles;

import java.util.List;

public class Computadora {
    private List<Ram> lstRam;
    private Procesador Procesador;
    private List<DiscoDuro> lstDiscoDuro;

    public List<Ram> getLstRam() {
        return lstRam;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show here.
     */
    public void setLstRam(List<Ram> lstRam) {
        this.lstRam = lstRam;
    }

    public Procesador getProcesador() {
        return Procesador;
    }

    public void setProcesador(Procesador procesador) {
        Procesador = procesador;
    }

    public List<DiscoDuro> getLstDiscoDuro() {
        return lstDiscoDuro;
    }

    public void setLstDiscoDuro(List<DiscoDuro> lstDiscoDuro) {
        this.lstDiscoDuro = lstDiscoDuro;
    }
}
