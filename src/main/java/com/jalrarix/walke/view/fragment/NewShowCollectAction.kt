/*
 * Handles a click according to the index given at construction. Indices 0, 1 and 4 start an
 * activity and 2 hands off to the hosting MainActivity. Index 3 shares an invite whose text and
 * link come from the app's package name, and 5 passes a new CollectEvent to o.a.a.c_2.c().k. Any
 * other index does nothing.
 */
package com.jalrarix.walke.view.fragment

import android.content.Intent
import android.view.View

import com.jallenia.enums.ApplicationEnum
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.view.activity.ClockInActivity
import com.jalrarix.walke.view.activity.GuaGuaActivity
import com.jalrarix.walke.view.activity.MainActivity
import com.jalrarix.walke.view.activity.RemoveRedActivity

import core.base.data.entity.CollectEvent
import core.base.data.entity.ShareBean
import core.share.sdk.util.ShareUtil

class NewShowCollectAction(
    private val index: Int,
    private val fragment: MainFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> {
                val intent = Intent(fragment.context, GuaGuaActivity::class.java)
                fragment.startActivity(intent)
            }
            1 -> {
                val intent = Intent(fragment.context, RemoveRedActivity::class.java)
                fragment.startActivity(intent)
            }
            2 -> {
                (fragment.activity as MainActivity).onCollectEntry()
            }
            3 -> {
                ShareUtil().share(
                    false,
                    ShareBean().apply {
                        setTitle("每天走几步就能挣钱，健康收益两不误")
                        // The app name put into the text and the share link at 256 are both looked
                        // up in ApplicationEnum by the current package name.
                        setDes(
                            "我在${
                                ApplicationEnum.getAppName(
                                    MyApplication.appContext!!.packageName
                                )
                            }App每天挣几十，你也一起来赚零花钱吧!"
                        )
                        setUrl(ApplicationEnum.getShareUrl(MyApplication.appContext!!.packageName))
                    }
                )
            }
            4 -> {
                // Uses the activity as context where indices 0 and 1 use fragment.context; both
                // point at the host.
                val intent = Intent(fragment.activity, ClockInActivity::class.java)
                fragment.startActivity(intent)
            }

            5 -> {
                o.a.a.c_2.c().k(CollectEvent())
            }
        }
    }
}
