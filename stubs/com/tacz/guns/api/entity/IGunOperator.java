package com.tacz.guns.api.entity;

/** Stand-in for TACZ's IGunOperator: the synced bolt and reload state of an entity. */
public interface IGunOperator {
    boolean getSynIsBolting();

    ReloadState getSynReloadState();
}
