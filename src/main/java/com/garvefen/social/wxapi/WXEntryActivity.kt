/*
 * Receives callbacks from the WeChat SDK: the activity hands its launching or new intent to an
 * IWXAPI, which calls back onReq for requests coming from WeChat or onResp for results of share
 * and login calls. The API comes from SocialProvider.sWechatApi when that is set, otherwise from
 * WXAPIFactory. Both handled request types and every response end with finish(), so the activity
 * stays open only for one dispatch.
 */
package com.garvefen.social.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.garvefen.base.ext.toast
import com.garvefen.social.SocialProvider
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("123","onCreate")
        // Falls back to creating an API with WXAPIFactory only when the shared
        // SocialProvider.sWechatApi is null.
        wxApi= SocialProvider.sWechatApi ?: WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID")
        Log.i("123","WXEntryActivity  wxApi="+wxApi)
        wxApi?.handleIntent(intent,this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the latest delivery when the existing activity
        // is reused instead of recreated.
        setIntent(intent)
        Log.i("123","onNewIntent")
        wxApi?.handleIntent(intent,this)
    }

    override fun onReq(req: BaseReq) {
        Log.i("123","onReq req="+req)
        when(req.type){
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX->{
                // Any cast failure, such as a message whose mediaObject is not a
                // WXAppExtendObject, is only printed; finally still closes the activity.
                try {
                    val message = (req as ShowMessageFromWX.Req).message
                    val appExtend = (message?.mediaObject as WXAppExtendObject)
                }catch (e : Exception){
                    e.printStackTrace()
                }finally {
                    finish()
                }
            }
            ConstantsAPI.COMMAND_SENDAUTH->{
                finish()
            }
        }
    }

    override fun onResp(baseResp: BaseResp) {
        Log.i("123","onResp baseResp="+baseResp)
        if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) { //分享
            // Maps the share errCode to a toast text; codes not listed get the generic returned
            // text.
            val res = when(baseResp.errCode){
                BaseResp.ErrCode.ERR_OK->"分享成功了"
                BaseResp.ErrCode.ERR_USER_CANCEL->"分享取消了"
                BaseResp.ErrCode.ERR_AUTH_DENIED->"分享被拒绝了"
                else->"分享返回了"
            }
            toast(res)
        }
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) { //登陆
            if (baseResp is SendAuth.Resp) {
                // Any nonzero code shows the login-cancelled toast; a response with code 0 shows
                // nothing here.
                if (baseResp.errCode != 0) {
                    toast("登录取消")
                }
            }
        }
        // Runs for every response type, including ones not matched above.
        finish()
    }
}
