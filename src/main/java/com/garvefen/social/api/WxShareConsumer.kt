/*
 * Builds and sends the WeChat share request for the file-based path from a pair of content URI
 * string and thumbnail bytes, targeting a chat for flag 0 and Moments otherwise.
 */
package com.garvefen.social.api

import android.graphics.Bitmap
import com.garvefen.social.SocialProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import io.reactivex.functions.Consumer

class WxShareConsumer(private val bitmap: Bitmap, private val flag: Int): Consumer<Pair<String, ByteArray>> {

    override fun accept(pair: Pair<String, ByteArray>) {
        // The bitmap is recycled before the request is built, so the caller's bitmap can no longer
        // be drawn after a share on this path; from here on only the URI and the thumbnail bytes
        // are used.
        bitmap.recycle()
        val wxImageObject = WXImageObject()
        // The image is passed by path, as the FileProvider URI string, not as pixel data.
        wxImageObject.imagePath = pair.first
        val msg = WXMediaMessage(wxImageObject)
        msg.thumbData = pair.second //最大32k

        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession//好友

        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline//朋友圈

        }

        SocialProvider.sWechatApi?.sendReq(req)

    }
}
