/*
 * Holds process-wide IM state and logs in to the Hyphenate SDK. The current user's mobiId is
 * compared against message recipients by other code and stays -1 until init runs. A successful
 * login loads groups and conversations into memory, replaces the connection listener and then
 * calls onSuccess. Errors and progress are logged and passed to the optional callbacks.
 */
package com.garvefen.im

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.garvefen.im.event.ToastEvent
import com.garvefen.im_interface.ImBus
import com.hyphenate.EMCallBack
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMError
import com.hyphenate.chat.EMClient

@SuppressLint("StaticFieldLeak")
object MobiIM {

    private var context: Context? = null

    private var connectionListener: EMConnectionListener? = null

    /**
     * Other code compares this value in its string form with message toId values.
     */
    var mobiId: Int = -1

    fun init(context: Context, mobiId: Int) {
        this.context = context
        this.mobiId = mobiId
    }

    fun login(
        username: String,
        password: String,
        onSuccess: () -> Unit = {},
        onProgress: ((Int, String?) -> Unit)? = null,
        onError: ((Int, String?) -> Unit)? = null
    ) {
        Log.e("123","环信im login")
        EMClient.getInstance().login(username, password, object : EMCallBack {
            override fun onSuccess() {
                // These are loaded before onSuccess, so callers can read conversations right away,
                // for example through getAllChatConversations.
                EMClient.getInstance().groupManager().loadAllGroups()
                EMClient.getInstance().chatManager().loadAllConversations()
                // The previous connection listener is replaced on every successful login.
                connectionListener?.let { EMClient.getInstance().removeConnectionListener(it) }
                connectionListener = object : EMConnectionListener {
                    override fun onConnected() {
                        Log.e("123","IM onConnect")
                    }

                    override fun onDisconnected(errorCode: Int) {
                        Log.e("123","IM onDisconnected")
                        // Only these two codes post a ToastEvent through ImBus. Every other
                        // disconnect code is only logged.
                        when (errorCode) {
                            EMError.USER_LOGIN_ANOTHER_DEVICE -> {
                                ImBus.send(ToastEvent("当前账号已在其它设备登录"))
                            }
                            EMError.USER_REMOVED -> {
                                ImBus.send(ToastEvent("帐号已经被移除"))
                            }
                        }
                    }
                }.also { EMClient.getInstance().addConnectionListener(it) }
                // This runs only after the new connection listener has been attached.
                onSuccess()
            }

            override fun onError(code: Int, error: String?) {
                Log.e("123","IM onError  code=$code"+"   error=$error")
                // The callbacks are nullable so callers can leave them out. When one is absent,
                // the event is only logged.
                onError?.let { it(code, error) }
            }

            override fun onProgress(progress: Int, status: String?) {
                Log.e("123","IM onProgress")
                onProgress?.let { it(progress, status) }
            }
        })
    }

}
