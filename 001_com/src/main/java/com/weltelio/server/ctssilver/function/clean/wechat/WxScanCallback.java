package com.weltelio.server.ctssilver.function.clean.wechat;

/**
 * What WeChatCleanScanner reports while it walks the WeChat folders: each file it visits, each
 * file it lists (its type and size), and whether the scan should stop.
 */
public interface WxScanCallback {
    boolean isCancelled();

    void onScanFile(String path);

    void onFileFound(int type, long size);
}
