/*
 * Holds a user account as plain fields with getters and setters and no checks. ClsUsuario reads it
 * back from stored JSON with Gson and receives it from the login, password and registration calls.
 */
package mx.com.beltalio.miinandroid.Models;

public class Usuario {
    /**
     * Gson matches JSON keys to these field names exactly, capital letters included. A renamed
     * field is left unset when saved JSON or server replies are parsed.
     */
    private int IdUsuario;
    private String Nombre;
    private String Apellidos;
    private String Correo;
    private String Direccion1;
    private String Direccion2;
    /**
     * Dates are kept as strings exactly as received; nothing here parses them or checks their
     * format.
     */
    private String FechaNacimiento;
    private int IdPais;
    /**
     * The password is an ordinary field, so Gson includes it whenever it serializes this object
     * while the field is set.
     */
    private String Contrasena;
    private String Empresa;
    private String TipoPlan;
    private String Expiracion;
    private String Telefono;
    private String SitioWeb;
    /**
     * Kept as a String, whereas DetalleActivo stores its Estatus as a single char.
     */
    private String Estatus;

    public int getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        IdUsuario = idUsuario;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getApellidos() {
        return Apellidos;
    }

    public void setApellidos(String apellidos) {
        Apellidos = apellidos;
    }

    public String getCorreo() {
        return Correo;
    }

    public void setCorreo(String correo) {
        Correo = correo;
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

    public String getFechaNacimiento() {
        return FechaNacimiento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        FechaNacimiento = fechaNacimiento;
    }

    public int getIdPais() {
        return IdPais;
    }

    public void setIdPais(int idPais) {
        IdPais = idPais;
    }

    public String getContrasena() {
        return Contrasena;
    }

    public void setContrasena(String contrasena) {
        Contrasena = contrasena;
    }

    public String getEmpresa() {
        return Empresa;
    }

    public void setEmpresa(String empresa) {
        Empresa = empresa;
    }

    public String getTipoPlan() {
        return TipoPlan;
    }

    public void setTipoPlan(String tipoPlan) {
        TipoPlan = tipoPlan;
    }

    public String getExpiracion() {
        return Expiracion;
    }

    public void setExpiracion(String expiracion) {
        Expiracion = expiracion;
    }

    public String getTelefono() {
        return Telefono;
    }

    public void setTelefono(String telefono) {
        Telefono = telefono;
    }

    public String getSitioWeb() {
        return SitioWeb;
    }

    public void setSitioWeb(String sitioWeb) {
        SitioWeb = sitioWeb;
    }

    public String getEstatus() {
        return Estatus;
    }

    public void setEstatus(String estatus) {
        Estatus = estatus;
    }
}
