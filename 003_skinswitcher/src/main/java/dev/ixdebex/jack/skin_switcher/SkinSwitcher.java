/*
 * Supplies an empty common initializer, so startup here does nothing.
 */
package dev.ixdebex.jack.skin_switcher;

import net.fabricmc.api.ModInitializer;

public class SkinSwitcher implements ModInitializer {

	@Override
	public void onInitialize() {}
}
