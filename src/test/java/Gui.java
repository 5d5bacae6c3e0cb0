import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Ayudante de las pruebas: arranca el programa por Main.main una sola vez y maneja sus ventanas,
 * sus mensajes modales y el dialogo de guardar como lo haria el usuario.
 */
final class Gui {
    static final String TITULO = "Centro de Información de Actividades Porcinas";

    interface Accion { void correr() throws Exception; }

    /**
     * Synchronized so tests running at once start Main only once; after starting it, this polls up
     * to 200 times 50 ms, about 10 s, for the window to show.
     */
    static synchronized JFrame principal() throws Exception {
        JFrame f = buscarPrincipal();
        if (f == null) {
            Main.main(new String[0]);
            for (int i = 0; i < 200 && (f = buscarPrincipal()) == null; i++) Thread.sleep(50);
        }
        if (f == null) throw new AssertionError("No se mostró la ventana principal");
        return f;
    }

    private static JFrame buscarPrincipal() {
        // The main window is the showing frame whose title equals TITULO exactly.
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && TITULO.equals(f.getTitle())) return (JFrame) f;
        return null;
    }

    static void edt(Accion a) throws Exception {
        Exception[] error = new Exception[1];
        // Exceptions from the action are caught on the event thread and rethrown here on the test
        // thread; errors such as AssertionError reach the caller wrapped by invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            try { a.correr(); } catch (Exception e) { error[0] = e; }
        });
        if (error[0] != null) throw error[0];
    }

    /** Pulsa el item del menu principal y devuelve la ventana de esa clase que quedo visible. */
    static <T extends JFrame> T abrir(String item, Class<T> clase) throws Exception {
        JMenuItem mi = item(principal().getJMenuBar(), item);
        edt(mi::doClick);
        // Checked right after the click without polling, so the window must become visible during
        // the click itself.
        for (Frame f : Frame.getFrames())
            if (clase.isInstance(f) && f.isShowing()) return clase.cast(f);
        throw new AssertionError("No se mostró la ventana de " + item);
    }

    static JMenuItem item(MenuElement m, String texto) {
        // Depth-first search by exact text; null when no item matches.
        for (MenuElement e : m.getSubElements()) {
            if (e instanceof JMenuItem && texto.equals(((JMenuItem) e).getText())) return (JMenuItem) e;
            JMenuItem hallado = item(e, texto);
            if (hallado != null) return hallado;
        }
        return null;
    }

    /** Llena los campos por su nombre: pares de campo y valor; un combo elige el valor. */
    static void llenar(JFrame v, String... pares) throws Exception {
        edt(() -> {
            for (int i = 0; i < pares.length; i += 2) {
                // Looks only at fields declared in the window's own class, so names must match
                // them exactly; pares needs an even length.
                Field campo = v.getClass().getDeclaredField(pares[i]);
                campo.setAccessible(true);
                Object c = campo.get(v);
                // A non-editable combo ignores a value that is not among its items, so a
                // misspelled value leaves the previous selection.
                if (c instanceof JComboBox) ((JComboBox<?>) c).setSelectedItem(pares[i + 1]);
                else ((JTextComponent) c).setText(pares[i + 1]);
            }
        });
    }

    static JButton boton(Container c, String texto) {
        return buscar(c, JButton.class, b -> texto.equals(b.getText()));
    }

    /** Pulsa un boton que no abre ningun dialogo. */
    static void pulsar(JFrame v, String texto) throws Exception {
        JButton b = boton(v.getContentPane(), texto);
        edt(b::doClick);
    }

    /** Pulsa un boton que abrira dialogos modales; el pulso termina cuando se cierran. */
    static CountDownLatch lanzar(JFrame v, String texto) {
        JButton b = boton(v.getContentPane(), texto);
        CountDownLatch fin = new CountDownLatch(1);
        // invokeLater, not edt: the click blocks inside the modal dialog, and the test thread must
        // stay free to find and close it.
        SwingUtilities.invokeLater(() -> {
            b.doClick();
            fin.countDown();
        });
        return fin;
    }

    static void esperar(CountDownLatch fin) throws Exception {
        if (!fin.await(10, TimeUnit.SECONDS)) throw new AssertionError("El botón no terminó");
    }

    /** Pulsa un boton que muestra un mensaje modal; lo cierra y devuelve su texto. */
    static String pulsarConMensaje(JFrame v, String texto) throws Exception {
        CountDownLatch fin = lanzar(v, texto);
        // The dialog is closed before waiting, because the latch counts down only when the click
        // returns, which is after the dialog closes.
        String mensaje = cerrarMensaje();
        esperar(fin);
        return mensaje;
    }

    static String cerrarMensaje() throws Exception {
        JDialog d = dialogoCon(JOptionPane.class);
        // String.valueOf also accepts a message that is not a String.
        String mensaje = String.valueOf(buscar(d, JOptionPane.class).getMessage());
        edt(d::dispose);
        return mensaje;
    }

    /** Exporta por el dialogo de guardar, eligiendo el archivo dado, y devuelve sus bytes. */
    static byte[] exportar(JFrame v, File archivo) throws Exception {
        CountDownLatch fin = lanzar(v, "Exportar datos");
        JFileChooser fc = buscar(dialogoCon(JFileChooser.class), JFileChooser.class);
        edt(() -> {
            fc.setSelectedFile(archivo);
            fc.approveSelection();
        });
        String mensaje = cerrarMensaje();
        esperar(fin);
        // Any other message fails the test with that message as its text.
        if (!mensaje.startsWith("Se generó el archivo")) throw new AssertionError(mensaje);
        return Files.readAllBytes(archivo.toPath());
    }

    /** Lineas como las escribe la exportacion: un byte por caracter y "\r\n" tras cada una. */
    static byte[] lineas(String... lineas) {
        StringBuilder sb = new StringBuilder();
        for (String l : lineas) sb.append(l).append("\r\n");
        // Example: lineas("ab") gives 4 bytes, 61 62 0D 0A; characters such as ñ take one byte in
        // ISO-8859-1.
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Texto completado con blancos a la derecha hasta el ancho dado. */
    static String ancho(String texto, int ancho) {
        // Example: ancho("P-7", 10) is "P-7" plus 7 blanks; longer text is not cut.
        return String.format("%-" + ancho + "s", texto);
    }

    static JDialog dialogoCon(Class<? extends Component> clase) throws Exception {
        // Polls up to 200 times 50 ms, about 10 s, and returns the first showing dialog that
        // contains the class.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && buscar(w, clase) != null) return (JDialog) w;
            Thread.sleep(50);
        }
        throw new AssertionError("No apareció el diálogo con " + clase.getSimpleName());
    }

    static <T extends Component> T buscar(Container c, Class<T> clase) {
        return buscar(c, clase, t -> true);
    }

    /** Primer componente de la clase dada que cumple la condicion, recorriendo todo el arbol. */
    static <T extends Component> T buscar(Container c, Class<T> clase, Predicate<T> cumple) {
        // Depth-first, checking each component before its children, so the first match in that
        // order wins.
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h) && cumple.test(clase.cast(h))) return clase.cast(h);
            if (h instanceof Container) {
                T t = buscar((Container) h, clase, cumple);
                if (t != null) return t;
            }
        }
        return null;
    }
}
