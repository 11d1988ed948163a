/*
 * Marks one random item as drawn and pushes it to the view at its index, turning it into a point
 * item with a new value only once the presenter's step count reaches its limit.
 */
package com.jallenia.presenter

import com.jallenia.enums.RandomTypeEnum
import com.jallenia.biz.bean.AppConfig
import ads.mediation.PhoneNumberMasker as RandomUtil
import app.core.random.model.RandomDataBean

//抽取积分数量
class ApplyRandomPointAfterLimitAction(private val randomDataBean: RandomDataBean,private val presenter: MainFragmentPresenter,private val index: Int) :  () -> Unit{
    override fun invoke() {
        applyRandomPointAfterLimit()
    }

    //stepCount达到7后才改为抽取积分数量
    private fun applyRandomPointAfterLimit() {
        randomDataBean.state = 1
        // The check is inclusive: at stepCount 6 the type and value stay as passed in, and at 7 or
        // more both are replaced.
        if (presenter.stepCount >= 7) {
            randomDataBean.type = RandomTypeEnum.point.code.toInt()
            randomDataBean.value = RandomUtil.randomInt(
                AppConfig.randomMin,
                AppConfig.randomMax
            )
        }
        presenter.getView()?.updateRandomItem(index, randomDataBean)
    }
}
