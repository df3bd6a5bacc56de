/*
 * Replaces the texture load of class_1046 so that a name listed in SkinSwitcherClient.skins is
 * read from its paired local file instead of fetched over HTTP. The method first queues the
 * superclass load on the class_310.method_1551() executor. Then, if no fetch is pending, it tries
 * the cache file field_5210, and otherwise starts a job on the class_156.method_18349() executor.
 * That job opens the local file or the HTTP response, optionally copies it into the cache file,
 * and passes the stream back to the class_310 executor, where method_22795 decodes it and
 * method_4534 applies it.
 */
package dev.ixdebex.jack.skin_switcher.mixin;

import dev.ixdebex.jack.skin_switcher.client.SkinSwitcherClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1011;
import net.minecraft.class_1046;
import net.minecraft.class_1049;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1046.class)
public abstract class SkinOverride extends class_1049 {
    @Shadow @Final private static Logger field_5212;
    @Shadow @Final @Mutable private File field_5210;
    @Shadow @Final @Mutable private String field_5214;
    @Shadow @Final private boolean field_20842;
    @Shadow @Final private Runnable field_20843;
    @Shadow private CompletableFuture<?> field_20844;
    @Shadow private boolean field_5215;

    @Shadow
    private class_1011 method_22795(InputStream stream) {
        return null;
    }

    @Shadow
    private void method_4534(class_1011 image) {}

    public SkinOverride(class_2960 location) {
        super(location);
    }

    @Overwrite
    public void method_4625(class_3300 manager) throws IOException {
        boolean isLocal = false;

        // a known skin name is swapped for its local file path and the cache file is dropped
        if(SkinSwitcherClient.skins.contains(field_5214)) {
            // The lookup assumes skins and filePaths are parallel lists: the name at index i of
            // skins pairs with the path at index i of filePaths.
            this.field_5214 = SkinSwitcherClient.filePaths.get(
                    SkinSwitcherClient.skins.indexOf(field_5214));
            // With no cache file the cache read below is skipped, so a local skin always reaches
            // the async file branch.
            this.field_5210 = null;

            isLocal = true;
        }

        // Each queued lambda tests field_5215, so only the first runs the superclass load and
        // later calls skip it.
        class_310.method_1551().execute(() -> {
            if (!this.field_5215) {
                try {
                    super.method_4625(manager);
                } catch (IOException e) {
                    field_5212.warn("Failed to load texture: {} : {}", this.field_5224, e);
                }

                this.field_5215 = true;
            }

        });
        // A non-null field_20844 means a fetch has already started, so repeat calls do nothing
        // further.
        if (this.field_20844 == null) {
            class_1011 cachedImage;
            if (this.field_5210 != null && this.field_5210.isFile()) {
                field_5212.debug("Loading http texture from local cache ({})", this.field_5210);
                FileInputStream fileInputStream = new FileInputStream(this.field_5210);
                cachedImage = this.method_22795(fileInputStream);
            } else {
                cachedImage = null;
            }

            if (cachedImage != null) {
                this.method_4534(cachedImage);
            } else {

                // Copied into an effectively final local because isLocal is reassigned and so
                // cannot be captured by the lambda.
                boolean finalIsLocal = isLocal;
                this.field_20844 = CompletableFuture.runAsync(() -> {
                    HttpURLConnection httpURLConnection = null;
                    field_5212.debug("Downloading http texture from {} to {}", this.field_5214, this.field_5210);

                    if(finalIsLocal) {
                        try {
                            File path = new File(field_5214);
                            if(!path.exists()) {
                                field_5212.error("the path is null");
                            }
                            InputStream fileStream;

                            // With a cache file, the local file is first copied there and read
                            // back from the copy; otherwise it is read in place.
                            if (this.field_5210 != null) {
                                FileUtils.copyFile(path, this.field_5210);
                                fileStream = new FileInputStream(this.field_5210);
                            } else {
                                fileStream = new FileInputStream(path);
                            }

                            // Decoding and applying run on the class_310 executor, not on the
                            // async worker thread.
                            class_310.method_1551().execute(() -> {
                                class_1011 nativeImage = this.method_22795(fileStream);
                                if (nativeImage != null) {
                                    this.method_4534(nativeImage);
                                }

                            });
                        } catch (Exception e) {
                            field_5212.error("Couldn't download http texture", e);
                        }
                    } else {
                        InputStream inputStream;

                        try {
                            httpURLConnection = (HttpURLConnection) new URL(this.field_5214).openConnection(class_310.method_1551().method_1487());
                            httpURLConnection.setDoInput(true);
                            httpURLConnection.setDoOutput(false);
                            httpURLConnection.connect();
                            // Integer division accepts any 2xx status, e.g. 204 / 100 = 2, while
                            // 304 / 100 = 3 takes no action.
                            if (httpURLConnection.getResponseCode() / 100 == 2) {
                                if (this.field_5210 != null) {
                                    FileUtils.copyInputStreamToFile(httpURLConnection.getInputStream(), this.field_5210);
                                    inputStream = new FileInputStream(this.field_5210);
                                } else {
                                    inputStream = httpURLConnection.getInputStream();
                                }

                                class_310.method_1551().execute(() -> {
                                    class_1011 nativeImage = this.method_22795(inputStream);
                                    if (nativeImage != null) {
                                        this.method_4534(nativeImage);
                                    }

                                });
                            }
                        } catch (Exception e) {
                            field_5212.error("Couldn't download http texture", e);
                        } finally {
                            // Runs on every path, including a non-2xx status or an exception.
                            if (httpURLConnection != null) {
                                httpURLConnection.disconnect();
                            }

                        }
                    }
                }, class_156.method_18349());
            }
        }

    }
}
