// Stand-in for Fabric API's ItemGroupEvents, with its event and entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<?> group) {
        return EVENTS.computeIfAbsent(group, key -> new Event<>());
    }

    /** The game's part: opening a tab. */
    public static List<class_1799> open(class_5321<?> group) {
        Entries entries = new Entries();
        modifyEntriesEvent(group).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    /**
     * Fabric API's Event has an invoker for firing its listeners; this one has only register, so
     * only open runs them.
     */
    public static class Event<T> {
        private final List<T> listeners = new ArrayList<>();

        public void register(T listener) {
            listeners.add(listener);
        }
    }

    public static class Entries {
        private final List<class_1799> stacks = new ArrayList<>();

        public void method_45421(class_1792 item) {
            stacks.add(item.method_7854());
        }
    }
}
