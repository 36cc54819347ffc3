// Stand-in for the Umeng push-ad API types: ad kinds, the load listener apps implement and the served-ad marker.
package com.umeng.message.api;

public interface UPushAdApi {
    enum AdType {
        NATIVE_BANNER
    }

    interface AdDisplay {
    }

    interface AdLoadListener {
        void onSuccess(AdType type, AdDisplay display);

        void onFailure(AdType type, String message);
    }
}
