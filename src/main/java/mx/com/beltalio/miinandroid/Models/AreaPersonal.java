package mx.com.beltalio.miinandroid.Models;

/**
 * Area of a staff member; its string form is its name, so spinners show the name.
 */
public class AreaPersonal {
    private int IdArea;
    private String Nombre;

    @Override
    public String toString()
    {
        // This returns null when the JSON had no Nombre.
        return getNombre();
    }

    public int getIdArea() {
        return IdArea;
    }

    public String getNombre() {
        return Nombre;
    }
}
