// Stand-in for the component library's EntityComponentFactoryRegistry (see README).
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import java.util.function.Function;
import net.minecraft.class_1657;

/**
 * Only registerForPlayers with a plain Function is declared here; the library's interface also
 * offers registration for other entity classes and uses its own factory types.
 */
public interface EntityComponentFactoryRegistry {
    <C extends Component> void registerForPlayers(ComponentKey<? super C> key, Function<class_1657, C> factory);
}
