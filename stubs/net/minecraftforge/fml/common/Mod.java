package net.minecraftforge.fml.common;

/** Stand-in for Forge's Mod annotation, naming the class Forge constructs for a modId. */
public @interface Mod {
    String value();
}
