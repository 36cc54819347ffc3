// Stand-in for the Mintegral ad SDK's file provider: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.mbridge.msdk.foundation.tools;

public class MBFileProvider {
}
