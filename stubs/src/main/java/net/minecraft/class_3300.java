// Stand-in for Minecraft's ResourceManager: it opens the resource of an identifier (see README).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public interface class_3300 {
    InputStream method_14486(class_2960 id) throws IOException;
}
