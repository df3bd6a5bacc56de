package dev.ixdebex.jack.skin_switcher.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads skin_switcher.txt from the config directory: one line per skin, the texture address, a
 * space, then the path of its PNG. A texture address's index in skins picks its path in filePaths.
 */
public class SkinSwitcherClient implements ClientModInitializer {
	public static final List<String> skins = new ArrayList<>();
	public static final List<String> filePaths = new ArrayList<>();

	@Override
	public void onInitializeClient() {
		Path config = FabricLoader.getInstance().getConfigDir().resolve("skin_switcher.txt");
		if (!Files.exists(config)) {
			return;
		}
		try {
			for (String line : Files.readAllLines(config)) {
				int space = line.indexOf(' ');
				if (space > 0) {
					skins.add(line.substring(0, space));
					filePaths.add(line.substring(space + 1));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
