package net.minecraft.util;

/** Stand-in for Minecraft's Mth: only lerp. */
public class Mth {
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
