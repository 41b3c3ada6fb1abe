package com.garvefen.im

import android.content.Context
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions

/**
 * Starts the chat client with the app key that the server hands out with the IM credentials, and
 * joins the race's message handler to it. Only the first init of a client does anything, so the
 * handler is registered once.
 */
class IMProvider(private val appKey: String) {

    fun init(context: Context) {
        if (EMClient.getInstance().isSdkInited) return
        val options = EMOptions()
        options.appKey = appKey
        EMClient.getInstance().init(context, options)
        MatchSync.start()
        MobiChatManager.add(MatchSync)
    }
}
