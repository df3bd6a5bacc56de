/*
 * Tests the skin switcher through class_1046, the skin texture that LoadExample drives. start
 * writes a config with two addresses: one maps to a 64x64 PNG on disk and one to gone.png, which
 * is never written. It also serves 64x32 PNGs from a local HTTP server, and all of this happens
 * before class_310.method_1551() runs. Loaded heights tell the sources apart: 64 means the listed
 * local file, and 32 means a download or its cache.
 */
package dev.ixdebex.jack.skin_switcher;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import dev.ixdebex.jack.skin_switcher.client.SkinSwitcherClient;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs in target/, the run directory, where it makes the config and the images.
 */
class SkinOverrideTest {
    private static final Path SKINS = Path.of("test-skins").toAbsolutePath();
    /**
     * Static and shared by all tests, so a test compares against its own starting count rather
     * than zero.
     */
    private static final AtomicInteger requests = new AtomicInteger();
    private static String served;

    @BeforeAll
    static void start() throws IOException {
        Files.createDirectories(SKINS);
        Files.createDirectories(Path.of("config"));
        Files.write(SKINS.resolve("local.png"), png(64));
        Files.writeString(Path.of("config", "skin_switcher.txt"),
                "http://skins.test/listed " + SKINS.resolve("local.png") + "\nhttp://skins.test/gone " + SKINS.resolve("gone.png"));
        // Port 0 lets the system pick a free port, and served is then built from the bound one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = exchange.getRequestURI().getPath().equals("/skin.png") ? png(32) : new byte[0];
            // Any path but /skin.png gets a 404 with length -1, which sends no body.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        served = "http://127.0.0.1:" + server.getAddress().getPort();
        class_310.method_1551();
    }

    private static byte[] png(int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    private static File cache(String name) throws IOException {
        // Deleting first makes each load start without a cached file, so whether a download writes
        // one can be checked.
        Files.deleteIfExists(SKINS.resolve(name));
        return SKINS.resolve(name).toFile();
    }

    @Test
    void clientStartReadsTheListedSkins() {
        assertEquals(List.of("http://skins.test/listed", "http://skins.test/gone"), SkinSwitcherClient.skins);
        assertEquals(List.of(SKINS.resolve("local.png").toString(), SKINS.resolve("gone.png").toString()), SkinSwitcherClient.filePaths);
    }

    @Test
    void listedAddressLoadsItsLocalFile() throws Exception {
        File cache = cache("listed-cache.png");
        assertEquals(64, LoadExample.load("http://skins.test/listed", cache).image().getHeight());
        // A listed address reads its local file, 64 high, and writes no cache; gone.png never
        // exists, so that load gives null.
        assertFalse(cache.exists());
        assertNull(LoadExample.load("http://skins.test/gone", cache("gone-cache.png")));
    }

    @Test
    void otherAddressesDownloadIntoTheCache() throws Exception {
        File cache = cache("served-cache.png"), missing = cache("missing-cache.png");
        int before = requests.get();
        assertEquals(32, LoadExample.load(served + "/skin.png", cache).image().getHeight());
        assertEquals(32, ImageIO.read(cache).getHeight());
        // The second /skin.png load is read from the cache file, so only the first fetch and the
        // /missing.png fetch reach the server: two requests.
        assertEquals(32, LoadExample.load(served + "/skin.png", cache).image().getHeight());
        assertNull(LoadExample.load(served + "/missing.png", missing));
        assertFalse(missing.exists());
        assertEquals(before + 2, requests.get());
    }

    @Test
    void fallbackLoadsOnce() throws IOException {
        AtomicInteger fallbacks = new AtomicInteger();
        class_1046 texture = new class_1046(cache("once-cache.png"), "http://skins.test/listed", new class_2960("minecraft:steve"), true, () -> {});
        for (int i = 0; i < 3; i++) {
            // method_4625 is called three times on one texture, but the function passed in runs
            // only once.
            texture.method_4625(id -> {
                fallbacks.incrementAndGet();
                return InputStream.nullInputStream();
            });
        }
        assertEquals(1, fallbacks.get());
    }
}
