package nordedor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Fabric loads this initializer only in the client environment. Its only work is the log line.
 */
@Environment(EnvType.CLIENT)
public class OmniClickerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This entry point is suitable for setting up client-specific logic, such as rendering
        OmniClicker.LOGGER.info("Omni Clicker Mod Client Initializer loaded.");
    }
}
