/*
 * String resource ids for account type, app name, application id and sync authority, equal to
 * module_base's values.
 */
package com.jalritec.module_wifi_monitor;

public final class R$string {
        public static final int account_type=0x7e0e0001;
        public static final int app_name=0x7e0e0002;
        public static final int application_id=0x7e0e0003;
        public static final int sync_content_authority=0x7e0e0094;
    }
