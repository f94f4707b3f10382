package mx.com.beltalio.miinandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Bus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import mx.com.beltalio.miinandroid.Classes.ClsBus;
import mx.com.beltalio.miinandroid.Classes.ClsConexion;
import mx.com.beltalio.miinandroid.Classes.ClsProvider;
import servidor.ServidorApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server for each test and drives the app's screens as a user would.
 * The bus, the provider and ButterKnife's click debouncing are static, so what an earlier test
 * left in them is cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaApp {
    static final String CORREO = "demo@miin.example";
    static final String CONTRASENA = "miin2026";

    protected ServidorApi servidor;

    @Before
    public void iniciarServidor() throws Exception {
        // Otto keeps its registrations in these private maps of the shared bus. Left filled, an
        // earlier test's screens would still get events, and registering a producer for a type
        // again makes Otto throw.
        for (String mapa : new String[]{"handlersByType", "producersByType"}) {
            Field campo = Bus.class.getDeclaredField(mapa);
            campo.setAccessible(true);
            ((Map<?, ?>) campo.get(ClsBus.getInstance())).clear();
        }
        // A click sets this static flag to false until a runnable posted to the main looper sets
        // it back; a test ending before that runs would leave every click in the next test
        // ignored.
        Field habilitado = DebouncingOnClickListener.class.getDeclaredField("enabled");
        habilitado.setAccessible(true);
        habilitado.set(null, true);
        ClsProvider.setRegistrado(false);
        servidor = ServidorApi.iniciar(0, "stubs/server/datos.json");
        // The address is only known once the server runs, so it is set after starting, here and in
        // cambiarDatos.
        ClsConexion.setBaseUrl(servidor.getUrl());
    }

    @After
    public void detenerServidor() {
        servidor.detener();
    }

    /** Restarts the server on a copy of its data that {@code cambio} has changed. */
    protected void cambiarDatos(Consumer<JsonObject> cambio) throws Exception {
        // Relative path: tests must run with the project root as working directory.
        String texto = new String(Files.readAllBytes(Paths.get("stubs/server/datos.json")), StandardCharsets.UTF_8);
        JsonObject datos = new JsonParser().parse(texto).getAsJsonObject();
        cambio.accept(datos);
        Path archivo = Files.createTempFile("datos", ".json");
        archivo.toFile().deleteOnExit();
        Files.write(archivo, datos.toString().getBytes(StandardCharsets.UTF_8));
        // Requests already made went to the old server, so call this before opening any screen.
        servidor.detener();
        servidor = ServidorApi.iniciar(0, archivo.toString());
        ClsConexion.setBaseUrl(servidor.getUrl());
    }

    protected Context contexto() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    protected void esperar(BooleanSupplier condicion) throws InterruptedException {
        // 100 passes of 50 ms give five seconds. Sleeping lets the server thread answer; idling
        // runs callbacks posted to the main thread. The last check counts a condition met on the
        // final pass.
        for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no llegó la respuesta esperada", condicion.getAsBoolean());
    }

    protected <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** Lets the app run for a second, for checks that nothing more happens. */
    protected void pausa() throws InterruptedException {
        // 20 passes of 50 ms, about a second; nothing is asserted here.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen that the given one started, checking its class. */
    protected <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        // This takes the intent off the queue, so each started screen can be opened only once.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertNotNull("no se abrió otra pantalla", intent);
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return abrir(clase, intent);
    }

    /** Starts the app at its launcher screen and waits for the API token. */
    protected LoginActivity iniciarApp() throws InterruptedException {
        LoginActivity login = abrir(LoginActivity.class, new Intent(contexto(), LoginActivity.class));
        esperar(() -> contexto().getSharedPreferences("Miin", Context.MODE_PRIVATE).contains("AccessToken"));
        return login;
    }

    /** Logs in as the sample user through the form and opens the inventory screen. */
    protected ActivoActivity entrar() throws InterruptedException {
        LoginActivity login = iniciarApp();
        escribir(login, R.id.txtCorreo, CORREO);
        escribir(login, R.id.txtContrasena, CONTRASENA);
        pulsar(login, R.id.btnIngresar);
        // Peek leaves the intent queued for siguiente.
        esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivoActivity activos = siguiente(login, ActivoActivity.class);
        esperar(() -> lista(activos, R.id.lstActivos).getCount() > 0);
        return activos;
    }

    /** Taps a view and lets the main looper run, as between a user's taps. */
    protected void pulsar(Activity actividad, int id) {
        // Idling also runs ButterKnife's posted re-enable, without which the next tap would be
        // dropped.
        actividad.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void escribir(Activity actividad, int id, String texto) {
        ((EditText) actividad.findViewById(id)).setText(texto);
    }

    protected String texto(Activity actividad, int id) {
        return texto(actividad.getWindow().getDecorView(), id);
    }

    protected String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    protected ListView lista(Activity actividad, int id) {
        return (ListView) actividad.findViewById(id);
    }

    /** Taps a row of a list, as a user does. */
    protected void tocar(ListView lista, int posicion) {
        shadowOf(lista).performItemClick(posicion);
    }

    /** Opens the drawer with the action bar's home button and picks an item (1 is the first). */
    protected void menu(Activity actividad, int posicion) {
        actividad.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        tocar(lista(actividad, R.id.navList), posicion);
    }

    /** Waits for a message dialog (not a progress one) with the given title and returns it. */
    protected AlertDialog dialogo(String titulo) throws InterruptedException {
        // ProgressDialog is an AlertDialog, so a loading dialog can be the latest one and is
        // skipped; titles must match exactly.
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && titulo.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog's button and lets the main looper run. */
    protected void responder(AlertDialog dialogo, int boton) {
        dialogo.getButton(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String mensaje(AlertDialog dialogo) {
        return shadowOf(dialogo).getMessage().toString();
    }
}
