/*
 * Data holder for one staff record, moved between the screens and the server as JSON through Gson,
 * which reads and writes the private fields by their exact names, so renaming a field changes its
 * JSON key. The app sets the editable fields through the setters before sending, and reads
 * AreaPersonal only for display.
 */
package mx.com.beltalio.miinandroid.Models;

/**
 * A staff member of the user's company; the server fills AreaPersonal from IdArea.
 */
public class Personal {
    private int IdPersonal;
    private int IdUsuario;
    private int IdArea;
    private String Nombre;
    private String Apellidos;
    private String Correo;
    private String Puesto;
    private String Telefono;
    private String Extension;
    private String Estatus;
    private AreaPersonal AreaPersonal;

    public int getIdPersonal() {
        return IdPersonal;
    }

    public void setIdUsuario(int idUsuario) {
        IdUsuario = idUsuario;
    }

    public int getIdArea() {
        return IdArea;
    }

    /**
     * setIdArea changes only this id; AreaPersonal keeps the object last read until the record is
     * read from the server again, so a just-edited record can still report its old area here.
     */
    public void setIdArea(int idArea) {
        IdArea = idArea;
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

    public String getPuesto() {
        return Puesto;
    }

    public void setPuesto(String puesto) {
        Puesto = puesto;
    }

    public String getTelefono() {
        return Telefono;
    }

    public void setTelefono(String telefono) {
        Telefono = telefono;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public void setEstatus(String estatus) {
        Estatus = estatus;
    }

    public AreaPersonal getAreaPersonal() {
        return AreaPersonal;
    }
}
