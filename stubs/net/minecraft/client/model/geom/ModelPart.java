package net.minecraft.client.model.geom;

/** Stand-in for Minecraft's ModelPart: only its x, y and z rotation. */
public class ModelPart {
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
}
