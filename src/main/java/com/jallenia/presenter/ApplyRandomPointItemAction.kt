/*
 * Turns one random item into a drawn point item every time it runs: state becomes 1, type becomes
 * the point code, and value comes from RandomUtil.randomInt called with AppConfig.randomMin and
 * AppConfig.randomMax. The view, if attached, then redraws that index.
 */
package com.jallenia.presenter

import com.jallenia.enums.RandomTypeEnum
import com.jallenia.biz.bean.AppConfig
import ads.mediation.PhoneNumberMasker as RandomUtil
import app.core.random.model.RandomDataBean

//抽取积分数量
class ApplyRandomPointItemAction(private val randomDataBean: RandomDataBean,private val presenter: MainFragmentPresenter,private val index: Int) :  () -> Unit{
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
