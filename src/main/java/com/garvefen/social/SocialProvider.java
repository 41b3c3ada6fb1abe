/*
 * Sets up the WeChat SDK when the module starts. init first reads the signing signatures of the
 * installed package com.tencent.mm and logs each one in lower case. Any failure there is logged
 * and ignored. It then stores the secret, creates the IWXAPI for the app id and registers that id.
 * The API and secret are kept in public static fields, and the companion's getters and setters
 * read and write those same fields.
 */
package com.garvefen.social;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.garvefen.core.modules.BaseModulesProvider;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SocialProvider extends BaseModulesProvider {

    public static final String WECHAT_API = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Throws NameNotFoundException when that package is not installed. The catch below
            // absorbs it, so setup continues without logging anything.
            Signature[] signatures = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES).signatures;
            Intrinsics.checkNotNullExpressionValue(signatures, "var5.signatures");
            int count = signatures.length;

            for (int index = 0; index < count; ++index) {
                Signature signature = signatures[index];
                String chars = signature.toCharsString();
                Intrinsics.checkNotNullExpressionValue(chars, "it.toCharsString()");
                // Uses the default locale. The strings from toCharsString are expected to be plain
                // hex text, which this does not change apart from letter case.
                String lowerChars = chars.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerChars, "(this as java.lang.String).toLowerCase()");

                Log.i("123", "wx  signature=" + lowerChars);
            }
        } catch (Exception e) {
            Log.e("123", "  " + e.getMessage());
            e.printStackTrace();
        }
        // Runs after the try block, so the secret and API are set whether or not the signature
        // lookup succeeded.
        sWechatSecret = WECHAT_SECRET;
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_API);
        sWechatApi = api;
        // Registration runs only when the factory returned an instance. Otherwise sWechatApi stays
        // null.
        if (api != null) {
            api.registerApp(WECHAT_API);
        }
    }

    /**
     * These accessors go straight to the outer static fields, so a change made through them is the
     * same change made by init.
     */
    public static final class Companion {
        public final IWXAPI getSWechatApi() {
            return SocialProvider.sWechatApi;
        }

        public final void setSWechatApi(IWXAPI api) {
            SocialProvider.sWechatApi = api;
        }

        public final String getSWechatSecret() {
            return SocialProvider.sWechatSecret;
        }

        public final void setSWechatSecret(String secret) {
            SocialProvider.sWechatSecret = secret;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final SocialProvider.Companion Companion = new SocialProvider.Companion(null);

    /**
     * Null until init runs, and reassignable from anywhere, through the companion or directly.
     */
    public static IWXAPI sWechatApi;
    public static String sWechatSecret;
}
