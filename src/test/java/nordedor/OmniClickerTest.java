/*
 * JUnit tests that drive the mod's item the way the game would, through its use and use-on-block
 * methods, and check what the stubs record: action-bar messages, sounds, placed blocks and spawned
 * entities. Each test gets a fresh world, player, stack and pig, and scene() lays out the same
 * start every time. Helpers read the stack's custom data compound or write flags into it directly,
 * which skips the item's own copy path. The mod itself is started before this class loads, so the
 * static fields below register their blocks, items and types into a registry that already holds
 * the item.
 */
package nordedor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import nordedor.OmniClicker.OmniClickerOwnable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OmniClickerTest {
    /**
     * Static, so stone, apple and pig are registered once per class load rather than once per test
     * instance.
     */
    static final class_2248 STONE = class_2378.method_39197(class_7923.field_41175, class_5321.method_29179(class_7924.field_41254, id("stone")), new class_2248(null));
    static final class_5321<class_1792> APPLE_KEY = class_5321.method_29179(class_7924.field_41197, id("apple"));
    static final class_1792 APPLE = class_2378.method_39197(class_7923.field_41178, APPLE_KEY, new class_1792(new class_1792.class_1793().method_63686(APPLE_KEY)));
    static final class_1299<class_1308> PIG = class_2378.method_39197(class_7923.field_41177, class_5321.method_29179(class_7924.field_41266, id("pig")),
            new class_1299<>(class_1308::new));
    /**
     * The fields below are per instance, so under JUnit's default per-method lifecycle every test
     * starts with an empty world, a new player, a new default stack and an unplaced pig.
     */
    final class_1792 clicker = OmniClicker.OmniClicker_ITEM;
    class_1937 world = new class_3218();
    class_1657 player = new class_1657(world);
    class_1799 stack = clicker.method_7854();
    /**
     * The pig is only created here; scene() adds it after the player, so the player is entity 0
     * and the pig is entity 1, and spawned entities start at index 2.
     */
    class_1308 pig = PIG.method_5883(world, class_3730.field_16471);

    static class_2960 id(String path) {
        return class_2960.method_60655("minecraft", path);
    }

    /** The player stands on stone looking straight down, apples in the off hand, a pig beside. */
    @BeforeEach
    void scene() {
        world.method_8501(new class_2338(0, 0, 0), STONE.method_9564());
        player.method_5814(0.5, 1, 0.5);
        player.method_36457(90);
        player.method_6122(class_1268.field_5808, stack);
        player.method_6122(class_1268.field_5810, new class_1799(APPLE, 5));
        pig.method_5814(1, 1, 1);
        world.method_8649(player);
        world.method_8649(pig);
        // A random of 0.5 keeps every paste normal; tests that want a glitch set it to 0.05 right
        // before the paste.
        world.field_9229 = () -> 0.5F;
    }

    /**
     * The sneak flag stays as set after the call, so a later use(false) is needed to stop
     * sneaking.
     */
    class_1269 use(boolean sneaking) {
        player.method_5660(sneaking);
        return clicker.method_7836(world, player, class_1268.field_5808);
    }

    /**
     * Clicks the block at (0, y, 0) directly; unlike the example, it does not search for the top
     * block.
     */
    class_1269 useOn(int y) {
        return clicker.method_7884(new class_1838(world, player, class_1268.field_5808, stack, new class_2338(0, y, 0)));
    }

    class_2487 data() {
        // Reads the item's custom data, or an empty compound when the stack has none; setFlag
        // writes its edits back with method_57379, so no test relies on this compound being the
        // live one.
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    String copied() {
        // Throws when nothing has been copied yet, so tests that call it must have copied first.
        return data().method_10562("CopiedData").orElseThrow().toString();
    }

    /**
     * Plants a copy and a boolean flag straight into the stack's data, for ids and flags the item
     * itself would never write.
     */
    void setFlag(String key, class_2487 copy) {
        class_2487 nbt = data();
        nbt.method_10556(key, true);
        nbt.method_10566("CopiedData", copy);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /** Selects a mode, copies what the player looks at and turns pasting on. */
    void copyAndPaste(int mode) {
        // The mode is the number of sneak-uses from mode 0: 0 Block, 1 Item, 2 Mob, and 3 wraps
        // back to Block. Clearing the messages means later assertions see only what comes after
        // pasting was turned on; sounds are not cleared.
        for (int i = 0; i < mode; i++) use(true);
        useOn(0);
        use(false);
        player.messages.clear();
    }

    @Test
    void mainEntrypointRegistersTheItem() {
        assertTrue(StartMod.log.contains("Initializing Omni Clicker Mod!"));
        assertSame(clicker, class_7923.field_41178.method_63535(class_2960.method_60655("omni-clicker-ebzdz4nm", "nordedor")));
        assertEquals(1, clicker.method_7882());
    }

    @Test
    void toolsTabListsTheDefaultStack() {
        assertEquals("[1 omni-clicker-ebzdz4nm:nordedor [{Mode=0}]]", ItemGroupEvents.open(class_7706.field_41060).toString());
    }

    @Test
    void clientEntrypointLogs() {
        assertTrue(StartMod.log.contains("Omni Clicker Mod Client Initializer loaded."));
    }

    @Test
    void defaultStackHoldsModeZero() {
        assertEquals("{Mode=0}", data().toString());
    }

    @Test
    void sneakUseCyclesModesAndLeavesPasting() {
        copyAndPaste(0);
        for (String name : new String[] {"Item", "Mob", "Block"}) {
            // From Block mode with pasting on, three sneak-uses step through Item, Mob and back to
            // Block, each succeeding with its own message and leaving Pasting true.
            assertEquals(class_1269.field_5812, use(true));
            assertEquals("Omni Clicker mode: " + name, player.messages.remove(0));
        }
        assertEquals(5, world.sounds.size());
        assertEquals(true, data().method_10577("Pasting").orElseThrow());
    }

    @Test
    void useTogglesPastingOnlyWithACopy() {
        // With nothing copied, use passes and the stack data stays just {Mode=0}.
        assertEquals(class_1269.field_5811, use(false));
        assertEquals("{Mode=0}", data().toString());
        useOn(0);
        assertEquals(class_1269.field_5812, use(false));
        assertTrue(clicker.method_7886(stack));
        assertEquals(class_1269.field_5812, use(false));
        assertFalse(clicker.method_7886(stack));
        assertEquals(List.of("Copied block: minecraft:stone", "Pasting mode enabled! Right-click blocks to paste.", "Pasting mode disabled"), player.messages);
    }

    @Test
    void copyBlockAndAirPasses() {
        assertEquals(class_1269.field_5812, useOn(0));
        assertEquals("{BlockId=minecraft:stone, Type=Block}", copied());
        // Nothing sits at (0, 5, 0), so clicking air passes and the copy is left as it was.
        assertEquals(class_1269.field_5811, useOn(5));
    }

    @Test
    void copyItemLeavesTheOffHandAndAnEmptyOnePasses() {
        use(true);
        useOn(0);
        assertEquals("{ItemId=minecraft:apple, Type=Item, Count=5}", copied());
        // Copying records the count of 5 but leaves the off-hand stack untouched.
        assertEquals(5, player.method_6079().method_7947());
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        assertEquals(class_1269.field_5811, useOn(0));
    }

    @Test
    void copyMobNearTheLookedAtPointOverwritesTheCopy() {
        // A second player goes in at index 1, so it is listed before the pig and sits at the
        // origin; the copy must still pick the pig.
        world.entities.add(1, new class_1657(world));
        useOn(0);
        use(true);
        use(true);
        assertEquals(class_1269.field_5812, useOn(0));
        assertEquals("{EntityId=minecraft:pig, Type=Mob}", copied());
        pig.method_5814(1, 1, 10);
        // With the pig moved ten blocks away, nothing is near enough to copy and the use passes.
        assertEquals(class_1269.field_5811, useOn(0));
    }

    @Test
    void pasteBlockGoesAboveOrAGlitchFillsTheAirOfTheLayer() {
        copyAndPaste(0);
        useOn(0);
        assertEquals("{(0, 0, 0)=minecraft:stone, (0, 1, 0)=minecraft:stone}", world.blocks.toString());
        class_2680 other = new class_2248(null).method_9564();
        world.method_8501(new class_2338(1, 2, 1), other);
        world.field_9229 = () -> 0.05F;
        useOn(1);
        // The 11 blocks are the two stones, the other block and the glitch's new blocks, and the
        // other block keeps its place rather than being overwritten.
        assertEquals(11, world.blocks.size());
        assertSame(other, world.method_8320(new class_2338(1, 2, 1)));
        assertEquals(List.of("§cGlitched block paste! Multiple blocks spawned!"), player.messages);
    }

    @Test
    void pasteMobSpawnsAnOwnedMobAndAGlitchDoublesItsHealth() {
        copyAndPaste(2);
        useOn(0);
        class_1309 mob = (class_1309) world.entities.get(2);
        assertEquals(new class_243(0.5, 1, 0.5), mob.method_19538());
        assertEquals(player.method_5667(), ((OmniClickerOwnable) mob).omniClicker$getOwner());
        // The stub keeps health within max health, so the glitched mob reading 40 shows that its
        // max health was raised along with its health.
        assertEquals(20, mob.method_6032());
        world.field_9229 = () -> 0.05F;
        useOn(0);
        assertEquals(40, ((class_1309) world.entities.get(3)).method_6032());
        assertEquals(List.of("§cGlitched mob spawned! Enhanced abilities!"), player.messages);
    }

    @Test
    void pasteItemDropsTheCopyAndAGlitchTriplesItInFullStacks() {
        player.method_6122(class_1268.field_5810, new class_1799(APPLE, 30));
        copyAndPaste(1);
        useOn(0);
        world.field_9229 = () -> 0.05F;
        useOn(0);
        assertEquals(new class_243(0.5, 1, 0.5), world.entities.get(2).method_19538());
        // The normal paste drops the copied 30; the glitched one triples it to 90, split into a
        // full stack of 64 and the remaining 26.
        assertEquals("[30, 64, 26]", world.entities.subList(2, 5).stream().map(e -> ((class_1542) e).method_6983().method_7947()).toList().toString());
        assertEquals(List.of("§cGlitched item drop! Triple amount!"), player.messages);
    }

    @Test
    void pasteOfAnUnknownIdOrWithNoPlayerPlacesNothing() {
        for (String key : new String[] {"BlockId", "EntityId", "ItemId"}) {
            class_2487 copy = new class_2487();
            // EntityId goes with Type Mob; the other keys lose their "Id", giving Block and Item.
            copy.method_10582("Type", key.equals("EntityId") ? "Mob" : key.replace("Id", ""));
            copy.method_10582(key, "minecraft:unknown");
            setFlag("Pasting", copy);
            assertEquals(class_1269.field_5811, useOn(0));
        }
        // A context with no player also passes, and the counts below show that none of these uses
        // placed or spawned anything.
        assertEquals(class_1269.field_5811, clicker.method_7884(new class_1838(world, null, class_1268.field_5808, stack, new class_2338(0, 0, 0))));
        assertEquals(1, world.blocks.size());
        assertEquals(2, world.entities.size());
    }

    @Test
    void glintShowsGlitchChance() {
        // The GlitchChance key alone turns on the glint, with no Pasting flag set.
        setFlag("GlitchChance", new class_2487());
        assertTrue(clicker.method_7886(stack));
    }

    @Test
    void clientSideChangesTheStackButSaysAndPastesNothing() {
        // A client world and player are swapped in and scene() runs again; the item still edits
        // the stack, but nothing is placed, played or said.
        world = new class_1937(true);
        player = new class_1657(world);
        scene();
        copyAndPaste(3);
        assertEquals(class_1269.field_5812, useOn(0));
        assertEquals(true, data().method_10577("Pasting").orElseThrow());
        assertEquals(1, world.blocks.size());
        assertTrue(world.sounds.isEmpty());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void ownedMobTakesWhatItsOwnerAttacksButNoPlayer() {
        ((OmniClickerOwnable) pig).omniClicker$setOwner(player.method_5667());
        class_1308 mob = PIG.method_5883(world, class_3730.field_16471);
        // The pig targets its own owner, and a tick clears that target.
        pig.method_5980(player);
        pig.tick();
        assertNull(pig.method_5968());
        player.onAttacking(mob);
        pig.tick();
        assertSame(mob, pig.method_5968());
        // The owner hitting a player, here itself, does not change the pig's target.
        player.onAttacking(player);
        pig.tick();
        assertSame(mob, pig.method_5968());
        // Once the owner is out of the world, a tick no longer clears the pig's target, even when
        // that target is the owner.
        world.entities.remove(player);
        pig.method_5980(player);
        pig.tick();
        assertSame(player, pig.method_5968());
    }

    @Test
    void ownerIsSavedAndLoadedAndBadTextIgnored() {
        UUID owner = UUID.randomUUID();
        ((OmniClickerOwnable) pig).omniClicker$setOwner(owner);
        class_2487 nbt = new class_2487();
        pig.writeCustomDataToNbt(nbt);
        class_1308 loaded = PIG.method_5883(world, class_3730.field_16471);
        loaded.readCustomDataFromNbt(nbt);
        assertEquals(owner, ((OmniClickerOwnable) loaded).omniClicker$getOwner());
        // Text that is not a UUID is skipped on load, so the owner read earlier stays.
        nbt.method_10582("OmniClickerOwner", "not a uuid");
        loaded.readCustomDataFromNbt(nbt);
        assertEquals(owner, ((OmniClickerOwnable) loaded).omniClicker$getOwner());
    }
}
