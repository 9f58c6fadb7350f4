// Stand-in for Minecraft 1.20.1: a creative tab with its title, icon and contents.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public final Component title;
    public final Supplier<ItemStack> icon;
    public final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.displayItems = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }

    public static class Builder {
        /**
         * Unset parts stay null here, while Minecraft's builder starts with an empty title, an
         * empty icon and no contents.
         */
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        /** title */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
