/*
 * Logs the outcome of sending a chat message through Timber at error level, with the error text on
 * failure and a fixed line on success; progress is ignored.
 */
package app.chat.callback;

import timber.log.Timber;

import com.hyphenate.EMCallBack;


public final class SendMessageCallback implements EMCallBack {
    @Override // com.hyphenate.EMCallBack
    public void onError(int i, String str) {
        String message = "onMessageReceived:失败" + str;
        Timber.e(message, new Object[0]);
    }

    public void onProgress(int i, String str) {
    }

    @Override // com.hyphenate.EMCallBack
    public void onSuccess() {
        Timber.e("onMessageReceived:发送成功", new Object[0]);
    }
}
