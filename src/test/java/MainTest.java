/*
 * Drives the real main window through Gui, which starts the program once and then reuses that
 * frame, so both tests share one window. The first test checks the frame's size, its menu bar and
 * that a menu item opens its window. The second test checks that each help item writes a
 * byte-identical copy of a bundled PDF under temp.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

import ciap.Gui.Reproductivo.Servicios;

class MainTest {

    @Test
    void arrancaConSusMenusYAbreLaVentanaDelItem() throws Exception {
        JFrame principal = Gui.principal();
        assertEquals(600, principal.getWidth());
        assertEquals(273, principal.getHeight());
        JMenuBar barra = principal.getJMenuBar();
        String[] menus = { "Reproductivos", "Productivos", "Alimentación", "Otros", "Ayuda" };
        assertEquals(menus.length, barra.getMenuCount());
        for (int i = 0; i < menus.length; i++) assertEquals(menus[i], barra.getMenu(i).getText());
        // Index 3 is the Otros menu, so its keyboard mnemonic is expected to be the letter O.
        assertEquals('O', barra.getMenu(3).getMnemonic());
        assertTrue(Gui.abrir("Servicios", Servicios.class).isShowing());
    }

    @Test
    void ayudaCopiaLosPdfATemp() throws Exception {
        JFrame principal = Gui.principal();
        String[][] items = { { "Manual", "Ayuda.pdf" }, { "Acerca de los formatos", "Formatos.pdf" } };
        for (String[] item : items) {
            Path copia = Path.of("temp", item[1]);
            // Deleting the old copy first keeps a file left by an earlier run from passing the
            // byte comparison.
            Files.deleteIfExists(copia);
            // The click runs and returns on the event thread before the read below, so the copy
            // must already be written when the click finishes.
            Gui.edt(Gui.item(principal.getJMenuBar(), item[0])::doClick);
            try (InputStream is = Main.class.getResourceAsStream("/Ayuda/" + item[1])) {
                // Compares against the classpath resource, for example /Ayuda/Ayuda.pdf for the
                // Manual item.
                assertArrayEquals(is.readAllBytes(), Files.readAllBytes(copia));
            }
        }
    }
}
