package com.tacz.guns.api.entity;

/** Stand-in for TACZ's ReloadState: the reload stage and its countdown in milliseconds. */
public record ReloadState(StateType getStateType, long getCountDown) {
    public enum StateType {
        NOT_RELOADING, EMPTY_RELOAD_FEEDING, EMPTY_RELOAD_FINISHING, TACTICAL_RELOAD_FEEDING, TACTICAL_RELOAD_FINISHING
    }
}
