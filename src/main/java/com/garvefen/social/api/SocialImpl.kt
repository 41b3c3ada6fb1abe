/*
 * Shares a bitmap to WeChat, as a chat message or a Moments post, through
 * SocialProvider.sWechatApi. shareImage2Wx and shareImage2WxGroup pick one of two paths. When both
 * the WeChat API check and the Android level check pass, the bitmap is written to a JPEG, exposed
 * through a FileProvider content URI granted to WeChat, and sent by path with a cropped thumbnail
 * via WxShareConsumer. Otherwise the bitmap itself goes into the request, with a
 * ThumbnailCompressor thumbnail. Both paths do the heavy work on background schedulers and send on
 * the main thread, with flag 0 for a chat and any other value for Moments.
 */
package com.garvefen.social.api

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.garvefen.base.ext.toast
import com.garvefen.base.spi.ISocial
import com.garvefen.social.SocialProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class SocialImpl : ISocial {

    /**
     * Despite the name, this is true only on API level 30 (R) or newer.
     */
    private fun checkAndroidNotBelowN() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Elvis binds tighter than >=, so this reads (wxAppSupportAPI ?: 0) >= 0x27000D00; with no API
     * object the value is 0 and the check fails.
     */
    private fun checkVersionValid() =
        SocialProvider.sWechatApi?.wxAppSupportAPI ?: 0 >= 0x27000D00

    private fun contentUri(file: File): String? {
        if (!file.exists()) {
            return null
        }
        // The authority must match a FileProvider declared for this package with the
        // ".wechatShare" suffix, otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            Utils.getApp(),
            Utils.getApp().packageName + ".wechatShare",
            file
        )
        //授权给微信访问路径
        Utils.getApp().grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    /**
     * 缓存bitmap到本地
     */
    private fun getFileUri(bitmap: Bitmap): String {
        Log.i("123", "wxShare bitmap size=${bitmap.byteCount}")
        // Each call first deletes the plain files in shareData, so only the newest share image
        // stays on disk.
        val shareFileDir = File(Utils.getApp().getExternalFilesDir(null), "shareData")
        if (!shareFileDir.exists()) {
            shareFileDir.mkdirs()
        } else {
            for (myfile in shareFileDir.listFiles()) {
                if (myfile.isFile) {
                    myfile.delete()
                }
            }
        }
        // A millisecond timestamp gives each share a new file name and so a new URI.
        val shareFileName = "img_${System.currentTimeMillis()}.jpg"
        val shareFile =
            File(shareFileDir, shareFileName)
        val bis =
            BufferedOutputStream(FileOutputStream(shareFile))
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bis)
        bis.flush()
        bis.close()
        Log.i("123", "shareFileSize=${shareFile.length()}")
        // contentUri returns null only for a missing file, and the !! then throws inside the Rx
        // map, where the error goes to ErrorConsumer.
        return contentUri(shareFile)!!
    }

    private fun shareImageLessOS10(bitmap: Bitmap, flag: Int) {
        // Thumbnail compression runs on the io scheduler. onNext runs on the main thread and sends
        // the whole bitmap as image data together with the thumbnail bytes. Errors reach the empty
        // onError and are dropped.
        Observable.just(bitmap)
            .map(ThumbnailCompressor.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ByteArray> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(byteArray: ByteArray) {
                    val wxShareImage = WXImageObject(bitmap)
                    val msg = WXMediaMessage()
                    msg.mediaObject = wxShareImage
                    msg.thumbData = byteArray //最大32k
                    // 构造一个Req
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

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun shareImageOver10(bitmap: Bitmap, flag: Int) {
        // getFileUri runs inside map, so the disk write and any failure happen on the computation
        // scheduler.
        val realUri = Observable.just(bitmap).map {
            getFileUri(it)
        }
            .subscribeOn(Schedulers.computation())

        val realImg = Observable.just(bitmap)
            .map(ImageCompressor.largeCompressor)
            .subscribeOn(Schedulers.computation())

        // The thumbnail is cropped to the screen ratio before it is compressed to the 32 limit.
        val realThumbImg = Observable.just(bitmap)
            .map(BitmapCropper(bitmap))
            .map(ImageCompressor.thumbCompressor)
            .subscribeOn(Schedulers.computation())

        // Each source emits once, so combineLatest emits a single pair once both the URI and the
        // thumbnail are ready. WxShareConsumer then sends it on the main thread, and an error from
        // either source goes to ErrorConsumer.
        val imagePairs =
            Observable.combineLatest(realUri, realThumbImg, PairCombiner.INSTANCE)
        imagePairs
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                WxShareConsumer(bitmap, flag),
                ErrorConsumer.INSTANCE
            )
    }

    override fun shareImage2Wx(context: Context, bitmap: Bitmap) {
        var flag = false

        // The toast does not stop the method; which path runs depends only on the two checks
        // below.
        if (SocialProvider.sWechatApi?.isWXAppInstalled != true) {
            toast("您没有安装微信,暂时无法使用该功能...")
        }
        flag = checkVersionValid() && checkAndroidNotBelowN()

        if (flag) {
            // Flag 0 makes the request target a chat (WXSceneSession).
            shareImageOver10(bitmap, 0)
        } else {
            shareImageLessOS10(bitmap, 0)
        }
    }

    override fun shareImage2WxGroup(context: Context, bitmap: Bitmap) {
        var flag = false
        if (SocialProvider.sWechatApi?.isWXAppInstalled != true) {
            toast("您没有安装微信,暂时无法使用该功能...")
        }
        flag = checkVersionValid() && checkAndroidNotBelowN()

        if (flag) {
            // Flag 1 makes the request target Moments (WXSceneTimeline).
            shareImageOver10(bitmap, 1)
        } else {
            shareImageLessOS10(bitmap, 1)
        }
    }
}
