package app.auth

import android.content.Context
import app.sign.model.ShareInfo
import com.jalrarix.walke.base.ConfigBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Talks to WeChat through its open SDK: asks for a sign-in code (the answer comes back through
 * WXEntryActivity, which posts it with the tag as its value) and shares a web page.
 */
class AuthLauncher(val context: Context?) {

    private fun api(): IWXAPI {
        val api = WXAPIFactory.createWXAPI(context, ConfigBean.weiXinID, true)
        api.registerApp(ConfigBean.weiXinID)
        return api
    }

    /** Asks WeChat for a sign-in code; tag is handed back as the response's state. */
    fun launch(tag: String) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = tag
        api().sendReq(req)
    }

    fun start(tag: String) = launch(tag)

    fun requestAuth(tag: String) = launch(tag)

    /** Shares the page to a chat, or to Moments when toTimeline is set. The callers put the link in title and the text in url. */
    fun share(toTimeline: Boolean, info: ShareInfo) {
        val page = WXWebpageObject()
        page.webpageUrl = info.title
        val message = WXMediaMessage(page)
        message.title = info.url
        message.description = info.summary
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = if (toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api().sendReq(req)
    }

    fun launch(toTimeline: Boolean, info: ShareInfo) = share(toTimeline, info)
}
