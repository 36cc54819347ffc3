// Stand-in for the Klevin ad SDK's init listener that apps implement.
package com.tencent.klevin.listener;

public interface InitializationListener {
    void onSuccess();

    void onFailure(int code);
}
