/*
 * Integer string identifier for the app name, used by the umeng package.
 */
package com.zenralix.uniads.umeng;

public final class R$string {
    public static final int app_name = 2131886145;
}
