/*
 * On each timer run, wraps the binder in a new Messenger and sends a message with what 0. Its
 * replyTo is the fragment's messenger, so the service side can answer there.
 */
package com.jalrarix.walke.view.fragment

import android.os.IBinder
import android.os.Message
import android.os.Messenger

import java.util.TimerTask

class MessengerPingTask(
    private val binder: IBinder,
    private val fragment: MainFragment
) : TimerTask() {

    override fun run() {
        val service = Messenger(binder)
        val msg = Message.obtain(null, 0).apply {
            replyTo = fragment.messenger
        }
        service.send(msg)
    }
}
