// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
    final class_2498 sounds;

    public class_2248(class_2498 sounds) {
        this.sounds = sounds;
    }

    public class_2680 method_9564() {
        return new class_2680(this);
    }

    /** The registry id stands in for the translated name. */
    public class_2561 method_9518() {
        return class_2561.method_43470(String.valueOf(class_7923.field_41175.method_10221(this)));
    }
}
