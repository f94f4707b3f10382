/*
 * Gson fills and writes these fields by reflection, so fields without getters still survive the
 * JSON passed between screens as intent extras.
 */
package mx.com.beltalio.miinandroid.Models;

import java.util.List;

/**
 * An inventory asset with its units; field names match the server's JSON keys.
 */
public class Activo {
    private int IdActivo;
    private int IdUsuario;
    private int IdCategoria;
    private String Marca;
    private String Modelo;
    private Categoria Tipo;
    /**
     * Null when the key is absent. ActivoDetalleActivity sets it to null on the copy attached to a
     * unit.
     */
    private List<DetalleActivo> lstDetalleActivo;

    public String getMarca() {
        return Marca;
    }

    public String getModelo() {
        return Modelo;
    }

    public Categoria getTipo() {
        return Tipo;
    }

    public List<DetalleActivo> getLstDetalleActivo() {
        return lstDetalleActivo;
    }

    public void setLstDetalleActivo(List<DetalleActivo> lstDetalleActivo) {
        this.lstDetalleActivo = lstDetalleActivo;
    }
}
