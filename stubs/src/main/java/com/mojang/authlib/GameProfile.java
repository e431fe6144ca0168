// Stand-in (stubs/) of authlib's player profile, as the chat event hands on its sender.
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    /**
     * This stub takes only a name, while authlib's constructor also takes a UUID.
     */
    public GameProfile(String name) { this.name = name; }

    public String getName() { return name; }
}
