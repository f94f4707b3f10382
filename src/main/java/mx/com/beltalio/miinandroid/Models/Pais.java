/*
 * Holds one country record with a numeric id, three code strings and a name. toString returns only
 * the name, so anything that shows a Pais as text, such as a list adapter, shows just Nombre. If
 * Nombre is null, toString returns null.
 */
package mx.com.beltalio.miinandroid.Models;

public class Pais {
    private int IdPais;
    private String ISO1;
    private String ISO2;
    private String ISON;
    private String Nombre;

    @Override
    public String toString()
    {
        return  getNombre();
    }

    public String getISON() {
        return ISON;
    }

    public void setISON(String ISON) {
        this.ISON = ISON;
    }

    public int getIdPais() {
        return IdPais;
    }

    public void setIdPais(int idPais) {
        IdPais = idPais;
    }

    public String getISO1() {
        return ISO1;
    }

    public void setISO1(String ISO1) {
        this.ISO1 = ISO1;
    }

    public String getISO2() {
        return ISO2;
    }

    public void setISO2(String ISO2) {
        this.ISO2 = ISO2;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }
}
