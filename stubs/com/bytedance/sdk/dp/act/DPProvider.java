// Stand-in for the Pangle content (DP) SDK's provider; the ad layer looks for this class to know the SDK is there.
package com.bytedance.sdk.dp.act;

public class DPProvider {
}
