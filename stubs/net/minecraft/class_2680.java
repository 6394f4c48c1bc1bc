// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(class_2248 method_26204) {
    /**
     * Only this one air block counts, not other air kinds.
     */
    public boolean method_26215() {
        return method_26204 == class_2246.field_10124;
    }

    public class_2498 method_26231() {
        return method_26204.sounds;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(method_26204));
    }
}
