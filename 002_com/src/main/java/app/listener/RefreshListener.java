package app.listener;

/**
 * 刷新监听
 */
public interface RefreshListener
{

    /**
     * 刷新
     */
    void onRefresh();
}
