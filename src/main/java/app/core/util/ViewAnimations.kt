package app.core.util

import android.view.View
import ads.mediation.TextViewUtils

// The dialogs' button and light animations: a button pulses while its dialog shows and stops
// when the dialog goes; the light rays behind a reward spin.

fun View.show() {
    TextViewUtils.startScaleAnimation(this)
}

fun View.hide() {
    TextViewUtils.stopAnimation(this)
}

fun startAnimation(view: View) {
    TextViewUtils.startRotateAnimation(view)
}
