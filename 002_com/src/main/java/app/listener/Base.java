package app.listener;

/**
 * 基本接口
 */
public interface Base
{
}
