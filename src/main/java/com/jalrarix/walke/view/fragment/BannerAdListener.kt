/*
 * Handles banner ad events for one slot. Success shows the container. Failure hides it and also
 * calls the presenter's clickRandom with the stored index and bean, so a failed load acts like a
 * click on the slot.
 */
package com.jalrarix.walke.view.fragment

import android.view.View
import android.widget.FrameLayout

import com.jallenia.util.BDAdUtil

import app.core.random.model.RandomDataBean

class BannerAdListener(
    private val layout: FrameLayout,
    private val fragment: MainFragment,
    private val index: Int,
    private val bean: RandomDataBean
) : BDAdUtil.AdLoadListener {

    override fun onLoadFailed() {
        layout.visibility = View.GONE
        fragment.presenter.clickRandom(fragment.activity, index, bean)
    }

    override fun onAdClick() {
        fragment.presenter.clickRandom(fragment.activity, index, bean)
    }

    override fun success() {
        layout.visibility = View.VISIBLE
    }
}
