// Stand-in for Minecraft's NbtComponent.
package net.minecraft;

/** Holds a compound; both ways in and out copy it, so a change counts only once it is set back on the stack. */
public record class_9279(class_2487 nbt) {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10553());
    }

    public class_2487 method_57461() {
        return nbt.method_10553();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
