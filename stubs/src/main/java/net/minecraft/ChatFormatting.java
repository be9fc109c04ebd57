// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only seven formats, where Minecraft's also has RED, ITALIC and more.
     */
    AQUA, BOLD, DARK_GRAY, GOLD, GRAY, GREEN, WHITE
}
