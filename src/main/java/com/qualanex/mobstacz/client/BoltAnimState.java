package com.qualanex.mobstacz.client;

/**
 * Per-entity bolt animation state tracking.
 */
public final class BoltAnimState {
    /**
     * While active is true, startTick holds the tick the current bolt animation began.
     */
    public boolean active = false;
    public int startTick = 0;
}
