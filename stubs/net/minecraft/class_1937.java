// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class class_1937 {
    public final boolean field_9236;
    public class_5819 field_9229 = new Random()::nextFloat;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        // Tests only each entity's position against the box, where Minecraft tests whether the
        // entity's bounding box meets it.
        return entities.stream().filter(e -> e != except && box.method_1006(e.method_19538())).toList();
    }

    public class_1657 method_18470(UUID uuid) {
        return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /** Walks the ray in small steps to the first block that is not air. */
    public class_239 method_17742(class_3959 context) {
        class_243 step = context.end().method_1019(context.start().method_1021(-1)).method_1021(1 / 256.0);
        for (int i = 0; i <= 256; i++) {
            class_243 p = context.start().method_1019(step.method_1021(i));
            if (!method_8320(new class_2338((int) Math.floor(p.x()), (int) Math.floor(p.y()), (int) Math.floor(p.z()))).method_26215()) {
                return new class_239(p);
            }
        }
        return new class_239(context.end());
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Only records the sound, ignoring position, category, volume and pitch, while Minecraft plays
     * it to nearby players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
