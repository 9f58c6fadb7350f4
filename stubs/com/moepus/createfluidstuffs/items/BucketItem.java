// Stand-in for Create Fluid Stuffs: its bucket item, as far as the mod's bucket extends it.
package com.moepus.createfluidstuffs.items;

import net.minecraft.world.item.Item;

public class BucketItem extends Item {
    public BucketItem(Properties properties) {
        super(properties);
    }
}
