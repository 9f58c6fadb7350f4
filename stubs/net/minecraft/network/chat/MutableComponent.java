// Stand-in for Minecraft 1.20.1: a text whose colour can be set.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    MutableComponent(String text, boolean translatable, ChatFormatting style) {
        super(text, translatable, style);
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }
}
