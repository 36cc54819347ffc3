// Stand-in for the Pangle mediation (MOBRAIN) SDK's entry class: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.bytedance.msdk.api;

public class TTMediationAdSdk {
}
