/*
 * Receives the Klevin SDK initialization result and takes no action on success or on any failure
 * code.
 */
package com.zenralix.uniads.klevin;

import com.tencent.klevin.listener.InitializationListener;

public final class KlevinInitListener implements InitializationListener {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(int code) {
    }
}
