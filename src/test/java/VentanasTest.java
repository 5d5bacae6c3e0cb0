/*
 * Opens each data-entry window from the main menu and drives it through Gui as a user would,
 * checking the table's row count and the exact bytes of the exported file. Every per-window test
 * follows the same order: two valid rows, one rejected input with its message asserted, then
 * selecting and deleting the first row. Last comes the export of the remaining row, which also
 * empties the table. Expected lines are built with Gui.ancho and Gui.lineas, so each field sits at
 * a fixed width and the file is one byte per character with a CRLF after each line.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ciap.Gui.Alimentacion.CambioCategoriaAli;
import ciap.Gui.Alimentacion.ConsumoAlimento;
import ciap.Gui.Alimentacion.EntradasSalidasAli;
import ciap.Gui.Alimentacion.InsumosAlimentacion;
import ciap.Gui.Otros.OtrosInsumos;
import ciap.Gui.Productivo.CambioCategoria;
import ciap.Gui.Productivo.EntradasSalidas;
import ciap.Gui.Productivo.Mortandad;
import ciap.Gui.Reproductivo.AltasReproductores;
import ciap.Gui.Reproductivo.ControlPrenez;
import ciap.Gui.Reproductivo.Destetes;
import ciap.Gui.Reproductivo.Nacimientos;
import ciap.Gui.Reproductivo.Servicios;

/**
 * Cada ventana abierta desde el menu de Main: agrega dos filas, rechaza un error con su mensaje,
 * borra la fila seleccionada y exporta la que queda con los anchos fijos de su codigo.
 */
class VentanasTest {

    /**
     * JUnit gives each test a fresh directory, so export files never collide between tests or
     * runs.
     */
    @TempDir
    File carpeta;

    /**
     * Fills only the named fields and clicks Agregar registro; any field not named keeps whatever
     * it held before.
     */
    private static void agregar(JFrame v, String... pares) throws Exception {
        Gui.llenar(v, pares);
        Gui.pulsar(v, "Agregar registro");
    }

    /**
     * Fills the fields like agregar, but here the click raises a modal message, which is closed
     * and its text returned. Only the named fields change, so the rest still hold the previous
     * row's values and each call isolates one bad field.
     */
    private static String rechazar(JFrame v, String... pares) throws Exception {
        Gui.llenar(v, pares);
        return Gui.pulsarConMensaje(v, "Agregar registro");
    }

    /** Borra la primera fila seleccionandola y exporta la otra; la tabla queda vacia. */
    private byte[] borrarPrimeraYExportar(JFrame v) throws Exception {
        // The first JTable found in the content tree is taken as the window's data table.
        JTable tabla = Gui.buscar(v.getContentPane(), JTable.class);
        // Exactly two rows shows that the rejected input before this call added nothing.
        assertEquals(2, tabla.getRowCount());
        // The selection is set on the event thread because Eliminar registro deletes the selected
        // row.
        Gui.edt(() -> tabla.setRowSelectionInterval(0, 0));
        Gui.pulsar(v, "Eliminar registro");
        assertEquals(1, tabla.getRowCount());
        byte[] archivo = Gui.exportar(v, new File(carpeta, "export.txt"));
        // A successful export leaves the table with no rows.
        assertEquals(0, tabla.getRowCount());
        return archivo;
    }

    @Test
    void altasReproductores() throws Exception {
        JFrame v = Gui.abrir("Alta de reproductores", AltasReproductores.class);
        agregar(v, "Fecha", "05/11/2010", "TipoReprod", "Madre", "Codigo", "M-101", "Edad", "18",
                "Origen", "Propio", "Observacion", "Primera");
        agregar(v, "Fecha", "20/12/2010", "TipoReprod", "Padrillo", "Codigo", "P-7", "Edad", "24",
                "Origen", "Cabaña Sur", "Observacion", "Compra");
        // An empty code is refused even though the date is valid.
        assertEquals("Debe ingresar el código del reproductor", rechazar(v, "Fecha", "01/01/2011", "Codigo", ""));
        // Only the second row survives. Its line holds the date in its 10 characters, then type in
        // 8, code in 10, age in 6, and origin and observation in 100 each. With ISO-8859-1 the ñ
        // in Cabaña counts as one byte, so that field is exactly 100 bytes.
        assertArrayEquals(Gui.lineas("20/12/2010" + Gui.ancho("Padrillo", 8) + Gui.ancho("P-7", 10)
                + Gui.ancho("24", 6) + Gui.ancho("Cabaña Sur", 100) + Gui.ancho("Compra", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void servicios() throws Exception {
        JFrame v = Gui.abrir("Servicios", Servicios.class);
        agregar(v, "Fecha", "10/03/2011", "Madre", "M-101", "Padrillo1", "P-7", "Padrillo2", "P-8",
                "Padrillo3", "P-9", "TipoServicio", "Natural grupal", "Observacion", "Uno");
        // This row leaves Padrillo2 and Padrillo3 empty; the export below writes each of them as 0
        // padded to 10.
        agregar(v, "Fecha", "11/03/2011", "Madre", "M-102", "Padrillo1", "P-7", "Padrillo2", "",
                "Padrillo3", "", "TipoServicio", "Inseminación", "Observacion", "Dosis doble");
        // Only Padrillo1 is emptied here; the other fields keep the second row's values.
        assertEquals("Debe ingresar el código del padrillo 1",
                rechazar(v, "Fecha", "12/03/2011", "Madre", "M-103", "Padrillo1", ""));
        assertArrayEquals(Gui.lineas("11/03/2011" + Gui.ancho("M-102", 10) + Gui.ancho("P-7", 10)
                + Gui.ancho("0", 10) + Gui.ancho("0", 10) + Gui.ancho("Inseminación", 18)
                + Gui.ancho("Dosis doble", 100)), borrarPrimeraYExportar(v));
    }

    @Test
    void controlPrenez() throws Exception {
        JFrame v = Gui.abrir("Control de preñez", ControlPrenez.class);
        agregar(v, "Fecha", "01/04/2011", "Madre", "M-101", "Observacion", "Vacía");
        agregar(v, "Fecha", "02/04/2011", "Madre", "M-104", "Observacion", "Repetir servicio");
        assertEquals("Debe ingresar el código de la madre", rechazar(v, "Fecha", "03/04/2011", "Madre", ""));
        // The line holds the date, then the mother code in 10 and the observation in 100.
        assertArrayEquals(Gui.lineas("02/04/2011" + Gui.ancho("M-104", 10) + Gui.ancho("Repetir servicio", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void nacimientos() throws Exception {
        JFrame v = Gui.abrir("Partos y nacimientos", Nacimientos.class);
        agregar(v, "Fecha", "15/05/2011", "Madre", "M-101", "NacV", "10", "NacM", "1", "NacT", "11",
                "TipoParidera", "Jaula", "Observacion", "Normal");
        // NacM is empty and exports as 0, while NacT is filled in but does not appear in the
        // exported line.
        agregar(v, "Fecha", "16/05/2011", "Madre", "M-105", "NacV", "12", "NacM", "", "NacT", "12",
                "TipoParidera", "Convencional", "Observacion", "Asistido");
        // 31/02 is refused because February never has 31 days.
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "31/02/2011", "Madre", "M-106"));
        assertArrayEquals(Gui.lineas("16/05/2011" + Gui.ancho("M-105", 10) + Gui.ancho("12", 6)
                + Gui.ancho("0", 6) + Gui.ancho("Convencional", 100) + Gui.ancho("Asistido", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void destetes() throws Exception {
        JFrame v = Gui.abrir("Destetes", Destetes.class);
        agregar(v, "Fecha", "05/06/2011", "Madre", "M-101", "LecA", "1", "LecR", "0", "LecD", "11",
                "Peso", "7", "Observacion", "Bien");
        // The empty LecA exports as 0, and the weight keeps its decimal point: 6.5 padded to 6.
        agregar(v, "Fecha", "06/06/2011", "Madre", "M-105", "LecA", "", "LecR", "2", "LecD", "10",
                "Peso", "6.5", "Observacion", "Dos flacos");
        assertEquals("Debe ingresar el código de la madre", rechazar(v, "Fecha", "07/06/2011", "Madre", ""));
        assertArrayEquals(Gui.lineas("06/06/2011" + Gui.ancho("M-105", 10) + Gui.ancho("0", 6)
                + Gui.ancho("2", 6) + Gui.ancho("10", 6) + Gui.ancho("6.5", 6) + Gui.ancho("Dos flacos", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void entradasSalidas() throws Exception {
        JFrame v = Gui.abrir("Entradas y salidas", EntradasSalidas.class);
        agregar(v, "Fecha", "01/07/2011", "TipoMovimiento", "Venta", "Categoria", "Terminación 2",
                "Cantidad", "40", "Kilos", "4400", "Valor", "50000", "PorcM", "52", "Origen", "Frigorífico",
                "Observacion", "Camión 1");
        agregar(v, "Fecha", "02/07/2011", "TipoMovimiento", "Compra", "Categoria", "Recría 1",
                "Cantidad", "25", "Kilos", "", "Valor", "150000", "PorcM", "", "Origen", "Feria",
                "Observacion", "Lote 3");
        // April has 30 days, so 31/04/2011 is refused.
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "31/04/2011"));
        // Combo values are written as short codes: Compra as Comp in 4 and Recría 1 as 9 in 2. The
        // empty Kilos and PorcM fields become 0.
        assertArrayEquals(Gui.lineas("02/07/2011" + Gui.ancho("Comp", 4) + Gui.ancho("9", 2)
                + Gui.ancho("25", 6) + Gui.ancho("0", 10) + Gui.ancho("150000", 10) + Gui.ancho("0", 4)
                + Gui.ancho("Feria", 100) + Gui.ancho("Lote 3", 100)), borrarPrimeraYExportar(v));
    }

    @Test
    void mortandad() throws Exception {
        JFrame v = Gui.abrir("Mortandad", Mortandad.class);
        agregar(v, "Fecha", "03/08/2011", "Categoria", "Lech parideras", "Cantidad", "2",
                "Causa", "Aplastamiento", "Agente", "Empleado", "Observacion", "Sala 2");
        agregar(v, "Fecha", "04/08/2011", "Categoria", "Terminación 2", "Cantidad", "",
                "Causa", "Muerte Súbita", "Agente", "Médico Veterinario", "Observacion", "Necropsia");
        // 2011 is not a leap year, so 29/02/2011 is refused.
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "29/02/2011"));
        // Category, cause and agent are written as codes of width 2: Terminación 2 as 12, Muerte
        // Súbita as MS and Médico Veterinario as V. The empty quantity becomes 0.
        assertArrayEquals(Gui.lineas("04/08/2011" + Gui.ancho("12", 2) + Gui.ancho("0", 6)
                + Gui.ancho("MS", 2) + Gui.ancho("V", 2) + Gui.ancho("Necropsia", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void cambioCategoria() throws Exception {
        JFrame v = Gui.abrir("Cambio Categoría", CambioCategoria.class);
        agregar(v, "Fecha", "01/09/2011", "Categoria", "Posdestete", "CategoriaD", "Recría 1",
                "Cantidad", "30", "PesoProm", "25", "Observacion", "Pasaje");
        agregar(v, "Fecha", "02/09/2011", "Categoria", "Hemb lactancia", "CategoriaD", "Hemb seca",
                "Cantidad", "4", "PesoProm", "", "Observacion", "Destete");
        // Day 00 is refused.
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "00/05/2011"));
        // The source and destination categories export as codes 2 and 3 in width 2, and the empty
        // average weight becomes 0.
        assertArrayEquals(Gui.lineas("02/09/2011" + Gui.ancho("2", 2) + Gui.ancho("3", 2)
                + Gui.ancho("4", 6) + Gui.ancho("0", 6) + Gui.ancho("Destete", 100)), borrarPrimeraYExportar(v));
    }

    @Test
    void insumosAlimentacion() throws Exception {
        JFrame v = Gui.abrir("Tipo de insumo", InsumosAlimentacion.class);
        agregar(v, "Insumo", "Pellet", "Observacion", "Bolsa");
        agregar(v, "Insumo", "Maíz molido", "Observacion", "Grano");
        // A blank insumo is refused. This window has no date field, so its line starts with the
        // name in 20.
        assertEquals("Ingrese un insumo", rechazar(v, "Insumo", "", "Observacion", "Sin nombre"));
        assertArrayEquals(Gui.lineas(Gui.ancho("Maíz molido", 20) + Gui.ancho("Grano", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void consumoAlimento() throws Exception {
        JFrame v = Gui.abrir("Consumo", ConsumoAlimento.class);
        agregar(v, "Fecha", "10/10/2011", "Insumo", "Pellet", "Categoria", "Padrillos", "KilosTot", "90",
                "ValorTotal", "3", "Observacion", "Semana 1");
        agregar(v, "Fecha", "11/10/2011", "Insumo", "Núcleo", "Categoria", "Posdestete", "KilosTot", "350",
                "ValorTotal", "", "Observacion", "Semana 2");
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "31/06/2011"));
        // Posdestete is written as 8 in width 2, followed by a single C. Between the value and the
        // observation sits a fully blank field of 100 characters.
        assertArrayEquals(Gui.lineas("11/10/2011" + Gui.ancho("Núcleo", 100) + Gui.ancho("8", 2) + "C"
                + Gui.ancho("350", 6) + Gui.ancho("0", 6) + Gui.ancho("", 100) + Gui.ancho("Semana 2", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void entradasSalidasAli() throws Exception {
        JFrame v = Gui.abrir("Entradas y salidas del depósito", EntradasSalidasAli.class);
        agregar(v, "Fecha", "01/11/2011", "Insumo", "Maíz", "Movimiento", "Entrada", "KilosTot", "5000",
                "ValorTotal", "1", "Origen", "Acopio", "Observacion", "Cosecha");
        agregar(v, "Fecha", "02/11/2011", "Insumo", "Soja", "Movimiento", "Otras salidas", "KilosTot", "1200",
                "ValorTotal", "2", "Origen", "Depósito 2", "Observacion", "Traslado");
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "32/01/2011"));
        // After the insumo in 100 come the literal 0 and a blank, then S for Otras salidas, then
        // kilos and value in 6 each.
        assertArrayEquals(Gui.lineas("02/11/2011" + Gui.ancho("Soja", 100) + "0 " + "S" + Gui.ancho("1200", 6)
                + Gui.ancho("2", 6) + Gui.ancho("Depósito 2", 100) + Gui.ancho("Traslado", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void cambioCategoriaAli() throws Exception {
        JFrame v = Gui.abrir("Cambios de categoría de alimentos", CambioCategoriaAli.class);
        agregar(v, "Fecha", "05/12/2011", "InsumoOrigen", "Preiniciador", "InsumoDestino", "Iniciador",
                "KilosTotales", "300", "Observacion", "Sobrante");
        agregar(v, "Fecha", "06/12/2011", "InsumoOrigen", "Iniciador", "InsumoDestino", "Recría",
                "KilosTotales", "", "Observacion", "Vencido");
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "31/11/2011"));
        // Here the observation takes 255 characters instead of 100, and the empty KilosTotales
        // becomes 0 in 10.
        assertArrayEquals(Gui.lineas("06/12/2011" + Gui.ancho("Iniciador", 100) + Gui.ancho("Recría", 100)
                + Gui.ancho("0", 10) + Gui.ancho("Vencido", 255)), borrarPrimeraYExportar(v));
    }

    @Test
    void otrosInsumos() throws Exception {
        JFrame v = Gui.abrir("Otros Insumos", OtrosInsumos.class);
        agregar(v, "Fecha", "01/12/2011", "Insumo", "Vacuna", "Rubro", "Sanidad", "Cantidad", "100",
                "ValorTotal", "900", "Origen", "Veterinaria", "Observacion", "Aftosa");
        agregar(v, "Fecha", "02/12/2011", "Insumo", "Gasoil", "Rubro", "Energía", "Cantidad", "200",
                "ValorTotal", "", "Origen", "Estación", "Observacion", "Generador");
        assertEquals("Fecha incorrecta", rechazar(v, "Fecha", "31/09/2011"));
        // In this window the insumo is 20 wide and the rubro 19.
        assertArrayEquals(Gui.lineas("02/12/2011" + Gui.ancho("Gasoil", 20) + Gui.ancho("Energía", 19)
                + Gui.ancho("200", 6) + Gui.ancho("0", 6) + Gui.ancho("Estación", 100) + Gui.ancho("Generador", 100)),
                borrarPrimeraYExportar(v));
    }

    @Test
    void exportarSobreUnArchivoMasLargoDejaSoloLasLineasNuevas() throws Exception {
        JFrame v = Gui.abrir("Tipo de insumo", InsumosAlimentacion.class);
        // The same file is used for both exports, so the second export writes over what the first
        // one left.
        File archivo = new File(carpeta, "semana.txt");
        agregar(v, "Insumo", "Pellet", "Observacion", "Uno");
        agregar(v, "Insumo", "Afrechillo", "Observacion", "Dos");
        // The first export writes two lines and empties the table.
        Gui.exportar(v, archivo);
        agregar(v, "Insumo", "Sal", "Observacion", "Tres");
        // Only Sal is left in the table, and the file holds just its one line. The earlier, longer
        // content was replaced rather than kept or appended to.
        assertArrayEquals(Gui.lineas(Gui.ancho("Sal", 20) + Gui.ancho("Tres", 100)), Gui.exportar(v, archivo));
    }

    @Test
    void sinDatosSinSeleccionYGuardadoCancelado() throws Exception {
        JFrame v = Gui.abrir("Control de preñez", ControlPrenez.class);
        JTable tabla = Gui.buscar(v.getContentPane(), JTable.class);
        // With an empty table, Exportar datos shows a message and opens no file dialog.
        assertEquals("No hay datos para exportar", Gui.pulsarConMensaje(v, "Exportar datos"));
        agregar(v, "Fecha", "01/04/2011", "Madre", "M-101", "Observacion", "");
        // With a row present but none selected, the delete is refused and the row stays.
        assertEquals("Debe seleccionar una fila para borrarla de la tabla", Gui.pulsarConMensaje(v, "Eliminar registro"));
        assertEquals(1, tabla.getRowCount());

        File archivo = new File(carpeta, "cancelado.txt");
        // lanzar clicks without waiting for the click to end, because the modal save dialog keeps
        // the click running until the dialog closes.
        CountDownLatch fin = Gui.lanzar(v, "Exportar datos");
        JFileChooser fc = Gui.buscar(Gui.dialogoCon(JFileChooser.class), JFileChooser.class);
        Gui.edt(() -> {
            fc.setSelectedFile(archivo);
            // Cancelling instead of approving makes the window ask for a path in a modal message.
            fc.cancelSelection();
        });
        assertEquals("Indique la ruta donde almacenara el archivo", Gui.cerrarMensaje());
        Gui.esperar(fin);
        assertEquals(1, tabla.getRowCount());
        // A cancelled save writes no file and keeps the row.
        assertFalse(archivo.exists());
        Gui.edt(() -> tabla.setRowSelectionInterval(0, 0));
        // Deleting the last row leaves the table empty, the same end state the export tests reach.
        Gui.pulsar(v, "Eliminar registro");
    }
}
