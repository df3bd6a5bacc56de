// Stand-in for Minecraft's ResourceTexture (see README).
package net.minecraft;

import java.io.IOException;

public class class_1049 {
    protected final class_2960 field_5224;

    public class_1049(class_2960 location) {
        field_5224 = location;
    }

    /**
     * Only checks that the resource opens. Unlike the game, nothing is read or uploaded.
     */
    public void method_4625(class_3300 manager) throws IOException {
        manager.method_14486(field_5224).close();
    }
}
