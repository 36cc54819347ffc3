// Stand-in for the JD ad SDK's web view activity: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.jd.ad.sdk.activity;

public class JadWebviewActivity {
}
