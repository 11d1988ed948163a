/*
 * Runs the same steps as the other point-item action: it marks the item at index as drawn (state
 * 1) and sets its type to the point code. It fills value from RandomUtil.randomInt with the
 * configured min and max, then asks the view, if one is attached, to update that index.
 */
package com.jallenia.presenter

import com.jallenia.enums.RandomTypeEnum
import com.jallenia.biz.bean.AppConfig
import ads.mediation.PhoneNumberMasker as RandomUtil
import app.core.random.model.RandomDataBean

//抽取积分数量
class ApplyRandomPointItemSecondAction(private val randomDataBean: RandomDataBean,private val presenter: MainFragmentPresenter,private val index: Int) :  () -> Unit{
    override fun invoke() {
        applyRandomPointItem()
    }

    //抽取积分数量
    private fun applyRandomPointItem() {
        randomDataBean.state = 1
        randomDataBean.type = RandomTypeEnum.point.code.toInt()
        randomDataBean.value = RandomUtil.randomInt(
            AppConfig.randomMin,
            AppConfig.randomMax
        )
        presenter.getView()?.updateRandomItem(index, randomDataBean)
    }
}
