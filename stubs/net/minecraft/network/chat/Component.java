// Stand-in for Minecraft 1.20.1: a text, literal or by translation key, with one colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    public final String text;
    public final boolean translatable;
    public ChatFormatting style;

    Component(String text, boolean translatable, ChatFormatting style) {
        this.text = text;
        this.translatable = translatable;
        this.style = style;
    }

    /** translatable */
    public static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true, null);
    }

    /** literal */
    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false, null);
    }

    /** copy */
    public MutableComponent m_6881_() {
        return new MutableComponent(text, translatable, style);
    }
}
