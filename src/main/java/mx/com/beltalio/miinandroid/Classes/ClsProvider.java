/*
 * Creates one instance of each bus-driven handler class, keeps each in a static field and then
 * sets the registrado flag. ClsUsuario and ClsProveedor register with ClsBus in their
 * constructors, so a second Registrar call would leave two of each answering every Call event.
 */
package mx.com.beltalio.miinandroid.Classes;

import android.content.Context;

public final class ClsProvider {
    private static ClsUsuario clsUsuario;
    private static ClsPersonal clsPersonal;
    private static ClsProveedor clsProveedor;
    private static ClsInventario clsInventario;
    private static ClsGeo clsGeo;
    private static ClsArea clsArea;
    private static boolean registrado = false;

    public static void Registrar(Context context)
    {
        clsUsuario = new ClsUsuario(context);
        clsPersonal = new ClsPersonal(context);
        clsProveedor = new ClsProveedor(context);
        clsInventario = new ClsInventario(context);
        clsGeo = new ClsGeo(context);
        clsArea = new ClsArea(context);
        setRegistrado(true);
    }

    public static boolean isRegistrado() {
        return registrado;
    }

    public static void setRegistrado(boolean registrado) {
        ClsProvider.registrado = registrado;
    }
}
