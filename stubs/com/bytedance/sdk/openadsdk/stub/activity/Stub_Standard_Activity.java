// Stand-in for the Pangle plugin SDK's host activity: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Activity {
}
