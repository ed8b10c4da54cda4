package com.qualanex.mobstacz;

import net.minecraftforge.fml.common.Mod;

/** What Forge constructs for the mobstacz modId; the mixin does the work. */
@Mod("mobstacz")
public class MobsTacz {
}
