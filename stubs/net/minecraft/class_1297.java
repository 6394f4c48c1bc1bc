// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private float pitch;
    /**
     * Stays 0 unless a subclass sets it, whereas in Minecraft each entity type's dimensions give
     * its eye height.
     */
    protected double eyeHeight;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.x();
    }

    public double method_23318() {
        return pos.y();
    }

    public double method_23321() {
        return pos.z();
    }

    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, eyeHeight, 0));
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The look vector; the stand-in's entities all face south (yaw 0) and only tilt up or down. */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        return new class_243(0, -Math.sin(p), Math.cos(p));
    }
}
