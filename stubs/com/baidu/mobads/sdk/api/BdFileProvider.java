// Stand-in for the Baidu ad SDK's file provider; the ad layer looks for this class to know the SDK is there.
package com.baidu.mobads.sdk.api;

public class BdFileProvider {
}
