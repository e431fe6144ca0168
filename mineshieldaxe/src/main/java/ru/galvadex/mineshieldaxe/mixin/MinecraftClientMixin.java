/*
 * Intercepts item use at its start. When the main-hand name holds the phrase and the longer
 * keyword, it runs activateAlfedov, acts with the main hand and cancels normal use.
 */
package ru.galvadex.mineshieldaxe.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.galvadex.mineshieldaxe.MineshieldAxeClient;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Inject(method = "doItemUse", at = @At("HEAD"), cancellable = true)
    private void onUseItem(CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        if (client.field_1724 == null) return;

        class_1799 mainHand = client.field_1724.method_6047();
        String itemName = mainHand.method_7964().getString().toLowerCase();

        // Normal use is cancelled whenever the name matches, even when activateAlfedov returns
        // early because of a cooldown or a missing name component. This check does not test that
        // component.
        if (itemName.contains("топор дровосека") && itemName.contains("альфёдов")) {
            MineshieldAxeClient.AXE_MANAGER.activateAlfedov(client.field_1724);
            client.field_1724.method_6104(class_1268.field_5808);
            ci.cancel();
        }
    }
}
