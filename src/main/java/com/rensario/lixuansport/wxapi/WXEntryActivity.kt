/*
 * Receives WeChat SDK callbacks through IWXAPIEventHandler and closes itself once it has handled
 * them. onReq finishes on requests of type 1 or 4. onResp shows a toast for share and login
 * results, then always finishes. onNewIntent stores the incoming intent so later reads see the
 * newest one.
 */
package com.rensario.lixuansport.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import com.garvefen.base.ext.toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import q0.b.a.f

private const val RETURN_MSG_TYPE_LOGIN = 1 //登录
private const val RETURN_MSG_TYPE_SHARE = 2 //分享
private const val SEND_STATUS_REFUSE = -4 //表示用户拒绝授权或取消授权
private const val SEND_STATUS_CANCEL = -2 //表示用户放弃
private const val SEND_STATUS_COMPLETE = 0 //正确返回
class WXEntryActivity : f(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        Log.i("123","onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, getIntent would keep returning the intent that first launched the
        // activity, not the one just delivered.
        setIntent(intent)
        Log.i("123","onNewIntent")
    }

    override fun onReq(req: BaseReq) {
        Log.i("123","onReq req=$req")
        // Request types other than 1 and 4 match no branch, so the activity stays open.
        when(req.type){
            RETURN_MSG_TYPE_LOGIN->{finish()}
            4 -> {
                // If either cast fails, the stack trace is printed and the finally block still
                // closes the activity.
                try {
                    val wxApp = (req as ShowMessageFromWX.Req).message
                    val ex = wxApp.mediaObject as WXAppExtendObject
                }catch (e:Exception) { e.printStackTrace() }
                finally { finish() }
            }
        }
    }
    /**
     *第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     */
    override fun onResp(baseResp: BaseResp) {
        Log.i("123","onResp baseResp=$baseResp")
        // A share result maps errCode to a message; unknown codes get the generic text.
        if(baseResp.type== RETURN_MSG_TYPE_SHARE){
            toast(when(baseResp.errCode){
                SEND_STATUS_REFUSE->"分享被拒绝了"
                SEND_STATUS_CANCEL->"分享取消了"
                SEND_STATUS_COMPLETE->"分享成功了"
                else ->{"分享返回了"}
            })
        }else if(baseResp.type== RETURN_MSG_TYPE_LOGIN){ //从微信获取用户信息
            if(baseResp is SendAuth.Resp){
                // On login, only a non-zero errCode shows a toast; success shows nothing here.
                if(baseResp.errCode !=0){ toast("登录取消") }
            }
        }
        finish()
    }
}
