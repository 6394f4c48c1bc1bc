// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    /**
     * Ids here are the field names, not Minecraft's namespaced sound ids.
     */
    public static final class_3414 field_15015 = new class_3414("field_15015"), field_14725 = new class_3414("field_14725"),
            field_14793 = new class_3414("field_14793"), field_14791 = new class_3414("field_14791"),
            field_14627 = new class_3414("field_14627"), field_15197 = new class_3414("field_15197"),
            field_14905 = new class_3414("field_14905");
}
