package com.tacz.guns.client.resource;

/** Stand-in for TACZ's GunDisplayInstance. */
public class GunDisplayInstance {
}
