// Stand-in for Minecraft's WorldAccess (see README).
package net.minecraft;

public interface class_1936 extends class_1922 {
    boolean method_8608();

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_1951<class_3611> method_8405();
}
