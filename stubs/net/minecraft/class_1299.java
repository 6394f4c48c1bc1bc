// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.apply(this, world);
    }

    /** The registry id stands in for the translated name. */
    public class_2561 method_5897() {
        return class_2561.method_43470(String.valueOf(class_7923.field_41177.method_10221(this)));
    }
}
