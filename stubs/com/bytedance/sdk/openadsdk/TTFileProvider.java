// Stand-in for the Pangle (TT) ad SDK's file provider: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.bytedance.sdk.openadsdk;

public class TTFileProvider {
}
