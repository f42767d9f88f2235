// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        // Cooldowns never count down here.
        cooldowns.put(stack.getItem(), ticks);
    }

    public int getCooldownTicks(Item item) {
        return cooldowns.getOrDefault(item, 0);
    }
}
