// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth = new class_1324(20.0);
    private float health = method_6063();
    private class_1309 attacking;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6063() {
        return (float) maxHealth.method_6194();
    }

    public float method_6032() {
        return health;
    }

    public class_1324 method_5996(Object attribute) {
        return maxHealth;
    }

    /** Health stays between 0 and the max health, as in the game. */
    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    public class_1309 method_6052() {
        return attacking;
    }

    /** What the game calls when this entity hits another. */
    public void onAttacking(class_1309 target) {
        attacking = target;
    }
}
