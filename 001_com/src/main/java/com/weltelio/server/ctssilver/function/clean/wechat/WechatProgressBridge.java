/*
 * Pushes clean progress into WechatCleanViewModel. Each message goes to message, and each progress
 * size goes to totalSize; the type argument is ignored.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

public final class WechatProgressBridge implements CleanProgressListener {
    public final WechatCleanViewModel viewModel;

    public WechatProgressBridge(WechatCleanViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public final void onProgress(int i, long j) {
        this.viewModel.totalSize.postValue(j);
    }

    @Override
    public final void onMessage(String str) {
        this.viewModel.message.postValue(str);
    }
}
