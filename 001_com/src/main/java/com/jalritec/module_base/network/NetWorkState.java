/*
 * Connection kind: Wi-Fi, cellular, or no network.
 */
package com.jalritec.module_base.network;

import kotlin.Metadata;

@Metadata
public enum NetWorkState {
    WIFI, CELLULAR, NONE
}
