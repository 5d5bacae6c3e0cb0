/*
 * Each test calls one Varios method on fixed inputs and asserts the exact string or number it
 * returns. Two of the calls run inside a preemptive timeout, so a call that never returns fails
 * after five seconds instead of stalling the run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

import ciap.Util.Varios;

/** Utilidades de ciap.Util.Varios: textos a HTML, fechas y blancos. */
class VariosTest {

    private final Varios varios = new Varios();

    @Test
    void toHtmlConAmpersandTermina() {
        assertEquals("a &amp; b &lt;c&gt;",
                assertTimeoutPreemptively(Duration.ofSeconds(5), () -> varios.toHtml("a & b <c>")));
    }

    @Test
    void diferenciaConLaPrimeraFechaEnUnMesAnteriorDelMismoAnioDaCero() {
        // DiferenciaFechas takes the later date first. Here the first date lies a month before the
        // second, and the asserted result is 0, not a negative count.
        assertEquals(0, (int) assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> varios.DiferenciaFechas("05/02/2011", "10/03/2011")));
    }

    @Test
    void febreroDeUnAnioBisiestoTiene29Dias() {
        // Counting five days from 25 Feb in 2024 gives 26, 27, 28 and 29 Feb, then 1 Mar. In 2023
        // there is no 29th, so the count lands on 2 Mar.
        assertEquals("01/03/2024", varios.ProximaFecha("25", "02", "2024", "5"));
        assertEquals("02/03/2023", varios.ProximaFecha("25", "02", "2023", "5"));
        // Going fifteen days back from 10 Mar 2024, ten days reach 29 Feb and five more reach 24
        // Feb.
        assertEquals("24/02/2024", varios.AnteriorFecha("10", "03", "2024", "15"));
        // February 2024 has 29 days, so the same day one month apart gives 29.
        assertEquals(29, varios.DiferenciaFechas("10/03/2024", "10/02/2024"));
        // Going one year back from 10 Mar 2024 passes 29 Feb 2024, giving 366 rather than 365.
        assertEquals(366, varios.DiferenciaFechas("10/03/2024", "10/03/2023"));
    }

    @Test
    void selectFechaMarcaUnAnioPosteriorA2020() {
        assertTrue(varios.selectFecha("dia", "mes", "anio", "15", "06", "2024")
                .contains("<option selected value=2024>"));
    }

    @Test
    void eliminarBlancosFinalesDejaVaciaUnaCadenaDeBlancos() {
        assertEquals("", varios.EliminarBlancosFinales("   "));
        // Only the trailing blanks are removed; the leading ones stay.
        assertEquals("  abc", varios.EliminarBlancosFinales("  abc  "));
    }
}
