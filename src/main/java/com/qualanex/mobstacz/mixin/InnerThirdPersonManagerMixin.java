/*
 * Takes over TACZ's third-person vanilla-animation hook so that a gun operator's reload or bolt
 * action gets its own arm and body pose. The injection runs at the head of playVanillaAnimation
 * and cancels the original call whenever it applies a pose. Bolt timing is kept per entity UUID in
 * a shared concurrent map. The first bolting frame records the entity's tick counter, later frames
 * derive progress from that tick, and any frame without bolting marks the state inactive so the
 * next bolt starts again from zero.
 */
package com.qualanex.mobstacz.mixin;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.client.animation.third.InnerThirdPersonManager;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.qualanex.mobstacz.client.BoltAnimState;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = InnerThirdPersonManager.class, remap = false)
public abstract class InnerThirdPersonManagerMixin {

    /**
     * Entries are created lazily on an entity's first bolting frame and reused on later bolts;
     * clearing only resets the flag.
     */
    @Unique
    private static final Map<UUID, BoltAnimState> MOBSTACZ$BOLT_STATE = new ConcurrentHashMap<>();

    @Inject(method = "playVanillaAnimation", at = @At("HEAD"), cancellable = true)
    private static void mobstacz$injectReloadAndBoltPose(LivingEntity entityIn, ModelPart rightArm, ModelPart leftArm,
                                                         ModelPart body, ModelPart head, IGunOperator operator,
                                                         GunDisplayInstance display, CallbackInfo ci) {
        ReloadState state = operator.getSynReloadState();
        boolean bolting = operator.getSynIsBolting();
        // A frame without the bolt ends its timing; either pose replaces TACZ's own.
        if (!bolting) mobstacz$clearBoltStateIfNeeded(entityIn);
        // Reload takes precedence: when both reloading and bolting are reported, only the reload
        // pose is applied. The original method runs only when neither case applies.
        if (state.getStateType() != ReloadState.StateType.NOT_RELOADING) {
            mobstacz$applyReloadPose(entityIn, rightArm, leftArm, body, head, state.getStateType(),
                    (int) state.getCountDown());
            ci.cancel();
        } else if (bolting) {
            mobstacz$applyBoltPose(entityIn, rightArm, leftArm, body, head, mobstacz$getBoltProgress(entityIn));
            ci.cancel();
        }
    }

    @Unique
    private static void mobstacz$applyReloadPose(LivingEntity entity, ModelPart rightArm, ModelPart leftArm,
                                                 ModelPart body, ModelPart head, ReloadState.StateType type,
                                                 int countdown) {
        // The head values are read before any writes so that the arm and body offsets follow the
        // head's current orientation.
        float headX = head.f_104203_;
        float headY = head.f_104204_;

        body.f_104204_ = headY * 0.35f;
        rightArm.f_104204_ = -0.2f + headY;
        rightArm.f_104203_ = -1.1f + headX;

        // Only the two feeding types use the lowered left arm; every other reloading type falls
        // through to the raised pose.
        if (type == ReloadState.StateType.EMPTY_RELOAD_FEEDING
                || type == ReloadState.StateType.TACTICAL_RELOAD_FEEDING) {

            leftArm.f_104204_ = 0.15f + headY;
            leftArm.f_104203_ = -0.55f + headX;
            leftArm.f_104205_ = -0.85f;
            rightArm.f_104205_ = 0.1f;
        } else {
            leftArm.f_104204_ = 0.65f + headY;
            leftArm.f_104203_ = -1.15f + headX;
            leftArm.f_104205_ = -0.2f;
            rightArm.f_104205_ = 0.02f;
        }
    }

    @Unique
    private static void mobstacz$applyBoltPose(LivingEntity entity, ModelPart rightArm, ModelPart leftArm,
                                               ModelPart body, ModelPart head, float progress) {
        float headX = head.f_104203_;
        float headY = head.f_104204_;
        // A triangle wave over progress: 0 at the start, 1 at 0.5, and back to 0 at 1, so progress
        // 0.25 and 0.75 both give 0.5.
        float tri = progress <= 0.5f ? (progress * 2.0f) : (2.0f - progress * 2.0f);

        body.f_104204_ = headY * 0.4f;

        // Only the right arm's values depend on tri; the left arm below holds one fixed pose for
        // the whole bolt.
        rightArm.f_104204_ = Mth.m_14179_(tri, -0.3f + headY, -0.55f + headY);
        rightArm.f_104203_ = Mth.m_14179_(tri, -1.35f + headX, -0.85f + headX);
        rightArm.f_104205_ = Mth.m_14179_(tri, 0.0f, 0.25f);

        leftArm.f_104204_ = 0.75f + headY;
        leftArm.f_104203_ = -1.3f + headX;
        leftArm.f_104205_ = -0.1f;
    }

    @Unique
    private static float mobstacz$getBoltProgress(LivingEntity entity) {
        UUID id = entity.m_20148_();
        // startTick is written only on the transition to active, so it stays fixed for as long as
        // bolting continues without a gap.
        BoltAnimState state = MOBSTACZ$BOLT_STATE.computeIfAbsent(id, k -> new BoltAnimState());
        if (!state.active) {
            state.active = true;
            state.startTick = entity.f_19797_;
        }

        // For example, with startTick 100, tick 103 gives 3/6 = 0.5, which is the tri peak, and
        // tick 106 or later gives 1.0. An elapsed value of zero or less, as on the first frame,
        // gives 0.
        int elapsed = entity.f_19797_ - state.startTick;
        int duration = 6;
        if (elapsed <= 0) return 0.0f;
        if (elapsed >= duration) return 1.0f;
        return (float) elapsed / duration;
    }

    @Unique
    private static void mobstacz$clearBoltStateIfNeeded(LivingEntity entity) {
        UUID id = entity.m_20148_();
        BoltAnimState state = MOBSTACZ$BOLT_STATE.get(id);
        // Entities that were never bolting have no entry, so there is nothing to reset.
        if (state != null) state.active = false;
    }
}
