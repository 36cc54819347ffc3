/*
 * Keeps one lazily created WxCleanViewModel and hands the same object to every caller of
 * getFragment. The manager is itself a synchronized lazy singleton reached through instance, and
 * getFragment uses double-checked locking on it.
 */
package com.weltelio.server.ctssilver.function.home.thor

import com.weltelio.server.ctssilver.function.clean.wechat.WxCleanViewModel

//获取单例
class ThorViewModelManager private constructor() {
    private var fragment : WxCleanViewModel? = null

    fun getFragment(): WxCleanViewModel {
        if (null == fragment) {
            synchronized(this) {
                if (null == fragment) {
                    fragment = WxCleanViewModel()
                }
            }
        }
        return fragment!!
    }

    companion object {
        val instance: ThorViewModelManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThorViewModelManager() }
    }
}
