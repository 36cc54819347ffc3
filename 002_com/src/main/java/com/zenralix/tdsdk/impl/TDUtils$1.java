/*
 * Lookup table from SIM operator codes, as returned by getSimOperator, to operator display names;
 * several codes share one name, and buildProperties uses it for #carrier.
 */
package com.zenralix.tdsdk.impl;

import java.util.HashMap;

class TDUtils$1 extends HashMap<String, String> {
    public TDUtils$1() {
        put("46000", "中国移动");
        put("46002", "中国移动");
        put("46007", "中国移动");
        put("46008", "中国移动");
        put("46001", "中国联通");
        put("46006", "中国联通");
        put("46009", "中国联通");
        put("46003", "中国电信");
        put("46005", "中国电信");
        put("46011", "中国电信");
        put("46004", "中国卫通");
        put("46020", "中国铁通");
    }
}
