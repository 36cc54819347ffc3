// Stand-in for the Kuaishou ad SDK's file provider; the ad layer looks for this class to know the SDK is there.
package com.kwad.sdk.api.proxy.app;

public class AdSdkFileProvider {
}
