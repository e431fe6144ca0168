/*
 * Replaces the model argument at the start of renderItem: stacks that pass both checks are drawn
 * with the model looked up for another item, and every other stack keeps its own model.
 */
package ru.galvadex.mineshieldaxe.mixin;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_918;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public class ItemRendererMixin {
    // Изменяем аргумент (BakedModel) перед тем как он начнет рендериться
    @ModifyVariable(method = "renderItem", at = @At("HEAD"), argsOnly = true)
    private class_1087 changeModel(class_1087 value, class_1799 stack) {
        // Both checks must pass. The name check is a case-sensitive substring match on the stack's
        // text, so any name containing the phrase qualifies.
        if (stack.method_57826(class_9334.field_49631) && stack.method_7964().getString().contains("Топор Дровосека")) {
            class_310 client = class_310.method_1551();
            // Возвращаем модель другого предмета
            return client.method_1480().method_4012().method_3304(class_1802.field_8825);
        }
        return value;
    }
}
