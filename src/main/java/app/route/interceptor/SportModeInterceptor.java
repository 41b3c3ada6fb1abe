/*
 * Routing interceptor that, for the "/sport/main" path, reads an int extra and sets the motion
 * state machine's sport mode to the SportMode constant at that ordinal before navigation
 * continues. Every path, matched or not, ends in onContinue, so this interceptor changes state but
 * blocks no route.
 */
package app.route.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.garvefen.base.data.SportMode;
import com.garvefen.mobi.motionData.MotionStateMachine;

import kotlin.jvm.internal.Intrinsics;

@Interceptor(priority = 1)
public final class SportModeInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        Intrinsics.checkNotNullParameter(postcard, "postcard");
        Intrinsics.checkNotNullParameter(interceptorCallback, "callback");
        String path = postcard.getPath();
        // The hashCode test is a quick pre-check; equals decides the match.
        if (path != null && path.hashCode() == 1389332707 && path.equals("/sport/main")) {
            int extraInt = postcard.getExtras().getInt("extra_sport_mode", 0);
            // A missing extra yields 0, the first SportMode constant. An int outside the range of
            // the constants throws ArrayIndexOutOfBoundsException, and onContinue is then never
            // reached.
            MotionStateMachine.INSTANCE.setSportMode(SportMode.values()[extraInt]);
            interceptorCallback.onContinue(postcard);
            return;
        }
        interceptorCallback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
