/*
 * Holds one asset detail record as plain fields, each with a getter and setter, with no validation
 * or derived values. Dates such as FechaCompra are kept as text exactly as set. The record points
 * to related records through numeric ids for the asset, category and supplier, and also holds a
 * nested Activo object.
 */
package mx.com.beltalio.miinandroid.Models;

public class DetalleActivo {
    /**
     * An int id that was never set reads as 0, so 0 cannot be told apart from an id left unfilled.
     */
    private int IdDetalleActivo;
    private int IdActivo;
    private int IdCategoria;
    private String NumeroSerie;
    private String Nombre;
    private String Detalle;
    private String FechaCompra;
    private String Color;
    private int IdProveedor;
    private String Imagen;
    private String Observacion;
    private String Factura;
    /**
     * A single char, unlike the String Estatus in Usuario; when never set it holds the zero char.
     */
    private char Estatus;
    /**
     * Stores the Activo passed to the setter itself, not a copy, so the getter returns that same
     * object and any change made through it shows here.
     */
    private Activo ActivoOriginal;

    public int getIdDetalleActivo() {
        return IdDetalleActivo;
    }

    public void setIdDetalleActivo(int idDetalleActivo) {
        IdDetalleActivo = idDetalleActivo;
    }

    public int getIdActivo() {
        return IdActivo;
    }

    public void setIdActivo(int idActivo) {
        IdActivo = idActivo;
    }

    public int getIdCategoria() {
        return IdCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        IdCategoria = idCategoria;
    }

    public String getNumeroSerie() {
        return NumeroSerie;
    }

    public void setNumeroSerie(String numeroSerie) {
        NumeroSerie = numeroSerie;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getDetalle() {
        return Detalle;
    }

    public void setDetalle(String detalle) {
        Detalle = detalle;
    }

    public String getFechaCompra() {
        return FechaCompra;
    }

    public void setFechaCompra(String fechaCompra) {
        FechaCompra = fechaCompra;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public int getIdProveedor() {
        return IdProveedor;
    }

    public void setIdProveedor(int idProveedor) {
        IdProveedor = idProveedor;
    }

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }

    public String getObservacion() {
        return Observacion;
    }

    public void setObservacion(String observacion) {
        Observacion = observacion;
    }

    public String getFactura() {
        return Factura;
    }

    public void setFactura(String factura) {
        Factura = factura;
    }

    public char getEstatus() {
        return Estatus;
    }

    public void setEstatus(char estatus) {
        Estatus = estatus;
    }

    public Activo getActivoOriginal() {
        return ActivoOriginal;
    }

    public void setActivoOriginal(Activo activoOriginal) {
        ActivoOriginal = activoOriginal;
    }
}
