/*
 * Handler whose message handling rejects a null message through Kotlin's parameter check and
 * otherwise defers to the base Handler.
 */
package app.sport.effects;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"HandlerLeak"})
public final class MessageHandler extends Handler {
    @Override // android.os.Handler
    public void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        super.handleMessage(message);
    }
}
