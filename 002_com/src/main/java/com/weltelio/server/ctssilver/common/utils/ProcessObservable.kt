/*
 * Tracks whether the process has any started activity and publishes FOREGROUND or BACKGROUND
 * through stateLiveData. Once lifecycleCallbacks is registered with an Application, it adds each
 * started activity to a shared list and removes each stopped one under the instance lock. Every
 * change cancels pending messages and posts a new one, delayed 200 ms, to a main-looper handler.
 * The handler writes stateLiveData only when the state differs, so quick stop-and-start sequences
 * between activities collapse into a single update or none. The single instance is created lazily
 * and starts as UNKNOWN.
 */
package com.weltelio.server.ctssilver.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import kotlin.LazyThreadSafetyMode

/**
 * Desc: 监听当前进程的状态
 */
class ProcessObservable {

    companion object {
        private const val MSG_IS_FOREGROUND = 0
        private const val MSG_IS_BACKGROUND = 1

        @get:JvmName("lazyInstance") // getInstance() below is the public name
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ProcessObservable()
        }

        fun getInstance() = instance
    }

    private val activities = ArrayList<Activity>()

    val stateLiveData = MutableLiveData<ProcessState>()

    /**
     * LiveData.setValue must run on the main thread, so the first getInstance() call has to happen
     * there.
     */
    init {
        stateLiveData.value = ProcessState(State.UNKNOWN)
    }

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            synchronized(this@ProcessObservable) {
                // ArrayList.add always returns true, so every start, including a repeat for the
                // same activity, schedules an update.
                if (activities.add(activity)) scheduleStateUpdate()
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            synchronized(this@ProcessObservable) {
                // remove returns false for an activity that was never tracked, and then nothing is
                // scheduled.
                if (activities.remove(activity)) scheduleStateUpdate()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    /**
     * Because the handler runs on the main looper, handleMessage and its stateLiveData writes
     * always run on the main thread.
     */
    private val handler by lazy {
        StateHandler(Looper.getMainLooper())
    }

    /**
     * 所有的消息都在主线程中处理，因此可以在这个地方移除所有的信息
     */
    private fun scheduleStateUpdate() {
        //把之前的所有消息都去除
        handler.removeCallbacksAndMessages(null)
        //只要是activities是空的，那么就是后台的，非空就是前台的
        if (activities.isEmpty()) {
            // Any start or stop within the next 200 ms removes this message and schedules a fresh
            // one, so only the last state in a burst is delivered.
            handler.sendEmptyMessageDelayed(MSG_IS_BACKGROUND, 200)
        } else {
            // The message carries a copy of the list, so later changes to activities do not alter
            // what it holds.
            val message: Message = handler.obtainMessage(MSG_IS_FOREGROUND, ArrayList<Activity>().also {
                it.addAll(activities)
            })
            handler.sendMessageDelayed(message, 200)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inner class StateHandler constructor(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_IS_FOREGROUND -> {
                    if (stateLiveData.value?.state != State.FOREGROUND) { //只有状态不同，通知才会变
                        // 消息携带的是前台Activity列表
                        val foregroundActivities = msg.obj as ArrayList<Activity>
                        stateLiveData.value = ProcessState(State.FOREGROUND)
                    }
                }
                MSG_IS_BACKGROUND -> {
                    if (stateLiveData.value?.state != State.BACKGROUND) { //只有状态不同，通知才会变
                        stateLiveData.value = ProcessState(State.BACKGROUND)
                    }
                }
                else -> {
                }
            }
        }
    }
}
