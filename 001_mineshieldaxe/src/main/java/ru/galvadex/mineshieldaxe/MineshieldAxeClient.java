package ru.galvadex.mineshieldaxe;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class MineshieldAxeClient implements ClientModInitializer {
public static final String MOD_ID = "mineshield-axe";
    public static final AxeManager AXE_MANAGER = new AxeManager();


    @Override
public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(AXE_MANAGER::tick);
        }
}
