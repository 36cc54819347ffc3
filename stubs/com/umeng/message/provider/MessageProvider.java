// Stand-in for the Umeng push SDK's message provider: the class whose presence tells the ad mediation layer that this SDK is in the app.
package com.umeng.message.provider;

public class MessageProvider {
}
