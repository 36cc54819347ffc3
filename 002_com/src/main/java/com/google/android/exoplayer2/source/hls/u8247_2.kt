/*
 * A Runnable that picks one of three actions by kind. With 0 it sets 今 on a u8d5b_2 and then calls
 * 利. With 1 it dispatches 2 to a ClickTarget. Any other value sets up a CopyMoveTask's
 * notification and then calls 雨. owner must match the type used for the chosen kind, or the cast
 * throws.
 */
package com.google.android.exoplayer2.source.hls

import android.app.NotificationChannel
import android.app.NotificationManager
import click.ClickTarget
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.asynctasks.CopyMoveTask
import com.simplemobiletools.commons.extensions.notificationManager

/**
 * Runs one of several small deferred actions, selected by [kind].
 */
class u8247_2(
    val owner: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val configs = owner as u8d5b_2
                configs.今 = true
                configs.利()
            }

            1 -> {
                (owner as ClickTarget).dispatch(2)
            }

            else -> {
                val task = owner as CopyMoveTask
                // The title reads copying or moving, chosen by the task's 祸 flag.
                val title = task.activity.getString(if (task.祸) R.string.copying else R.string.moving)

                val importance = NotificationManager.IMPORTANCE_LOW
                // The low-importance channel has lights and vibration off and is registered under
                // the same id the builder sets below, so that id names an existing channel.
                NotificationChannel("Copy/Move", title, importance).apply {
                    enableLights(false)
                    enableVibration(false)
                    task.activity.notificationManager.createNotificationChannel(this)
                }

                task.艇.setContentTitle(title).setSmallIcon(R.drawable.ic_copy_vector)
                    .setChannelId("Copy/Move")

                task.雨()
            }
        }
    }
}
