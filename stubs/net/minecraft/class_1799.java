// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /**
     * Gives null for the empty stack, where Minecraft gives air.
     */
    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    /**
     * The split-off stack gets no components here, unlike Minecraft, which copies them to it.
     */
    public class_1799 method_7971(int count) {
        int taken = Math.min(count, this.count);
        this.count -= taken;
        return new class_1799(item, taken);
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(item)));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void method_57379(class_9331<? super T> type, T value) {
        components.put(type, value);
    }

    @Override
    public String toString() {
        return count + " " + method_7964().getString() + " " + components.values();
    }
}
