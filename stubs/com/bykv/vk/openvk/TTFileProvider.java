// Stand-in for the OpenVK ad SDK's file provider: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.bykv.vk.openvk;

public class TTFileProvider {
}
