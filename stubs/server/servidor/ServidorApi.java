/*
 * Stand-in for the asset-inventory web API that the app calls, which cannot be had here. It serves
 * the endpoints declared in Classes/Api*.java (OAuth-style token, users, staff, suppliers,
 * countries, areas and inventory) from an in-memory store loaded from a JSON data file
 * (stubs/server/datos.json). Changes live only in memory: nothing is kept after the process ends.
 * Built on the JDK's HTTP server and Gson only, so tests can start it on a free local port.
 */
package servidor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ServidorApi {

    private static final int TAMANO_PAGINA = 10;
    private static final String ALFANUMERICOS =
            "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    /** An HTTP error: the status code and a short message sent as {"error": mensaje}. */
    private static class ErrorHttp extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int codigo;

        ErrorHttp(int codigo, String mensaje) {
            super(mensaje);
            this.codigo = codigo;
        }
    }

    /** One request as the route handlers see it: decoded query (or form) parameters and body. */
    private static class Peticion {
        final Map<String, String> parametros;
        final String cuerpo;

        Peticion(Map<String, String> parametros, String cuerpo) {
            this.parametros = parametros;
            this.cuerpo = cuerpo;
        }

        int entero(String nombre) {
            String valor = parametros.get(nombre);
            try {
                return Integer.parseInt(valor);
            } catch (NumberFormatException e) {
                throw new ErrorHttp(400, "parámetro '" + nombre + "' inválido");
            }
        }

        String texto(String nombre) {
            String valor = parametros.get(nombre);
            if (valor == null) {
                throw new ErrorHttp(400, "falta el parámetro '" + nombre + "'");
            }
            return valor;
        }

        JsonObject objeto() {
            JsonElement e = new JsonParser().parse(cuerpo);
            if (!e.isJsonObject()) {
                throw new ErrorHttp(400, "se esperaba un objeto JSON");
            }
            return e.getAsJsonObject();
        }
    }

    private final SecureRandom azar = new SecureRandom();
    private final Map<String, Function<Peticion, JsonElement>> rutas = new HashMap<>();
    private final Map<String, List<JsonObject>> colecciones = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final JsonArray paises;
    private final JsonArray areas;
    private final JsonArray categorias;
    private final String usuarioServicio;
    private final String contrasenaServicio;
    private HttpServer http;
    private ExecutorService ejecutor;

    private ServidorApi(JsonObject datos) {
        JsonObject cuenta = datos.getAsJsonObject("cuentaServicio");
        usuarioServicio = cuenta.get("usuario").getAsString();
        contrasenaServicio = cuenta.get("contrasena").getAsString();
        paises = datos.getAsJsonArray("paises");
        areas = datos.getAsJsonArray("areas");
        categorias = datos.getAsJsonArray("categorias");
        for (String nombre : new String[] {"usuarios", "personal", "proveedores", "activos"}) {
            List<JsonObject> lista = new ArrayList<>();
            JsonArray arreglo = datos.getAsJsonArray(nombre);
            if (arreglo != null) {
                arreglo.forEach(e -> lista.add(e.getAsJsonObject()));
            }
            colecciones.put(nombre, lista);
        }
        registrarRutas();
    }

    /**
     * Loads {@code archivoDatos} (relative to the working directory) and starts serving on
     * 127.0.0.1:{@code puerto} (0 picks any free port).
     */
    public static ServidorApi iniciar(int puerto, String archivoDatos) throws IOException {
        String texto = new String(Files.readAllBytes(Paths.get(archivoDatos)), StandardCharsets.UTF_8);
        ServidorApi servidor = new ServidorApi(new JsonParser().parse(texto).getAsJsonObject());
        servidor.http = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.http.createContext("/", servidor::atender);
        servidor.ejecutor = Executors.newFixedThreadPool(4);
        servidor.http.setExecutor(servidor.ejecutor);
        servidor.http.start();
        return servidor;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void detener() {
        http.stop(0);
        ejecutor.shutdownNow();
    }

    /** A copy of a stored collection: "usuarios", "personal", "proveedores" or "activos". */
    public synchronized List<JsonObject> leer(String coleccion) {
        List<JsonObject> lista = colecciones.get(coleccion);
        if (lista == null) {
            throw new IllegalArgumentException("colección desconocida: " + coleccion);
        }
        return lista.stream().map(ServidorApi::copia).collect(Collectors.toList());
    }

    // ---- routes ----

    private void registrarRutas() {
        rutas.put("POST /token", this::token);
        rutas.put("GET /api/Helper/ValidarConexion", p -> new JsonPrimitive(true));
        rutas.put("POST /api/Registro/RegistrarUsuario", this::registrarUsuario);
        rutas.put("GET /api/Login/Ingresar", this::ingresar);
        rutas.put("GET /api/Login/CambiarPass", this::cambiarPass);
        rutas.put("GET /api/Geo/ObtenerPaises", p -> copia(paises));
        rutas.put("GET /api/Personal/ObtenerAreas", p -> copia(areas));
        crud("Personal", "personal", o -> completar(o, "AreaPersonal", areas, "IdArea"));
        crud("Proveedor", "proveedores", o -> completar(o, "Pais", paises, "IdPais"));
        inventario("Global", grupo -> true);
        inventario("Hardware", "Hardware"::equals);
        inventario("Software", "Software"::equals);
        inventario("Generico", "Generico"::equals);
    }

    private JsonElement token(Peticion p) {
        if (!"password".equals(p.parametros.get("grant_type"))) {
            throw new ErrorHttp(400, "unsupported_grant_type");
        }
        if (!usuarioServicio.equals(p.parametros.get("username"))
                || !contrasenaServicio.equals(p.parametros.get("password"))) {
            throw new ErrorHttp(400, "invalid_grant");
        }
        byte[] bytes = new byte[24];
        azar.nextBytes(bytes);
        String token = String.format("%048x", new BigInteger(1, bytes));
        tokens.add(token);
        JsonObject respuesta = new JsonObject();
        respuesta.addProperty("access_token", token);
        respuesta.addProperty("token_type", "bearer");
        return respuesta;
    }

    private JsonElement registrarUsuario(Peticion p) {
        JsonObject usuario = p.objeto();
        String correo = cadena(usuario, "Correo");
        if (correo == null || correo.isEmpty()) {
            throw new ErrorHttp(400, "falta el correo");
        }
        List<JsonObject> usuarios = colecciones.get("usuarios");
        if (buscarPorCorreo(correo) != null) {
            throw new ErrorHttp(400, "el correo ya está registrado");
        }
        usuario.addProperty("IdUsuario", siguienteId(usuarios, "IdUsuario"));
        usuarios.add(usuario);
        return copia(usuario);
    }

    private JsonElement ingresar(Peticion p) {
        JsonObject usuario = buscarPorCorreo(p.texto("correo"));
        if (usuario == null || !p.texto("contrasena").equalsIgnoreCase(cadena(usuario, "Contrasena"))) {
            throw new ErrorHttp(401, "correo o contraseña incorrectos");
        }
        return copia(usuario);
    }

    private JsonElement cambiarPass(Peticion p) {
        String correo = p.texto("correo");
        JsonObject usuario = buscarPorCorreo(correo);
        if (usuario == null) {
            throw new ErrorHttp(404, "correo no registrado");
        }
        StringBuilder nueva = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            nueva.append(ALFANUMERICOS.charAt(azar.nextInt(ALFANUMERICOS.length())));
        }
        usuario.addProperty("Contrasena", sha256(nueva.toString()));
        // Stands in for the e-mail with the new password that the real server sends.
        System.out.println("Nueva contraseña para " + correo + ": " + nueva);
        return copia(usuario);
    }

    /**
     * Registers Leer/Nuevo/Editar/Eliminar{nombre} under /api/{nombre}/ for a collection keyed by
     * Id{nombre}; {@code completar} fills the nested objects of what is sent back.
     */
    private void crud(String nombre, String coleccion, Function<JsonObject, JsonObject> completar) {
        String base = "/api/" + nombre + "/";
        String campoId = "Id" + nombre;
        List<JsonObject> lista = colecciones.get(coleccion);
        rutas.put("GET " + base + "Leer" + nombre, p -> {
            int idUsuario = p.entero("idUsuarioSesion");
            return pagina(lista, o -> entero(o, "IdUsuario") == idUsuario, campoId, p.entero("pagina"), completar);
        });
        rutas.put("POST " + base + "Nuevo" + nombre, p -> {
            JsonObject nuevo = sinAnidados(p.objeto());
            nuevo.addProperty(campoId, siguienteId(lista, campoId));
            lista.add(nuevo);
            return completar.apply(copia(nuevo));
        });
        rutas.put("POST " + base + "Editar" + nombre, p -> {
            JsonObject editado = sinAnidados(p.objeto());
            int indice = lista.indexOf(buscar(lista, campoId, entero(editado, campoId)));
            lista.set(indice, editado);
            return completar.apply(copia(editado));
        });
        rutas.put("GET " + base + "Eliminar" + nombre, p -> {
            JsonObject eliminado = buscar(lista, campoId, p.entero("id" + nombre + "Data"));
            lista.remove(eliminado);
            return completar.apply(copia(eliminado));
        });
    }

    /** Registers /api/Inventario/LeerInventario{nombre}: the user's assets whose group passes. */
    private void inventario(String nombre, Predicate<String> grupo) {
        rutas.put("GET /api/Inventario/LeerInventario" + nombre, p -> {
            int idUsuario = p.entero("idUsuarioSesion");
            Predicate<JsonObject> filtro = a -> entero(a, "IdUsuario") == idUsuario
                    && grupo.test(cadena(categoria(entero(a, "IdCategoria")), "Grupo"));
            return pagina(colecciones.get("activos"), filtro, "IdActivo", p.entero("pagina"), this::completarActivo);
        });
    }

    // ---- helpers ----

    /** One page (from 1, TAMANO_PAGINA items) of the matching items ordered by {@code campoId}. */
    private static JsonArray pagina(List<JsonObject> lista, Predicate<JsonObject> filtro, String campoId,
                                    int pagina, Function<JsonObject, JsonObject> completar) {
        if (pagina < 1) {
            throw new ErrorHttp(400, "la página empieza en 1");
        }
        JsonArray resultado = new JsonArray();
        lista.stream().filter(filtro)
                .sorted(Comparator.comparingInt(o -> entero(o, campoId)))
                .skip((long) (pagina - 1) * TAMANO_PAGINA).limit(TAMANO_PAGINA)
                .forEach(o -> resultado.add(completar.apply(copia(o))));
        return resultado;
    }

    /** Sets {@code campo} of {@code o} to the catalog entry whose {@code campoId} equals o's. */
    private static JsonObject completar(JsonObject o, String campo, JsonArray catalogo, String campoId) {
        JsonObject encontrado = buscar(catalogo, campoId, entero(o, campoId));
        o.add(campo, encontrado == null ? JsonNull.INSTANCE : copia(encontrado));
        return o;
    }

    /** Fills Tipo: the asset's category, without its group. */
    private JsonObject completarActivo(JsonObject activo) {
        JsonObject tipo = copia(categoria(entero(activo, "IdCategoria")));
        tipo.remove("Grupo");
        activo.add("Tipo", tipo);
        return activo;
    }

    private JsonObject categoria(int idCategoria) {
        JsonObject encontrada = buscar(categorias, "IdCategoria", idCategoria);
        return encontrada != null ? encontrada : new JsonObject();
    }

    /** Removes the nested objects the server fills itself, so the store keeps only the ids. */
    private static JsonObject sinAnidados(JsonObject o) {
        o.remove("AreaPersonal");
        o.remove("Pais");
        return o;
    }

    private JsonObject buscarPorCorreo(String correo) {
        for (JsonObject u : colecciones.get("usuarios")) {
            if (correo.equalsIgnoreCase(cadena(u, "Correo"))) {
                return u;
            }
        }
        return null;
    }

    /** The item of a stored list with that id; 404 if there is none. */
    private static JsonObject buscar(List<JsonObject> lista, String campoId, int id) {
        for (JsonObject o : lista) {
            if (entero(o, campoId) == id) {
                return o;
            }
        }
        throw new ErrorHttp(404, "no existe " + campoId + " " + id);
    }

    /** The catalog entry with that id, or null. */
    private static JsonObject buscar(JsonArray catalogo, String campoId, int id) {
        for (JsonElement e : catalogo) {
            if (entero(e.getAsJsonObject(), campoId) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int siguienteId(List<JsonObject> lista, String campoId) {
        return lista.stream().mapToInt(o -> entero(o, campoId)).max().orElse(0) + 1;
    }

    private static int entero(JsonObject o, String campo) {
        JsonElement e = o.get(campo);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String cadena(JsonObject o, String campo) {
        JsonElement e = o.get(campo);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends JsonElement> T copia(T e) {
        return (T) new JsonParser().parse(e.toString());
    }

    private static String sha256(String texto) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(texto.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> decodificar(String texto) {
        Map<String, String> parametros = new HashMap<>();
        if (texto != null && !texto.isEmpty()) {
            for (String par : texto.split("&")) {
                int igual = par.indexOf('=');
                String clave = igual < 0 ? par : par.substring(0, igual);
                String valor = igual < 0 ? "" : par.substring(igual + 1);
                parametros.put(URLDecoder.decode(clave, StandardCharsets.UTF_8),
                        URLDecoder.decode(valor, StandardCharsets.UTF_8));
            }
        }
        return parametros;
    }

    // ---- HTTP ----

    private void atender(HttpExchange intercambio) throws IOException {
        int codigo = 200;
        JsonElement respuesta;
        try (InputStream entrada = intercambio.getRequestBody()) {
            String ruta = intercambio.getRequestURI().getPath();
            String cuerpo = new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
            Function<Peticion, JsonElement> accion = rutas.get(intercambio.getRequestMethod() + " " + ruta);
            boolean formulario = ruta.equals("/token");
            Peticion peticion = new Peticion(
                    decodificar(formulario ? cuerpo : intercambio.getRequestURI().getRawQuery()), cuerpo);
            synchronized (this) {
                if (ruta.startsWith("/api/")) {
                    autorizar(intercambio.getRequestHeaders().getFirst("Authorization"));
                }
                if (accion == null) {
                    throw new ErrorHttp(404, "no existe " + intercambio.getRequestMethod() + " " + ruta);
                }
                respuesta = accion.apply(peticion);
            }
        } catch (ErrorHttp e) {
            codigo = e.codigo;
            respuesta = error(e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException
                 | UnsupportedOperationException | ClassCastException e) {
            codigo = 400;
            respuesta = error("petición mal formada: " + e.getMessage());
        } catch (RuntimeException e) {
            codigo = 500;
            respuesta = error(String.valueOf(e));
        }
        byte[] bytes = respuesta.toString().getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        intercambio.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(bytes);
        }
    }

    /** Requires "Bearer <token>" with a token this server issued; 401 otherwise. */
    private void autorizar(String cabecera) {
        String prefijo = "bearer ";
        if (cabecera == null || !cabecera.toLowerCase().startsWith(prefijo)
                || !tokens.contains(cabecera.substring(prefijo.length()).trim())) {
            throw new ErrorHttp(401, "token ausente o inválido");
        }
    }

    private static JsonObject error(String mensaje) {
        JsonObject o = new JsonObject();
        o.addProperty("error", mensaje);
        return o;
    }
}
