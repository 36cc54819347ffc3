// Stand-in for the Klevin ad SDK's file provider: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.zenralix.external.klevin;

public class KlevinFileProvider {
}
