/*
 * Permission state with an INIT value, then GRANT or DENY.
 */
package com.jalritec.module_base.init;

import kotlin.Metadata;

@Metadata
public enum UserPermissionState {
    INIT,
    GRANT,
    DENY
}
