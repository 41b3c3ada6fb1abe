/*
 * Removes a user from a chat group about one second after being asked, on a background coroutine.
 * GlobalScope ties the work to no lifecycle, and the caller gets no result; the outcome is only
 * logged.
 */
package com.jalmezo.sport.util

import android.util.Log
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EMCompetitionManger {

    fun kickOutRoom(groupId: String, username: String) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // The removal waits 1000 ms.
                delay(1000)
                EMClient.getInstance().groupManager()
                    .asyncRemoveUserFromGroup(groupId, username, object : EMCallBack {
                        override fun onSuccess() {
                            // Success is logged at error level under the same tag as failures.
                            Log.e("onError: ", "踢出房间")
                        }

                        override fun onProgress(progress: Int, status: String?) {

                        }

                        override fun onError(code: Int, error: String?) {
                            // The error text and code are joined with no separator, so a null
                            // message with code 5 logs "null5".
                            Log.e("onError: ", error + code)
                        }
                    })
            }
        }
    }

}
