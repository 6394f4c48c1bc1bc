// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    /** The action-bar messages sent to this player. */
    public final List<String> messages = new ArrayList<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private boolean sneaking;

    public class_1657(class_1937 world) {
        super(null, world);
        eyeHeight = 1.62;
    }

    /**
     * The overlay flag is ignored and every message is kept as text, while Minecraft shows overlay
     * messages on the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
