/*
 * Posts clean progress to WechatCleanViewModel: messages go to message and progress sizes go to
 * totalSize, with the type argument ignored.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

public final class WechatProgressRelay implements CleanProgressListener {
    public final WechatCleanViewModel viewModel;

    public WechatProgressRelay(WechatCleanViewModel viewModel2) {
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
