/*
 * Gives every class_1308 mob an optional owner UUID, set and read through the OmniClickerOwnable
 * methods and saved to NBT under the key OmniClickerOwner. At the start of each tick, an owned mob
 * looks up its owner in its world and takes the owner's method_6052 result as its target.
 */
package nordedor.mixin;

import java.util.UUID;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;

import nordedor.OmniClicker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public class MobEntityMixin implements OmniClicker.OmniClickerOwnable {
    private UUID omniClickerOwner;

    @Inject(method = "tick", at = @At("HEAD"))
    private void omniClicker$friendlyBehavior(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        if (omniClickerOwner != null && !self.method_37908().method_8608()) {
            class_1657 owner = self.method_37908().method_18470(omniClickerOwner);
            // If the owner isn't found in the world, the mob's targeting is left untouched for
            // this tick.
            if (owner == null) return;
            
            // Clear player target
            if (self.method_5968() instanceof class_1657) {
                self.method_5980(null);
            }

            class_1309 ownerTarget = owner.method_6052();
            // Skipping the owner itself stops the mob from being aimed at it, and the inner check
            // avoids re-setting an unchanged target.
            if (ownerTarget != null && ownerTarget != owner) {
                if (self.method_5968() != ownerTarget) {
                    self.method_5980(ownerTarget);
                }
            }
        }
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void omniClicker$writeOwnerData(class_2487 nbt, CallbackInfo ci) {
        // Unowned mobs write no key, so reading finds none and the field stays null.
        if (omniClickerOwner != null) {
            nbt.method_10582("OmniClickerOwner", omniClickerOwner.toString());
        }
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void omniClicker$readOwnerData(class_2487 nbt, CallbackInfo ci) {
        if (nbt.method_10545("OmniClickerOwner")) {
            try {
                // A missing or malformed string makes fromString throw, and the empty catch keeps
                // the current owner value.
                this.omniClickerOwner = UUID.fromString(nbt.method_10558("OmniClickerOwner").orElse(""));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void omniClicker$setOwner(UUID ownerUuid) {
        this.omniClickerOwner = ownerUuid;
    }

    @Override
    public UUID omniClicker$getOwner() {
        return omniClickerOwner;
    }
}
