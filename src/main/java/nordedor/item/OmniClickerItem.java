/*
 * Implements a copy-and-paste tool item whose state lives in a compound stored on the stack under
 * class_9334.field_49628: Mode (0 block, 1 item, 2 mob), Pasting, CopiedData and GlitchChance.
 * Sneak-using cycles the mode, and a plain use turns Pasting off, or turns it on when CopiedData
 * exists. Using it on a block pastes above that block while Pasting is set. Otherwise it copies
 * according to the mode: the block's id, the off-hand stack's id and count, or the type of a
 * nearby living non-player entity. Pasting runs only in a class_3218 world and dispatches on the
 * stored Type, and each paste has a one-in-ten roll for an amplified result.
 */
package nordedor.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import nordedor.OmniClicker;

public class OmniClickerItem extends class_1792 {
    /**
     * Keys in the compound each stack carries; CopiedData holds a nested compound whose own Type
     * key ("Block", "Mob" or "Item") picks the paste routine.
     */
    private static final String MODE_KEY = "Mode";
    private static final String COPIED_DATA_KEY = "CopiedData";
    private static final String PASTING_KEY = "Pasting";
    private static final String GLITCH_CHANCE_KEY = "GlitchChance";

    // Modes
    private static final int MODE_BLOCK = 0;
    /**
     * Mode values run 0..2 and cycleMode wraps them modulo 3; the names array in method_7836
     * follows this order.
     */
    private static final int MODE_ITEM = 1;
    private static final int MODE_MOB = 2;

    public OmniClickerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // True while the stack has Pasting set or a true GlitchChance flag; a missing key counts
        // as false for both.
        return isPasting(stack) || isGlitched(stack);
    }

    @Override
    public class_1799 method_7854() {
        // Writes Mode explicitly even though a missing Mode already reads as MODE_BLOCK in
        // getMode.
        class_1799 stack = new class_1799(this);
        setMode(stack, MODE_BLOCK);
        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Handle mode cycling with shift+right-click
        if (user.method_5715()) {
            // The sneak check comes first, so cycling the mode never flips Pasting. Example: Mode
            // 2 becomes (2 + 1) % 3 = 0, and modeNames[0] is "Block".
            cycleMode(stack);
            // The mode change happens whatever field_9236 is; only the message and sound wait for
            // it to be false.
            if (!world.field_9236) {
                String[] modeNames = {"Block", "Item", "Mob"};
                user.method_7353(class_2561.method_43470("Omni Clicker mode: " + modeNames[getMode(stack)]), true);
                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15015, class_3419.field_15248, 0.5F, 1.0F);
            }
            return class_1269.field_5812;
        }

        // If already pasting, toggle off
        if (isPasting(stack)) {
            // Pasting is checked before CopiedData, so a second use while pasting turns it off
            // instead of re-enabling it.
            setPasting(stack, false);
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Pasting mode disabled"), true);
                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14725, class_3419.field_15248, 0.7F, 1.2F);
            }
            return class_1269.field_5812;
        }

        // Check if we have copied data to paste
        if (hasCopiedData(stack)) {
            // Copying never sets Pasting itself, so after copying the player needs one more plain
            // use to start pasting.
            setPasting(stack, true);
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Pasting mode enabled! Right-click blocks to paste."), true);
                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14793, class_3419.field_15248, 0.7F, 1.0F);
            }
            return class_1269.field_5812;
        }

        // With no sneak, no pasting and nothing copied, the stack is left untouched.
        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        class_2338 pos = context.method_8037();

        // A use without a player does nothing.
        if (player == null) return class_1269.field_5811;

        // If in pasting mode, paste the copied data
        if (isPasting(stack)) {
            // Pasting takes priority over the mode, so no copying happens while it is on; the mode
            // only matters again once pasting is toggled off.
            return pasteAtLocation(world, player, stack, pos.method_10084()); // Paste above the clicked block
        }

        // Otherwise, copy based on current mode
        int mode = getMode(stack);

        // Any Mode value outside 0..2 falls through to field_5811.
        if (mode == MODE_BLOCK) {
            return copyBlock(world, player, stack, pos);
        } else if (mode == MODE_MOB) {
            return copyNearbyMob(world, player, stack, pos);
        } else if (mode == MODE_ITEM) {
            return copyHeldItem(world, player, stack);
        }

        return class_1269.field_5811;
    }

    private class_1269 copyBlock(class_1937 world, class_1657 player, class_1799 stack, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!state.method_26215()) { // Only copy non-air blocks
            class_2487 blockData = new class_2487();
            // Only the block's registry id is stored, so pasteBlock places that block's
            // method_9564 state, not the copied state's properties.
            blockData.method_10582("BlockId", class_7923.field_41175.method_10221(state.method_26204()).toString());
            blockData.method_10582("Type", "Block");

            // setCopiedData replaces any earlier copy, whatever its type.
            setCopiedData(stack, blockData);

            if (!world.field_9236) {
                player.method_7353(class_2561.method_43470("Copied block: " + state.method_26204().method_9518().getString()), true);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14791, class_3419.field_15248, 0.6F, 1.3F);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private class_1269 copyNearbyMob(class_1937 world, class_1657 player, class_1799 stack, class_2338 pos) {
        // Look for a living, non-player entity in a 4-block box around the point the player is looking at
        class_243 start = player.method_33571();
        class_243 direction = player.method_5828(1.0F);
        // The ray runs from method_33571 along method_5828 scaled by 10, so the hit, whose
        // method_17784 position centres the search box, lies within 10 blocks.
        class_243 end = start.method_1019(direction.method_1021(10.0));

        class_239 hit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
        class_243 searchPos = hit.method_17784();
        // findFirst takes the first match in the order method_8335 returns, which need not be the
        // closest entity.
        class_1297 foundEntity = world.method_8335(player, class_238.method_30048(searchPos, 4.0, 4.0, 4.0)).stream()
                .filter(entity -> {
                    // Player entities are excluded, so only other class_1309 entities can be
                    // copied.
                    return entity instanceof class_1309 &&
                            !(entity instanceof class_1657);
                })
                .findFirst()
                .orElse(null);

        if (foundEntity != null) {
            class_2487 mobData = new class_2487();
            // Only the entity type id is stored; pasteMob creates a fresh entity of that type.
            mobData.method_10582("EntityId", class_7923.field_41177.method_10221(foundEntity.method_5864()).toString());
            mobData.method_10582("Type", "Mob");

            setCopiedData(stack, mobData);

            if (!world.field_9236) {
                player.method_7353(class_2561.method_43470("Copied mob: " + foundEntity.method_5864().method_5897().getString()), true);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14627, class_3419.field_15248, 0.6F, 1.1F);
            }
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    private class_1269 copyHeldItem(class_1937 world, class_1657 player, class_1799 stack) {
        class_1799 offHand = player.method_6079();
        if (!offHand.method_7960()) { // Only copy a non-empty off-hand stack
            class_2487 itemData = new class_2487();
            itemData.method_10582("ItemId", class_7923.field_41178.method_10221(offHand.method_7909()).toString());
            itemData.method_10582("Type", "Item");
            // Count records the off-hand stack's size when copied; the off-hand stack itself is
            // not changed.
            itemData.method_10569("Count", offHand.method_7947());

            setCopiedData(stack, itemData);

            if (!world.field_9236) {
                player.method_7353(class_2561.method_43470("Copied item: " + offHand.method_7964().getString()), true);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15197, class_3419.field_15248, 0.6F, 1.4F);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private class_1269 pasteAtLocation(class_1937 world, class_1657 player, class_1799 stack, class_2338 pos) {
        // Returns field_5812 when field_9236 is set or the world is not a class_3218, so placing
        // and spawning happen only in a class_3218 world.
        if (world.field_9236 || !(world instanceof class_3218)) {
            return class_1269.field_5812;
        }

        class_2487 copiedData = getCopiedData(stack);
        if (copiedData == null) {
            return class_1269.field_5811;
        }

        class_3218 serverWorld = (class_3218) world;
        String type = copiedData.method_10558("Type").orElse("");
        // The roll is made once per paste and passed to whichever routine runs.
        boolean isGlitched = world.field_9229.method_43057() < 0.1F; // 10% chance for glitch

        if ("Block".equals(type)) {
            return pasteBlock(serverWorld, player, copiedData, pos, isGlitched);
        } else if ("Mob".equals(type)) {
            return pasteMob(serverWorld, player, copiedData, pos, isGlitched);
        } else if ("Item".equals(type)) {
            return pasteItem(serverWorld, player, copiedData, pos, isGlitched);
        }

        // An empty or unknown Type, including the empty compound getCopiedData gives when nothing
        // is stored, still returns field_5812 with nothing placed.
        return class_1269.field_5812;
    }

    private class_1269 pasteBlock(class_3218 world, class_1657 player, class_2487 data, class_2338 pos, boolean isGlitched) {
        try {
            // A null or unregistered blockId skips placement and returns field_5811; any exception
            // inside the try ends the same way.
            class_2960 blockId = class_2960.method_12829(data.method_10558("BlockId").orElse(""));
            if (blockId != null && class_7923.field_41175.method_10250(blockId)) {
                class_2248 block = class_7923.field_41175.method_63535(blockId);

                if (isGlitched) {
                    // Glitch: fill the air blocks of a 3x3 area around the target
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            // Example: pos (10, 64, 10) checks x 9..11 and z 9..11 at y 64 and
                            // fills only positions where method_26215 holds, so up to nine blocks
                            // are placed and existing blocks stay.
                            class_2338 glitchPos = pos.method_10069(x, 0, z);
                            if (world.method_8320(glitchPos).method_26215()) {
                                world.method_8501(glitchPos, block.method_9564());
                            }
                        }
                    }
                    player.method_7353(class_2561.method_43470("§cGlitched block paste! Multiple blocks spawned!"), true);
                } else {
                    // Without the glitch the target position is set unconditionally, replacing
                    // whatever is there.
                    world.method_8501(pos, block.method_9564());
                }

                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), block.method_9564().method_26231().method_10598(), class_3419.field_15245, 1.0F, 1.0F);
                return class_1269.field_5812;
            }
        } catch (Exception e) {
            // Invalid block ID
        }
        return class_1269.field_5811;
    }

    private class_1269 pasteMob(class_3218 world, class_1657 player, class_2487 data, class_2338 pos, boolean isGlitched) {
        try {
            class_2960 entityId = class_2960.method_12829(data.method_10558("EntityId").orElse(""));
            if (entityId != null && class_7923.field_41177.method_10250(entityId)) {
                class_1299<?> entityType = class_7923.field_41177.method_63535(entityId);
                // method_5883 may give an entity that is not a class_1309; such entities are never
                // spawned and the method returns field_5811.
                class_1297 entity = entityType.method_5883(world, class_3730.field_16471);

                if (entity instanceof class_1309) {
                    class_1309 livingEntity = (class_1309) entity;
                    // The entity is centred on the block in x and z and sits at the block's y.
                    entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);

                    // Owner tagging is nested inside this check, so only class_1308 entities that
                    // also implement OmniClickerOwnable get the player's method_5667 value.
                    if (entity instanceof class_1308) {
                        class_1308 mobEntity = (class_1308) entity;
                        mobEntity.method_5977(false);

                        // Mark as owned by the player
                        if (entity instanceof OmniClicker.OmniClickerOwnable) {
                            ((OmniClicker.OmniClickerOwnable) entity).omniClicker$setOwner(player.method_5667());
                        }
                    }

                    if (isGlitched) {
                        // Glitch: double the max health, and spawn with all of it
                        livingEntity.method_5996(class_5134.field_23716).method_6192(livingEntity.method_6063() * 2.0F);
                        // method_6033 runs after the base change and reads method_6063 again, so
                        // with method_6063 at 20 the base becomes 40 and, per the comment above,
                        // the mob spawns with all 40.
                        livingEntity.method_6033(livingEntity.method_6063());
                        player.method_7353(class_2561.method_43470("§cGlitched mob spawned! Enhanced abilities!"), true);
                    }

                    // Position, owner and health are all set before method_8649 adds the entity to
                    // the world.
                    world.method_8649(entity);
                    world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14905, class_3419.field_15254, 0.8F, 1.2F);
                    return class_1269.field_5812;
                }
            }
        } catch (Exception e) {
            // Invalid entity ID or spawn failed
        }
        return class_1269.field_5811;
    }

    private class_1269 pasteItem(class_3218 world, class_1657 player, class_2487 data, class_2338 pos, boolean isGlitched) {
        try {
            class_2960 itemId = class_2960.method_12829(data.method_10558("ItemId").orElse(""));
            if (itemId != null && class_7923.field_41178.method_10250(itemId)) {
                class_1792 item = class_7923.field_41178.method_63535(itemId);
                // A missing Count defaults to 1.
                int count = data.method_10550("Count").orElse(1);

                if (isGlitched) {
                    // Example: a copied Count of 64 becomes 192.
                    count *= 3; // Glitch: triple the amount
                    player.method_7353(class_2561.method_43470("§cGlitched item drop! Triple amount!"), true);
                }

                class_1799 itemStack = new class_1799(item, count);
                // The drop is centred on the block in x and z, like spawned mobs, in stacks of at most the max count.
                while (!itemStack.method_7960()) {
                    // Each pass splits up to method_7882 items off itemStack into a new
                    // class_1542, so 192 of an item whose method_7882 is 64 gives three entities;
                    // the loop ends when the stack is empty.
                    world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, itemStack.method_7971(item.method_7882())));
                }
                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_15197, class_3419.field_15254, 0.7F, 0.8F);
                return class_1269.field_5812;
            }
        } catch (Exception e) {
            // Invalid item ID
        }
        return class_1269.field_5811;
    }

    private int getMode(class_1799 stack) {
        // Each getter reads the compound from class_9334.field_49628, falling back to
        // class_9279.field_49302 when the stack has none, so a fresh stack reads as mode 0, not
        // pasting, with no copied data.
        class_9279 nbtComponent = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        );
        // A missing Mode reads as MODE_BLOCK.
        return nbtComponent.method_57461().method_10550(MODE_KEY).orElse(MODE_BLOCK);
    }

    private void setMode(class_1799 stack, int mode) {
        // Each setter reads the current compound, changes one key and stores it back with
        // method_57379, so the other keys it holds come along unchanged.
        class_2487 nbt = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        ).method_57461();
        nbt.method_10569(MODE_KEY, mode);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private void cycleMode(class_1799 stack) {
        int currentMode = getMode(stack);
        setMode(stack, (currentMode + 1) % 3);
    }

    private boolean isPasting(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        );
        return nbtComponent.method_57461().method_10577(PASTING_KEY).orElse(false);
    }

    private void setPasting(class_1799 stack, boolean pasting) {
        class_2487 nbt = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        ).method_57461();
        nbt.method_10556(PASTING_KEY, pasting);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private boolean hasCopiedData(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        );
        // Tests only that the key is present, so any value under CopiedData counts, even an empty
        // compound.
        return nbtComponent.method_57461().method_10545(COPIED_DATA_KEY);
    }

    private class_2487 getCopiedData(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        );
        // A missing CopiedData gives a new empty compound rather than null; its absent Type sends
        // pasteAtLocation to its fall-through.
        return nbtComponent.method_57461().method_10562(COPIED_DATA_KEY).orElse(new class_2487());
    }

    private void setCopiedData(class_1799 stack, class_2487 data) {
        class_2487 nbt = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        ).method_57461();
        nbt.method_10566(COPIED_DATA_KEY, data);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private boolean isGlitched(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(
                class_9334.field_49628, class_9279.field_49302
        );
        // GlitchChance is read as a boolean flag, not a probability, and method_7886 is its only
        // reader here.
        return nbtComponent.method_57461().method_10577(GLITCH_CHANCE_KEY).orElse(false);
    }
}
