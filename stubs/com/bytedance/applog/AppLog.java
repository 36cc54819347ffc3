// Stand-in for the ByteDance app log SDK that the content (DP) SDK needs; the ad layer looks for this class.
package com.bytedance.applog;

public class AppLog {
}
