// The example (see README): on a small server world, plays each job once, calling the mod as the game does.
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import nordedor.OmniClicker;

public class Example {
    /**
     * A server world, shared by every step below, as are the player and the one item stack.
     */
    static final class_3218 world = new class_3218();
    static final class_1657 player = new class_1657(world);
    static final class_1792 clicker = OmniClicker.OmniClicker_ITEM;
    /**
     * This single stack goes into the server player's main hand and, at the end, the client
     * player's too, so the client step works on the data left by the server steps.
     */
    static final class_1799 stack = clicker.method_7854();

    public static void main(String[] args) {
        System.out.println("Tools tab lists: " + ItemGroupEvents.open(class_7706.field_41060));
        // Stone, apple and pig are registered under minecraft ids, so ids the item copies from
        // them can be looked up again when it pastes.
        class_2248 stone = class_2378.method_39197(class_7923.field_41175, class_5321.method_29179(class_7924.field_41254, id("stone")),
                new class_2248(new class_2498(new class_3414("block.stone.place"))));
        class_5321<class_1792> appleKey = class_5321.method_29179(class_7924.field_41197, id("apple"));
        class_1792 apple = class_2378.method_39197(class_7923.field_41178, appleKey, new class_1792(new class_1792.class_1793().method_63686(appleKey)));
        class_1299<class_1308> pigType = class_2378.method_39197(class_7923.field_41177, class_5321.method_29179(class_7924.field_41266, id("pig")),
                new class_1299<>(class_1308::new));
        // The player stands on stone looking straight down, apples in the off hand, a pig beside.
        world.method_8501(new class_2338(0, 0, 0), stone.method_9564());
        player.method_5814(0.5, 1, 0.5);
        player.method_36457(90);
        player.method_6122(class_1268.field_5808, stack);
        player.method_6122(class_1268.field_5810, new class_1799(apple, 30));
        class_1308 pig = pigType.method_5883(world, class_3730.field_16471);
        pig.method_5814(1.5, 1, 1.5);
        world.method_8649(player);
        world.method_8649(pig);
        // Three sneak-uses step Block, Item, Mob and back to Block, so the loop below starts in
        // Block mode.
        for (int i = 0; i < 3; i++) sneakUse();
        show("use with no copy", use());
        // Each pass ends with sneakUse, which moves to the next mode, so the loop's mode names
        // match the item's actual mode.
        for (String mode : new String[] {"Block", "Item", "Mob"}) {
            show("use on a block (" + mode + " mode)", useOn());
            show("use", use());
            // Each paste goes on top of the column, since useOn finds the top block again every
            // time.
            show("use on a block: paste", useOn());
            // A random of 0.05 makes the next paste glitch and 0.5 keeps it normal; it is reset
            // before the next pass.
            world.field_9229 = () -> 0.05F;
            show("use on a block: glitched paste", useOn());
            world.field_9229 = () -> 0.5F;
            System.out.println("  glint " + clicker.method_7886(stack));
            // Turns pasting off again, so the glint after this use would be off.
            show("use", use());
            sneakUse();
        }
        System.out.println("blocks now: " + world.blocks);
        // Entities 0 and 1 are the player and the pig added above; everything after them was
        // spawned by pastes.
        for (class_1297 e : world.entities.subList(2, world.entities.size())) {
            System.out.println("spawned at " + e.method_19538() + ": " + (e instanceof class_1542 item ? item.method_6983()
                    : "a mob, owned by the player: " + player.method_5667().equals(((OmniClicker.OmniClickerOwnable) e).omniClicker$getOwner())));
        }
        // The last entity is the glitched mob from the Mob pass, which is the last pass.
        class_1308 owned = (class_1308) world.entities.get(world.entities.size() - 1);
        // The owner hits the pig, so on its next tick the owned mob takes the pig as its target.
        player.onAttacking(pig);
        owned.tick();
        System.out.println("the owner hits the pig; on tick the pasted mob targets it: " + (owned.method_5968() == pig));
        class_2487 saved = new class_2487();
        // Writes the owner into NBT and reads it into a fresh mob, showing the owner survives a
        // save and load.
        owned.writeCustomDataToNbt(saved);
        class_1308 loaded = pigType.method_5883(world, class_3730.field_16471);
        loaded.readCustomDataFromNbt(saved);
        System.out.println("saved " + saved + ", loaded owner " + ((OmniClicker.OmniClickerOwnable) loaded).omniClicker$getOwner());
        class_1937 client = new class_1937(true);
        class_1657 clientPlayer = new class_1657(client);
        clientPlayer.method_6122(class_1268.field_5808, stack);
        clientPlayer.method_5660(true);
        // Sneak-use on a client world changes the shared stack's mode, but no message or sound is
        // recorded.
        System.out.println("client world: sneak + use -> " + clicker.method_7836(client, clientPlayer, class_1268.field_5808)
                + ", says " + clientPlayer.messages + ", sounds " + client.sounds + ", data " + stack);
    }

    static class_2960 id(String path) {
        return class_2960.method_60655("minecraft", path);
    }

    static class_1269 use() {
        return clicker.method_7836(world, player, class_1268.field_5808);
    }

    static void sneakUse() {
        player.method_5660(true);
        show("sneak + use", use());
        player.method_5660(false);
    }

    /** Uses the item on the top block under the player. */
    static class_1269 useOn() {
        int y = 0;
        while (!world.method_8320(new class_2338(0, y + 1, 0)).method_26215()) y++;
        return clicker.method_7884(new class_1838(world, player, class_1268.field_5808, stack, new class_2338(0, y, 0)));
    }

    static void show(String action, class_1269 result) {
        // Messages and sounds are cleared after printing, so each line shows only what that one
        // action produced.
        System.out.println(action + " -> " + result + ", says " + player.messages + ", sounds " + world.sounds + "; data " + stack);
        player.messages.clear();
        world.sounds.clear();
    }
}
