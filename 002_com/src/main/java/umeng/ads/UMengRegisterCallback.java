/*
 * Push registration callback whose success and failure handlers both ignore their results.
 */
package umeng.ads;

import com.umeng.message.api.UPushRegisterCallback;

public final class UMengRegisterCallback implements UPushRegisterCallback {
    @Override
    public final void onSuccess(String s) {
    }

    @Override
    public final void onFailure(String s, String s1) {
    }
}
