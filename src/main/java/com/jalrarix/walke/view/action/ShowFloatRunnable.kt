package com.jalrarix.walke.view.action

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.mediation.BdAdLoader

/** Shows the H5 float-icon ad over the main screen once its tab bar has been laid out. */
class ShowFloatRunnable(val activity: Activity) : Runnable {
    override fun run() {
        val container = FrameLayout(activity)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(container)
        BdAdLoader.loadH5Ad(activity, container)
    }
}
