/*
 * Concrete, with a no-argument constructor; Minecraft's LivingEntity is abstract.
 */
package net.minecraft.world.entity;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;

import java.util.UUID;

/** Stand-in for Minecraft's LivingEntity, with TACZ's IGunOperator mixed in. */
public class LivingEntity implements IGunOperator {
    private final UUID uuid = UUID.randomUUID();
    public int f_19797_;
    public boolean bolting;
    public ReloadState reloadState;

    public UUID m_20148_() {
        return uuid;
    }

    public boolean getSynIsBolting() {
        return bolting;
    }

    public ReloadState getSynReloadState() {
        return reloadState;
    }
}
