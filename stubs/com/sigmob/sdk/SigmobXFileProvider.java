// Stand-in for the Sigmob ad SDK's file provider: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.sigmob.sdk;

public class SigmobXFileProvider {
}
