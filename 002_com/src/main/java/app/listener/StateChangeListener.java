package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.refresh.RefreshKernel;

/**
 * 状态变化监听器
 */
public interface StateChangeListener
{

    /**
     * 状态改变事件
     * @param refreshLayout 刷新布局
     * @param oldState 原状态
     * @param newState 新状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshKernel refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
