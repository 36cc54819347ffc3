/*
 * Hands out a BasicRefreshHeader, and its annotation tells callers the result is never null.
 */
package app.listener;

import androidx.annotation.NonNull;

import app.refresh.BasicRefreshHeader;

/**
 * 刷新头部提供者接口
 */
public interface Provider
{
    @NonNull
    BasicRefreshHeader provide();
}
