// Stand-in for Minecraft's PlayerSkinTexture (see README); its load is a placeholder that the mod overwrites.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import javax.imageio.ImageIO;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class class_1046 extends class_1049 {
    private static final Logger field_5212 = LogManager.getLogger();
    private final File field_5210;
    private final String field_5214;
    private final boolean field_20842;
    private final Runnable field_20843;
    private CompletableFuture<?> field_20844;
    private boolean field_5215;
    public class_1011 image;

    public class_1046(File cacheFile, String url, class_2960 fallbackSkin, boolean convertLegacy, Runnable loadedCallback) {
        super(fallbackSkin);
        field_5210 = cacheFile;
        field_5214 = url;
        field_20842 = convertLegacy;
        field_20843 = loadedCallback;
    }

    public void method_4625(class_3300 manager) throws IOException {
        super.method_4625(manager);
    }

    /**
     * The legacy-conversion flag is never used here, while the game's version converts old-format
     * skins when it is set.
     */
    private class_1011 method_22795(InputStream stream) {
        try (stream) {
            BufferedImage read = ImageIO.read(stream);
            return read == null ? null : new class_1011(read);
        } catch (IOException e) {
            field_5212.warn("Error while loading the skin texture", e);
            return null;
        }
    }

    private void method_4534(class_1011 image) {
        this.image = image;
        field_20843.run();
    }
}
