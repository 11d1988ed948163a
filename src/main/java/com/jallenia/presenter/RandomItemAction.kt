/*
 * Marks the item at index as drawn and gives it a new value from RandomUtil.randomInt with the
 * configured bounds, then asks the view, if attached, to redraw it. Unlike the point actions, it
 * leaves the item's type unchanged.
 */
package com.jallenia.presenter

import com.jallenia.biz.bean.AppConfig
import ads.mediation.PhoneNumberMasker as RandomUtil
import app.core.random.model.RandomDataBean

/**
 * 获取随机值
 */
class RandomItemAction(
    private val randomDataBean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val index: Int
) :
    () -> Unit {
    override fun invoke() {
        applyRandomItem()
    }

    private fun applyRandomItem() {
        randomDataBean.state = 1
        randomDataBean.value = RandomUtil.randomInt(
            AppConfig.randomMin,
            AppConfig.randomMax
        )
        presenter.getView()?.updateRandomItem(index, randomDataBean)
    }
}
