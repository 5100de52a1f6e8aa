/*
 * Runs Main end to end on two typed commands, /myhorse and /nosuchcommand, captures everything it
 * prints, and checks three things: the list of loaded mods, the answer to the first command and
 * the error for the second. The console streams are put back in finally, so they are restored even
 * when main throws.
 */
package example;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class MainTest {
    @Test
    void eachTypedLineIsRunAsThePlayersCommandAndTheAnswerPrinted() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream("/myhorse\n/nosuchcommand\n".getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        assertTrue(text.contains("WomAlt, Celepic, EpicGoop, Fight_more]"), text);
        // The newlines on both sides make this match a whole printed line, not part of a longer
        // one.
        assertTrue(text.contains("\n§a你的初始坐骑已送达！\n"), text);
        assertTrue(text.contains("\nUnknown command at position 0: <--[HERE]\n"), text);
    }
}
