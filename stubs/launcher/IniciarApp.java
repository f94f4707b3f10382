/*
 * Starts the app as it is started here (not one of the tests; run it by name:
 * mvn test -Dtest=IniciarApp): the stand-in API server of stubs/server with its data file,
 * ClsConexion pointed at it, and the manifest's launcher activity under Robolectric, the app's host
 * here. It prints the texts on the screen and writes a PNG of it under target/. Given
 * -Dcorreo=... -Dcontrasena=..., it types them into the login form, presses the button and does
 * the same for the screen that opens next.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import mx.com.beltalio.miinandroid.Classes.ClsConexion;
import mx.com.beltalio.miinandroid.R;
import servidor.ServidorApi;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        ServidorApi servidor = ServidorApi.iniciar(0, "stubs/server/datos.json");
        try {
            ClsConexion.setBaseUrl(servidor.getUrl());
            Context contexto = RuntimeEnvironment.getApplication();
            Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
            Activity login = abrir(lanzador);
            esperar(() -> contexto.getSharedPreferences("Miin", Context.MODE_PRIVATE).contains("AccessToken"));
            System.out.println("Token del servidor: " + (contexto.getSharedPreferences("Miin", Context.MODE_PRIVATE).contains("AccessToken") ? "recibido" : "sin respuesta"));
            mostrar(login, "login");

            String correo = System.getProperty("correo");
            if (correo == null) {
                return;
            }
            ((EditText) login.findViewById(R.id.txtCorreo)).setText(correo);
            ((EditText) login.findViewById(R.id.txtContrasena)).setText(System.getProperty("contrasena", ""));
            login.findViewById(R.id.btnIngresar).performClick();
            esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent siguiente = shadowOf(login).getNextStartedActivity();
            if (siguiente == null) {
                System.out.println("El login no abrió otra pantalla.");
                mostrar(login, "login");
                return;
            }
            Activity pantalla = abrir(siguiente);
            ListView lista = buscarLista(pantalla.getWindow().getDecorView());
            esperar(() -> lista != null && lista.getCount() > 0);
            mostrar(pantalla, "siguiente");
        } finally {
            servidor.detener();
        }
    }

    private static Activity abrir(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    private static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the screen's title and texts, then writes its picture to target/pantalla-NOMBRE.png. */
    private static void mostrar(Activity actividad, String nombre) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + actividad.getClass().getSimpleName() + ": " + actividad.getTitle());
        View raiz = actividad.getWindow().getDecorView();
        imprimirTextos(raiz);
        raiz.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 480, 800);
        Bitmap imagen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        String ruta = "target/pantalla-" + nombre + ".png";
        try (FileOutputStream salida = new FileOutputStream(ruta)) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Imagen: " + ruta);
    }

    private static void imprimirTextos(View vista) {
        if (vista.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vista instanceof TextView) {
            TextView texto = (TextView) vista;
            CharSequence valor = texto.getText().length() > 0 ? texto.getText() : texto.getHint();
            if (valor != null && valor.length() > 0) {
                System.out.println("  " + valor);
            }
        } else if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                imprimirTextos(grupo.getChildAt(i));
            }
        }
    }

    private static ListView buscarLista(View vista) {
        if (vista instanceof ListView && vista.getId() != R.id.navList) {
            return (ListView) vista;
        }
        if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                ListView lista = buscarLista(grupo.getChildAt(i));
                if (lista != null) {
                    return lista;
                }
            }
        }
        return null;
    }
}
