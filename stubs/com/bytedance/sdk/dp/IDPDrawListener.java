// Stand-in for the Pangle content (DP) Draw listener base that apps extend (no callback is ever made).
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
