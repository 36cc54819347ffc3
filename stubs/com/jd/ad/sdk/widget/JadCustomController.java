// Stand-in for the JD ad SDK's privacy controller that apps subclass.
package com.jd.ad.sdk.widget;

public abstract class JadCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract String getOaid();
}
