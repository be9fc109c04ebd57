// Stand-in for Minecraft's Component and MutableComponent, merged; plain text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(StringBuilder text) {
    public static Component empty() { return literal(""); }
    public static Component literal(String text) { return new Component(new StringBuilder(text)); }

    public Component append(Component sibling) {
        text.append(sibling.getString());
        return this;
    }

    /**
     * Formats are dropped, where Minecraft keeps them as the text's style.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }
    public String getString() { return text.toString(); }
}
