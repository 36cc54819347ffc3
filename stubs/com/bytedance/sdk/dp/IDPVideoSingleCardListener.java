// Stand-in for the Pangle content (DP) VideoSingleCard listener base that apps extend (no callback is ever made).
package com.bytedance.sdk.dp;

public abstract class IDPVideoSingleCardListener {
}
