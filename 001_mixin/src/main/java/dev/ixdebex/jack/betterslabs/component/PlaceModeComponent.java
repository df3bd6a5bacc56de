package dev.ixdebex.jack.betterslabs.component;

import dev.onyxstudios.cca.api.v3.component.Component;

/**
 * The type of {@link Components#MODE_KEY}: a player's slab place mode.
 */
public interface PlaceModeComponent extends Component {
}
