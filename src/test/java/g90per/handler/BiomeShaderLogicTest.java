/*
 * Writes a config, plays scripted biome and height pairs through the stub client, and checks the
 * Iris reload lines and that the unlisted biome p is saved back with an empty shader.
 */
package g90per.handler;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import net.minecraft.class_310;
import org.junit.Test;

public class BiomeShaderLogicTest {

    @Test
    public void switchesOnceSettled() throws Exception {

        Path file = Paths.get("config", "biome_shader.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{switchDelayMs:1700,heightBelow:{height:0,shader:deep},biomes:{d:sand}}");
        // Each pair lasts 20 ticks of 50 ms, about one second.
        System.setIn(new ByteArrayInputStream("p 64 d 64 p 64 d 64 d 64 d 0 d 0 menu 0 p 9".getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        class_310.main(null);
        assertEquals("Iris: off\nIris: sand\nIris: deep\nIris: off\n", out.toString());
        assertTrue(Files.readString(file).contains("\"p\": \"\""));
    }
}
