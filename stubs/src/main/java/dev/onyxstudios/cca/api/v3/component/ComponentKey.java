// Stand-in for the component library's ComponentKey (see README): each player's component is made once.
package dev.onyxstudios.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import net.minecraft.class_1657;

public final class ComponentKey<C extends Component> {
    Function<class_1657, ? extends C> playerFactory;
    private final Map<Object, C> components = new WeakHashMap<>();

    ComponentKey() {
    }

    public synchronized C get(Object provider) {
        ComponentRegistry.initialize();
        return components.computeIfAbsent(provider, player -> playerFactory.apply((class_1657) player));
    }
}
