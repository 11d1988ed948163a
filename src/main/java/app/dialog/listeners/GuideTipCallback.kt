/*
 * When the dialog manager reports a dialog shown, this builds a guide tip from the main_guide
 * layout. It does so only if the fragment is attached, has a context and shows topGold3. The text
 * has highlighted coin and cash amounts, and PopupBackgroundTask receives the view 200 ms later on
 * the main handler.
 */
package app.dialog.listeners

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ads.DialogManager
import com.csxx.walker.R
import kotlin.jvm.internal.Ref

class GuideTipCallback(
    val fragment: MainFragment
) : DialogManager.DialogListener {

    override fun onDialogShow() {
        if (fragment.isDetached) return
        if (fragment.topGold3.visibility == View.VISIBLE) {
            val context = fragment.context ?: return
            val view = LayoutInflater.from(context).inflate(R.layout.main_guide, null)
            val mTvDes: TextView = view.findViewById(R.id.tv_des)
            mTvDes.text = "点击气泡得金币,\n"
            mTvDes.append(Html.fromHtml("<font color=\"#FFB100\">10000</font>金币可兑换<font color=\"#FFB100\">￥1</font>现金"))
            // The view is wrapped in a Ref.ObjectRef, so the runnable reads it through the element
            // field.
            fragment.mainHandler.postDelayed(PopupBackgroundTask(this, Ref.ObjectRef<View>().apply { element = view }), 200L)
        }
    }
}
