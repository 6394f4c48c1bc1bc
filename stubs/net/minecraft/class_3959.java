// Stand-in for Minecraft's RaycastContext.
package net.minecraft;

/**
 * One constant per enum; Minecraft's have several.
 */
public record class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
    public enum class_3960 { field_17559 }

    public enum class_242 { field_1348 }
}
