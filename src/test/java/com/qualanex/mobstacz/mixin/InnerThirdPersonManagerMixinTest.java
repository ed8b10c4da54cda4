/*
 * Runs the mixin's handlers through the stub playVanillaAnimation and checks the arm rotations
 * they leave behind. frame sets the mob's tick, bolting flag and reload state, renders once with
 * head yaw 0.2, and returns the right arm, left arm and head; bolt reads the right arm's z
 * rotation for a bolting, not-reloading frame. The tests expect reload poses picked by state, bolt
 * motion timed from each entity's own start tick, and TACZ's own pose when idle.
 */
package com.qualanex.mobstacz.mixin;

import static org.junit.Assert.assertEquals;

import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.entity.ReloadState.StateType;
import com.tacz.guns.client.animation.third.InnerThirdPersonManager;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

import org.junit.Test;

/** Runs the hook as the game does, through playVanillaAnimation. */
public class InnerThirdPersonManagerMixinTest {
    /** One frame, head yawed 0.2: right and left arm. */
    private static ModelPart[] frame(LivingEntity mob, int tick, StateType type, boolean bolting) {
        mob.f_19797_ = tick;
        mob.bolting = bolting;
        mob.reloadState = new ReloadState(type, 500);
        ModelPart[] p = {new ModelPart(), new ModelPart(), new ModelPart()};
        p[2].f_104204_ = 0.2f;
        InnerThirdPersonManager.playVanillaAnimation(mob, p[0], p[1], new ModelPart(), p[2], mob, null);
        return p;
    }

    private static void check(float expected, float actual) {
        assertEquals(expected, actual, 1e-4f);
    }

    private static float bolt(LivingEntity mob, int tick) {
        return frame(mob, tick, StateType.NOT_RELOADING, true)[0].f_104205_;
    }

    @Test
    public void reloadPoseByState() {
        LivingEntity mob = new LivingEntity();
        ModelPart[] feeding = frame(mob, 1, StateType.TACTICAL_RELOAD_FEEDING, true);
        check(-0.85f, feeding[1].f_104205_);
        check(0.35f, feeding[1].f_104204_);
        check(-1.1f, feeding[0].f_104203_);
        check(-0.2f, frame(mob, 2, StateType.EMPTY_RELOAD_FINISHING, false)[1].f_104205_);
    }

    @Test
    public void boltTimingPerEntity() {
        LivingEntity first = new LivingEntity();
        check(0f, bolt(first, 100));
        check(0.25f, bolt(first, 103));
        // A new entity at tick 103 reads 0, so each entity keeps its own start tick.
        check(0f, bolt(new LivingEntity(), 103));
        // Tick 106, and tick 99 before the start at 100, both read 0.
        check(0f, bolt(first, 106));
        check(0f, bolt(first, 99));
    }

    @Test
    public void idlePlaysTaczPoseAndRestartsBolt() {
        LivingEntity mob = new LivingEntity();
        bolt(mob, 100);
        check(-1.5f, frame(mob, 110, StateType.NOT_RELOADING, false)[0].f_104203_);
        // After the idle frame at 110, bolting starts over from tick 120.
        check(0f, bolt(mob, 120));
        check(0.25f, bolt(mob, 123));
    }
}
