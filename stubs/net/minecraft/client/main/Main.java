/*
 * Unlike the game's Main, which parses launch options and starts the client, this one only renders
 * a frame for each argument and prints the rotations.
 */
package net.minecraft.client.main;

import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.client.animation.third.InnerThirdPersonManager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the game client: renders a frame per argument MOB@TICK=STATE. */
public class Main {
    public static void main(String[] args) {
        Map<String, LivingEntity> mobs = new HashMap<>();
        for (String arg : args) {
            String[] parts = arg.split("[@=]");
            LivingEntity mob = mobs.computeIfAbsent(parts[0], k -> new LivingEntity());
            mob.f_19797_ = Integer.parseInt(parts[1]);
            mob.bolting = parts[2].equals("BOLT");
            mob.reloadState = new ReloadState(ReloadState.StateType.valueOf(mob.bolting ? "NOT_RELOADING" : parts[2]), 0);
            ModelPart right = new ModelPart(), left = new ModelPart(), body = new ModelPart(), head = new ModelPart();
            head.f_104203_ = 0.1f;
            head.f_104204_ = 0.2f;
            InnerThirdPersonManager.playVanillaAnimation(mob, right, left, body, head, mob, null);
            System.out.printf("%s right %.2f %.2f %.2f left %.2f %.2f %.2f body %.2f%n", arg,
                    right.f_104203_, right.f_104204_, right.f_104205_,
                    left.f_104203_, left.f_104204_, left.f_104205_, body.f_104204_);
        }
    }
}
