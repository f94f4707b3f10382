/*
 * Defines the message types sent on the bus, grouped by area: user, catalogs, inventory, staff and
 * suppliers. Every result type extends Respuesta, and each has one constructor for the payload and
 * one for a RetrofitError. On error the payload field keeps its default null, so a subscriber
 * checks isSuccess before reading it. List requests extend LeerPaginaCall and carry the session
 * user's id and a page number; the other requests carry an entity, an id or an e-mail. Each
 * request and result has its own class, because a @Subscribe method is picked by its parameter
 * type.
 */
package mx.com.beltalio.miinandroid.Classes;

import java.util.ArrayList;

import mx.com.beltalio.miinandroid.Models.Activo;
import mx.com.beltalio.miinandroid.Models.AreaPersonal;
import mx.com.beltalio.miinandroid.Models.Pais;
import mx.com.beltalio.miinandroid.Models.Personal;
import mx.com.beltalio.miinandroid.Models.Proveedor;
import mx.com.beltalio.miinandroid.Models.Usuario;

import retrofit.RetrofitError;

/**
 * Events of the bus: a screen posts a *Call, the service that handles it calls the api and posts
 * the matching *End, filled either with the result or with the RetrofitError.
 */
public final class ClsEventos {

    /**
     * Private, so the holder itself is never built; only its nested types are instantiated.
     */
    private ClsEventos() {
    }

    /**
     * Base of every *End: success means it was built with a result, not with an error.
     */
    public static class Respuesta {
        /**
         * Every result constructor passes null here; every error constructor stores the
         * RetrofitError it is given.
         */
        private final RetrofitError error;

        /**
         * Protected, so only the End subclasses build one, each choosing null or an error.
         */
        protected Respuesta(RetrofitError error) {
            this.error = error;
        }

        /**
         * Judged only by the error, not by the payload. A result built with a null or empty list
         * still reports success, and agregarPagina treats that as the end of the list.
         */
        public boolean isSuccess() {
            return error == null;
        }
    }

    /**
     * Base of the calls that read one page of a user's list.
     */
    public static class LeerPaginaCall {
        private final int idUsuarioSesion;
        /**
         * Page numbers start at 1: MenuActivity.paginar posts 1 first and adds 1 for each further
         * page.
         */
        private final int pagina;

        public LeerPaginaCall(int idUsuarioSesion, int pagina) {
            this.idUsuarioSesion = idUsuarioSesion;
            this.pagina = pagina;
        }

        public int getIdUsuarioSesion() {
            return idUsuarioSesion;
        }

        public int getPagina() {
            return pagina;
        }
    }

    // Usuario

    public static class IngresarCall {
        private final String correo;
        private final String contrasena;

        /**
         * Stores both strings as given, with no trimming or checks.
         */
        public IngresarCall(String correo, String contrasena) {
            this.correo = correo;
            this.contrasena = contrasena;
        }

        public String getCorreo() {
            return correo;
        }

        public String getContrasena() {
            return contrasena;
        }
    }

    /**
     * Shared result of login, password change and registration. On error, usuario stays null.
     */
    public static class UsuarioEnd extends Respuesta {
        private Usuario usuario;

        /**
         * Callers must pass a typed value, because a bare null literal matches both this
         * constructor and the RetrofitError one and will not compile.
         */
        public UsuarioEnd(Usuario usuario) {
            super(null);
            this.usuario = usuario;
        }

        public UsuarioEnd(RetrofitError error) {
            super(error);
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    /**
     * A separate type lets the login screen subscribe to this result alone, without also receiving
     * CambiarPassEnd or RegistrarEnd.
     */
    public static class IngresarEnd extends UsuarioEnd {
        public IngresarEnd(Usuario usuario) {
            super(usuario);
        }

        public IngresarEnd(RetrofitError error) {
            super(error);
        }
    }

    /**
     * Carries only the e-mail, yet its result still comes back as a UsuarioEnd with a user
     * payload.
     */
    public static class CambiarPassCall {
        private final String correo;

        public CambiarPassCall(String correo) {
            this.correo = correo;
        }

        public String getCorreo() {
            return correo;
        }
    }

    public static class CambiarPassEnd extends UsuarioEnd {
        public CambiarPassEnd(Usuario usuario) {
            super(usuario);
        }

        public CambiarPassEnd(RetrofitError error) {
            super(error);
        }
    }

    public static class RegistrarCall {
        private final Usuario usuario;

        /**
         * Stores the reference it is given, so later changes to that Usuario show through
         * getUsuario.
         */
        public RegistrarCall(Usuario usuario) {
            this.usuario = usuario;
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    public static class RegistrarEnd extends UsuarioEnd {
        public RegistrarEnd(Usuario usuario) {
            super(usuario);
        }

        public RegistrarEnd(RetrofitError error) {
            super(error);
        }
    }

    // Catalogos

    public static class ObtenerAreasCall {
    }

    /**
     * Areas list for the catalog. AreaPersonal.toString returns the name, so the list can feed an
     * ArrayAdapter directly.
     */
    public static class ObtenerAreasEnd extends Respuesta {
        private ArrayList<AreaPersonal> areas;

        public ObtenerAreasEnd(ArrayList<AreaPersonal> areas) {
            super(null);
            this.areas = areas;
        }

        public ObtenerAreasEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<AreaPersonal> getAreas() {
            return areas;
        }
    }

    /**
     * Has no fields: posting an instance is the whole request.
     */
    public static class ObtenerPaisesCall {
    }

    public static class ObtenerPaisesEnd extends Respuesta {
        private ArrayList<Pais> paises;

        public ObtenerPaisesEnd(ArrayList<Pais> paises) {
            super(null);
            this.paises = paises;
        }

        public ObtenerPaisesEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Pais> getPaises() {
            return paises;
        }
    }

    // Inventario

    public static class InventarioEnd extends Respuesta {
        /**
         * One page of assets. In MenuActivity.agregarPagina, a null or empty list ends paging and
         * anything else is appended.
         */
        private ArrayList<Activo> activos;

        public InventarioEnd(ArrayList<Activo> activos) {
            super(null);
            this.activos = activos;
        }

        public InventarioEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Activo> getActivos() {
            return activos;
        }
    }

    /**
     * Posted by ActivoActivity.leerPagina with the stored user's id and the page number; its
     * answer is LeerInventarioGlobalEnd.
     */
    public static class LeerInventarioGlobalCall extends LeerPaginaCall {
        public LeerInventarioGlobalCall(int idUsuarioSesion, int pagina) {
            super(idUsuarioSesion, pagina);
        }
    }

    /**
     * Only ActivoActivity subscribes to this type, so the Hardware, Software and Genérico pages
     * never reach the global list.
     */
    public static class LeerInventarioGlobalEnd extends InventarioEnd {
        public LeerInventarioGlobalEnd(ArrayList<Activo> activos) {
            super(activos);
        }

        public LeerInventarioGlobalEnd(RetrofitError error) {
            super(error);
        }
    }

    /**
     * Posted by ActivoHardwareActivity.leerPagina.
     */
    public static class LeerInventarioHardwareCall extends LeerPaginaCall {
        public LeerInventarioHardwareCall(int idUsuarioSesion, int pagina) {
            super(idUsuarioSesion, pagina);
        }
    }

    public static class LeerInventarioHardwareEnd extends InventarioEnd {
        public LeerInventarioHardwareEnd(ArrayList<Activo> activos) {
            super(activos);
        }

        public LeerInventarioHardwareEnd(RetrofitError error) {
            super(error);
        }
    }

    /**
     * Posted by ActivoSoftwareActivity.leerPagina.
     */
    public static class LeerInventarioSoftwareCall extends LeerPaginaCall {
        public LeerInventarioSoftwareCall(int idUsuarioSesion, int pagina) {
            super(idUsuarioSesion, pagina);
        }
    }

    public static class LeerInventarioSoftwareEnd extends InventarioEnd {
        public LeerInventarioSoftwareEnd(ArrayList<Activo> activos) {
            super(activos);
        }

        public LeerInventarioSoftwareEnd(RetrofitError error) {
            super(error);
        }
    }

    /**
     * Posted by ActivoGenericoActivity.leerPagina.
     */
    public static class LeerInventarioGenericoCall extends LeerPaginaCall {
        public LeerInventarioGenericoCall(int idUsuarioSesion, int pagina) {
            super(idUsuarioSesion, pagina);
        }
    }

    public static class LeerInventarioGenericoEnd extends InventarioEnd {
        public LeerInventarioGenericoEnd(ArrayList<Activo> activos) {
            super(activos);
        }

        public LeerInventarioGenericoEnd(RetrofitError error) {
            super(error);
        }
    }

    // Personal

    public static class LeerPersonalCall extends LeerPaginaCall {
        public LeerPersonalCall(int idUsuarioSesion, int pagina) {
            super(idUsuarioSesion, pagina);
        }
    }

    /**
     * Unlike the inventory results it extends Respuesta directly. Its getPersonal returns a list,
     * while PersonalEnd.getPersonal returns a single member.
     */
    public static class LeerPersonalEnd extends Respuesta {
        private ArrayList<Personal> personal;

        public LeerPersonalEnd(ArrayList<Personal> personal) {
            super(null);
            this.personal = personal;
        }

        public LeerPersonalEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Personal> getPersonal() {
            return personal;
        }
    }

    /**
     * Single staff member shared as the result of create, edit and delete.
     */
    public static class PersonalEnd extends Respuesta {
        private Personal personal;

        public PersonalEnd(Personal personal) {
            super(null);
            this.personal = personal;
        }

        public PersonalEnd(RetrofitError error) {
            super(error);
        }

        public Personal getPersonal() {
            return personal;
        }
    }

    public static class NuevoPersonalCall {
        private final Personal personal;

        /**
         * Stores the Personal as given; the constructor does no checks.
         */
        public NuevoPersonalCall(Personal personal) {
            this.personal = personal;
        }

        public Personal getPersonal() {
            return personal;
        }
    }

    public static class NuevoPersonalEnd extends PersonalEnd {
        public NuevoPersonalEnd(Personal personal) {
            super(personal);
        }

        public NuevoPersonalEnd(RetrofitError error) {
            super(error);
        }
    }

    public static class EditarPersonalCall {
        private final Personal personalModificado;

        public EditarPersonalCall(Personal personalModificado) {
            this.personalModificado = personalModificado;
        }

        public Personal getPersonalModificado() {
            return personalModificado;
        }
    }

    public static class EditarPersonalEnd extends PersonalEnd {
        public EditarPersonalEnd(Personal personal) {
            super(personal);
        }

        public EditarPersonalEnd(RetrofitError error) {
            super(error);
        }
    }

    /**
     * Sends only the id, yet its result still carries a whole Personal.
     */
    public static class EliminarPersonalCall {
        private final int idPersonal;

        public EliminarPersonalCall(int idPersonal) {
            this.idPersonal = idPersonal;
        }

        public int getIdPersonal() {
            return idPersonal;
        }
    }

    public static class EliminarPersonalEnd extends PersonalEnd {
        public EliminarPersonalEnd(Personal personal) {
            super(personal);
        }

        public EliminarPersonalEnd(RetrofitError error) {
            super(error);
        }
    }

    // Proveedor

    public static class LeerProveedorCall extends LeerPaginaCall {
        public LeerProveedorCall(int idUsuarioSesion, int pagina) {
            super(idUsuarioSesion, pagina);
        }
    }

    /**
     * Page of suppliers, with the same paging contract as the inventory lists.
     */
    public static class LeerProveedorEnd extends Respuesta {
        private ArrayList<Proveedor> proveedores;

        public LeerProveedorEnd(ArrayList<Proveedor> proveedores) {
            super(null);
            this.proveedores = proveedores;
        }

        public LeerProveedorEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Proveedor> getProveedores() {
            return proveedores;
        }
    }

    /**
     * Single supplier shared as the result of create, edit and delete.
     */
    public static class ProveedorEnd extends Respuesta {
        private Proveedor proveedor;

        public ProveedorEnd(Proveedor proveedor) {
            super(null);
            this.proveedor = proveedor;
        }

        public ProveedorEnd(RetrofitError error) {
            super(error);
        }

        public Proveedor getProveedor() {
            return proveedor;
        }
    }

    public static class NuevoProveedorCall {
        private final Proveedor proveedor;

        public NuevoProveedorCall(Proveedor proveedor) {
            this.proveedor = proveedor;
        }

        public Proveedor getProveedor() {
            return proveedor;
        }
    }

    public static class NuevoProveedorEnd extends ProveedorEnd {
        public NuevoProveedorEnd(Proveedor proveedor) {
            super(proveedor);
        }

        public NuevoProveedorEnd(RetrofitError error) {
            super(error);
        }
    }

    public static class EditarProveedorCall {
        private final Proveedor proveedorModificado;

        public EditarProveedorCall(Proveedor proveedorModificado) {
            this.proveedorModificado = proveedorModificado;
        }

        public Proveedor getProveedorModificado() {
            return proveedorModificado;
        }
    }

    public static class EditarProveedorEnd extends ProveedorEnd {
        public EditarProveedorEnd(Proveedor proveedor) {
            super(proveedor);
        }

        public EditarProveedorEnd(RetrofitError error) {
            super(error);
        }
    }

    /**
     * Sends only the id, yet its result still carries a whole Proveedor.
     */
    public static class EliminarProveedorCall {
        private final int idProveedor;

        public EliminarProveedorCall(int idProveedor) {
            this.idProveedor = idProveedor;
        }

        public int getIdProveedor() {
            return idProveedor;
        }
    }

    public static class EliminarProveedorEnd extends ProveedorEnd {
        public EliminarProveedorEnd(Proveedor proveedor) {
            super(proveedor);
        }

        public EliminarProveedorEnd(RetrofitError error) {
            super(error);
        }
    }
}
