/*
 * Exposes a key binding's raw pressed flag, so KeyBindingMixin can read it without calling the
 * injected isPressed.
 */
package ru.galvadex.mineshieldaxe.mixin;

import net.minecraft.class_304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_304.class)
public interface KeyBindingAccessor {
    @Accessor("pressed")
    boolean getPressed();
}
