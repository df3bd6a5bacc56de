// Stand-in for Minecraft's NativeImage, holding the decoded image (see README).
package net.minecraft;

import java.awt.image.BufferedImage;

public record class_1011(BufferedImage image) {
}
