/*
 * Data holder for one supplier record, converted to and from JSON by Gson using the field names as
 * keys. The screens fill the contact, phone, address, e-mail and country fields through the
 * setters; IdProveedor has only a getter, so it is set only when Gson fills it from JSON and
 * otherwise stays 0.
 */
package mx.com.beltalio.miinandroid.Models;

/**
 * A supplier of the user's company; the server fills Pais from IdPais.
 */
public class Proveedor {
    private int IdProveedor;
    private int IdUsuario;
    private String Empresa;
    private String Contacto;
    private String Telefono1;
    private String Telefono2;
    private String Direccion1;
    private String Direccion2;
    private String Correo;
    private int IdPais;
    private String Estatus;
    private Pais Pais;

    public int getIdProveedor() {
        return IdProveedor;
    }

    public void setIdUsuario(int idUsuario) {
        IdUsuario = idUsuario;
    }

    public String getEmpresa() {
        return Empresa;
    }

    public void setEmpresa(String empresa) {
        Empresa = empresa;
    }

    public String getContacto() {
        return Contacto;
    }

    public void setContacto(String contacto) {
        Contacto = contacto;
    }

    public String getTelefono1() {
        return Telefono1;
    }

    public void setTelefono1(String telefono1) {
        Telefono1 = telefono1;
    }

    public String getTelefono2() {
        return Telefono2;
    }

    public void setTelefono2(String telefono2) {
        Telefono2 = telefono2;
    }

    public String getDireccion1() {
        return Direccion1;
    }

    public void setDireccion1(String direccion1) {
        Direccion1 = direccion1;
    }

    public String getDireccion2() {
        return Direccion2;
    }

    public void setDireccion2(String direccion2) {
        Direccion2 = direccion2;
    }

    public String getCorreo() {
        return Correo;
    }

    public void setCorreo(String correo) {
        Correo = correo;
    }

    public int getIdPais() {
        return IdPais;
    }

    /**
     * setIdPais does not touch Pais, so after the country is changed the Pais object still
     * describes the previous one until the supplier is read back from the server.
     */
    public void setIdPais(int idPais) {
        IdPais = idPais;
    }

    public void setEstatus(String estatus) {
        Estatus = estatus;
    }

    public Pais getPais() {
        return Pais;
    }
}
