// Stand-in for Minecraft's MobEntity.
package net.minecraft;

/** tick and the custom-data methods keep these names, which MobEntityMixin targets. */
public class class_1308 extends class_1309 {
    private class_1309 target;
    private boolean aiDisabled;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public void tick() {
    }

    public void writeCustomDataToNbt(class_2487 nbt) {
    }

    public void readCustomDataFromNbt(class_2487 nbt) {
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }
}
