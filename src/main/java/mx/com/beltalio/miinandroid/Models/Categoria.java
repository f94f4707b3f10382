package mx.com.beltalio.miinandroid.Models;

/**
 * Kind of an asset (computer, monitor, software...), as the server sends it in Activo.Tipo.
 */
public class Categoria {
    /**
     * This is parsed but has no getter. Only the name is read.
     */
    private int IdCategoria;
    private String Nombre;

    public String getNombre() {
        return Nombre;
    }
}
