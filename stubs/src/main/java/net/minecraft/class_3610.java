// Stand-in for Minecraft's FluidState (see README).
package net.minecraft;

import java.util.Set;

public record class_3610(class_3611 fluid) {
    public class_3611 method_15772() {
        return fluid;
    }

    public boolean method_15767(Set<class_3611> tag) {
        return tag.contains(fluid);
    }
}
