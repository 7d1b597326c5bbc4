/*
 * Runs Arquero's main with the default time zone shifted so local time is in the 20:00 hour,
 * captures standard output, waits for timer threads to end, and checks the opening message appears
 * exactly twice.
 */
package arquero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

public class ArqueroTest {

    @Test
    public void opensPageTwiceAndStopsTimer() throws Exception {
        // A zone where it is now 20:xx, so both 08:00 and 18:00 are past and run at once.
        int n = Math.floorMod(20 - LocalTime.now(ZoneOffset.UTC).getHour(), 24);
        // For example, UTC hour 10 gives n=10 and "GMT+10", while UTC hour 23 gives n=21 and
        // "GMT-3", so offsets stay within -11 to +12.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (n > 12 ? "-" + (24 - n) : "+" + n)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Arquero.main(new String[0]);
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("Timer-")) {
                    // Waits up to 60 seconds for each thread carrying the java.util.Timer default
                    // name prefix; the assertion fails if the timer was never cancelled.
                    t.join(60000);
                    assertFalse(t.isAlive(), "timer not stopped");
                }
            }
        } finally {
            System.setOut(stdout);
        }
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
        // number of occurrences even when output ends with the phrase.
        assertEquals(2, out.toString().split("Opening page at", -1).length - 1, out.toString());
    }
}
