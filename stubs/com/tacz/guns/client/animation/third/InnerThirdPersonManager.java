/*
 * In the real class, Mixin weaves the @Inject handlers in when the class loads; this stub instead
 * finds them by reflection and calls each with one shared CallbackInfo.
 */
package com.tacz.guns.client.animation.third;

import com.qualanex.mobstacz.mixin.InnerThirdPersonManagerMixin;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.client.resource.GunDisplayInstance;

import java.lang.reflect.Method;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stand-in for TACZ's InnerThirdPersonManager, with the mixin's @Inject handlers merged in. */
public class InnerThirdPersonManager {
    public static void playVanillaAnimation(LivingEntity entityIn, ModelPart rightArm, ModelPart leftArm,
            ModelPart body, ModelPart head, IGunOperator operator, GunDisplayInstance display) {
        CallbackInfo ci = new CallbackInfo("playVanillaAnimation", true);
        for (Method m : InnerThirdPersonManagerMixin.class.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(Inject.class)) continue;
            m.setAccessible(true);
            try {
                m.invoke(null, entityIn, rightArm, leftArm, body, head, operator, display, ci);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (ci.isCancelled()) return;
        // TACZ's own pose: both arms held out along the head's pitch.
        rightArm.f_104203_ = leftArm.f_104203_ = head.f_104203_ - 1.5f;
    }
}
