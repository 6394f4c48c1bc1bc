/*
 * Registers the Omni Clicker item when the mod initializer runs and lists it in a creative tab.
 * onInitialize builds a registry key from MOD_ID and the path "nordedor", passes registerItem a
 * factory and base settings, and stores the returned instance in OmniClicker_ITEM. It then
 * registers the tab listener that reads that field. OmniClickerItem uses the OmniClickerOwnable
 * interface when it spawns pasted mobs.
 */
package nordedor;

import java.util.UUID;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import nordedor.item.OmniClickerItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OmniClicker implements ModInitializer {
    /**
     * Namespace of the item's identifier, and also the logger name.
     */
    public static final String MOD_ID = "omni-clicker-ebzdz4nm";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Declare the Omni Clicker item instance
    public static class_1792 OmniClicker_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Omni Clicker Mod!");

        // Register the Omni Clicker item
        class_2960 itemId = class_2960.method_60655(MOD_ID, "nordedor");
        class_5321<class_1792> itemKey = class_5321.method_29179(
                class_7924.field_41197,
                itemId
        );

        // OmniClicker_ITEM stays null until this assignment, and the creative tab listener below
        // reads it when its event fires.
        OmniClicker_ITEM = registerItem(
                itemKey,
                settings -> new OmniClickerItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Add to appropriate creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> {
                    entries.method_45421(OmniClicker_ITEM);
                });
    }

    /**
     * Register the item with the correct registry key
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings) {
        // Set the item ID in the settings first
        class_1792.class_1793 idSettings = settings.method_63686(key);
        // The factory gets settings that already carry the key, so the item is built with it
        // before method_39197 registers it in class_7923.field_41178 and hands it back.
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    /**
     * Interface for entities that can have an owner
     */
    public interface OmniClickerOwnable {
        /**
         * OmniClickerItem.pasteMob calls this with the player's method_5667 value on spawned
         * entities that implement the interface.
         */
        void omniClicker$setOwner(UUID owner);
        UUID omniClicker$getOwner();
    }
}
