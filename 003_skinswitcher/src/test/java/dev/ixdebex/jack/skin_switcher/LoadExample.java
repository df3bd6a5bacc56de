package dev.ixdebex.jack.skin_switcher;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;

import net.minecraft.*;

/**
 * Loads the skin of the texture address given as the argument as the game does, with a cache file
 * in the run directory, and prints the loaded image's size or that none was loaded. The listed
 * addresses come from config/skin_switcher.txt in the run directory.
 */
public class LoadExample {
    public static void main(String[] args) throws Exception {
        class_310.method_1551();
        class_1011 image = load(args[0], new File("skin-" + Integer.toHexString(args[0].hashCode()) + ".png"));
        System.out.println(image == null ? "no image loaded" : "loaded " + image.image().getWidth() + "x" + image.image().getHeight());
    }

    /**
     * Makes a skin texture for the address, loads it and waits for its loader. Returns the loaded
     * image, or null.
     */
    static class_1011 load(String url, File cacheFile) throws Exception {
        class_1046 texture = new class_1046(cacheFile, url, new class_2960("minecraft:textures/entity/steve.png"), true, () -> {});
        texture.method_4625(id -> InputStream.nullInputStream());
        Field loader = class_1046.class.getDeclaredField("field_20844");
        loader.setAccessible(true);
        if (loader.get(texture) != null) {
            ((CompletableFuture<?>) loader.get(texture)).join();
        }
        return texture.image;
    }
}
