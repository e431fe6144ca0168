/*
 * Overrides the result of isPressed at its start while AxeManager timers run. During a stun, five
 * listed bindings report not pressed. During inversion, each key in two pairs reports its
 * partner's raw flag, read through KeyBindingAccessor so that the read does not pass through this
 * injection again. Any other binding, or no active timer, falls through to the normal method.
 */
package ru.galvadex.mineshieldaxe.mixin;

import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.galvadex.mineshieldaxe.AxeManager;
import ru.galvadex.mineshieldaxe.MineshieldAxeClient;

@Mixin(class_304.class)
public abstract class KeyBindingMixin {

    @Inject(method = "isPressed", at = @At("HEAD"), cancellable = true)
    private void onIsPressed(CallbackInfoReturnable<Boolean> cir) {
        AxeManager manager = MineshieldAxeClient.AXE_MANAGER;
        if (manager == null) return;

        class_304 self = (class_304)(Object)this;
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) return;

        // Stun blocks movement and jump keys
        if (manager.secbiStunTicks > 0) {
            // Stun is checked first and returns, so while both timers run the movement keys stay
            // blocked instead of swapped.
            if (self == client.field_1690.field_1894 || self == client.field_1690.field_1881 ||
                    self == client.field_1690.field_1913 || self == client.field_1690.field_1849 ||
                    self == client.field_1690.field_1903) {
                cir.setReturnValue(false);
                return;
            }
        }

        // Inversion swaps forward/back and left/right
        if (manager.cactusInvertTicks > 0) {
            if (self == client.field_1690.field_1894) {
                // Setting a return value ends the original method early, which cancellable = true
                // allows.
                cir.setReturnValue(((KeyBindingAccessor)client.field_1690.field_1881).getPressed());
            } else if (self == client.field_1690.field_1881) {
                cir.setReturnValue(((KeyBindingAccessor)client.field_1690.field_1894).getPressed());
            } else if (self == client.field_1690.field_1913) {
                cir.setReturnValue(((KeyBindingAccessor)client.field_1690.field_1849).getPressed());
            } else if (self == client.field_1690.field_1849) {
                cir.setReturnValue(((KeyBindingAccessor)client.field_1690.field_1913).getPressed());
            }
        }
    }
}
