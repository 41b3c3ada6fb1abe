package com.jalmezo.sport.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder

import com.garvefen.base.data.SportMode
import com.garvefen.base.ui.base.BaseApplication

import k.m.a.a.d1.o
import k.m.a.a.d1.q
import k.m.a.a.d1.r
import k.m.a.a.d1.s
import k.m.a.a.d1.t
import k.m.a.a.e1.z
import k.m.a.a.w
import k.m.a.a.w0.e
import k.m.a.a.x
import k.m.a.a.z0.n

import q0.y.b

/**
 * All playback goes through the shared companion player. Instances of this service only expose a
 * null binder.
 */
class PlayService(): Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    companion object{

        /**
         * Created once per process on first use and shared by every caller.
         */
        val exoPlayer: w by lazy { x.a(BaseApplication.instance()) }

        private fun logDebug(tag: String, msg: String) {
            // 不输出任何内容
        }

        fun playMedia(uri: Uri, type: Int = 5, play: Boolean = true) {
            // Scheme checks ignore case. "rtmp" is tested first, and "http" also matches "https".
            if (uri.scheme?.startsWith("rtmp", true) == true ) {
                val dataSourceFactory = o(
                    BaseApplication.instance(), z.o(BaseApplication.instance(), "com.example.sportapp"))
                val loadErrorHandlingPolicy = r()
                val extractorsFactory = e()
                val source = n(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null, null)
                exoPlayer.a(source)
                exoPlayer.setRepeatMode(0)
            } else if (uri.scheme?.startsWith("http", true) == true){
                val dataSourceFactory: s = q(
                    z.o(BaseApplication.instance(), "com.example.sportapp"), null).apply {
                    val requestProperties: t = this.a
                    // The "referer" entry is written under that object's lock before any source
                    // uses the factory.
                    synchronized(requestProperties) {
                        requestProperties.b = null
                        requestProperties.a.put("referer", "http://api.example")
                    }
                }
                val loadErrorHandlingPolicy = r()
                val extractorsFactory = e()
                val source = n(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null, null)
                exoPlayer.a(source)
                exoPlayer.setRepeatMode(0)
                exoPlayer.s()!!.K(1.0f)
                // This branch passes true whatever play is.
                exoPlayer.t(true)
            } else {
                logDebug("123", "packageName = ${b.C().packageName}")
                val dataSourceFactory = o(
                    BaseApplication.instance(), z.o(BaseApplication.instance(), b.C().packageName))
                val extractorsFactory = e()
                val loadErrorHandlingPolicy = r()
                val source = k.m.a.a.z0.t(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null)
                exoPlayer.a(source)
                when (type) {
                    // Course mode uses a different repeat value from every other branch.
                    SportMode.COURSE -> exoPlayer.setRepeatMode(2)
                    else->{exoPlayer.setRepeatMode(0)}
                }
                exoPlayer.s()!!.K(1.0f)
                exoPlayer.t(play)
            }
        }
    }

}
