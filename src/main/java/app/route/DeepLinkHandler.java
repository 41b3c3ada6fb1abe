/*
 * Decides whether a URI is handled in-app. http(s) links are declined, and weixin, alipays and tel
 * links go to the system through the top activity. mobisport links are routed with ARouter, with
 * query values converted to typed Bundle extras. Fragment targets are reopened inside the
 * /base/deep_link host activity, with the fragment path in open_fragment. The boolean result tells
 * the caller whether the link was consumed.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.Set;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkHandler {
   public static final boolean handleUri(Context context, Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      String backUrl = uri.toString();
      Intrinsics.checkNotNullExpressionValue(backUrl, "uri.toString()");
      // Returning false leaves web links to the caller; https also matches this prefix.
      if(backUrl.startsWith("http")){
         return false;
      }
      if (backUrl.startsWith("weixin://") ||
              backUrl.startsWith("alipays://") ||
              backUrl.startsWith("tel://")){
         // Launch failures, such as no app for the scheme, are swallowed, and the link still
         // counts as handled.
         try {
            Intent toAlipay = new Intent("android.intent.action.VIEW", Uri.parse(backUrl));
            ActivityUtils.getTopActivity().startActivity(toAlipay);
         }catch (Exception ignored){}
         return true;
      }else {
         String toBackUrl = backUrl;
         Uri toUri = uri;
         boolean handled;
         // Profile links are redirected to the home profile route. profile_edit also contains
         // /user/profile, so it is excluded to keep its own route.
         if(backUrl.contains("/user/profile") && !backUrl.contains("/user/profile_edit")){
            toBackUrl = backUrl.replace("/user/profile", "/home/profile");
            toUri = Uri.parse(toBackUrl);
            Intrinsics.checkNotNullExpressionValue(toUri, "Uri.parse(backUrl.replac…ofile\", \"/home/profile\"))");
         }
         String targetUrl = toUri.toString();
         Intrinsics.checkNotNullExpressionValue(targetUrl, "uri.toString()");
         if (targetUrl.startsWith("mobisport")) {
            String path = toUri.getPath();
            Set<String> parameters = toUri.getQueryParameterNames();
            Bundle bundle = new Bundle();
            if (parameters != null) {
               Iterator<String> iterator = parameters.iterator();

               while(iterator.hasNext()) {
                  String parameter = iterator.next();
                  String value = toUri.getQueryParameter(parameter);
                  if (value != null) {
                     // Values are typed in this order. A number with a dot becomes a double, e.g.
                     // price=1.5, and a whole number that fits in an int becomes an int, e.g.
                     // id=42. 99999999999 overflows int and 1e5 has no dot, so both stay strings.
                     // Exactly true or false become booleans, and everything else is a string.
                     boolean isDouble = false;

                     try {
                        Double.parseDouble(value);
                        isDouble = value.contains(".");
                     } catch (NumberFormatException ignored) {
                     }

                     if (isDouble) {
                        bundle.putDouble(parameter, Double.parseDouble(value));
                     } else {
                        boolean isInt = false;

                        try {
                           Integer.parseInt(value);
                           isInt = true;
                        } catch (NumberFormatException ignored) {
                        }

                        if (isInt) {
                           bundle.putInt(parameter, Integer.parseInt(value));
                        } else {
                           boolean isBoolean = Intrinsics.areEqual("true", value) || Intrinsics.areEqual("false", value);

                           if (isBoolean) {
                              bundle.putBoolean(parameter, Boolean.parseBoolean(value));
                           } else {
                              bundle.putString(parameter, value);
                           }
                        }
                     }
                  }
               }
            }

            Object target = ARouter.getInstance().build(path).with(bundle).navigation();
            // fragments are opened inside the deep link host activity
            if (target != null && target instanceof Fragment) {
               // The same bundle is reused, so the host activity receives all the converted query
               // extras along with open_fragment.
               bundle.putString("open_fragment", path);
               ARouter.getInstance().build("/base/deep_link").with(bundle).navigation(context);
            }
            // Any mobisport URI counts as handled, whatever the navigation found.
            handled = true;
         } else {
            handled = false;
         }
         return handled;
      }
   }
}
