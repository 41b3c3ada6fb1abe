package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt__IndentKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkHandler {
   public static final boolean handleUri(Context context, Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      String backUrl = uri.toString();
      Intrinsics.checkNotNullExpressionValue(backUrl, "uri.toString()");
      if(StringsKt__IndentKt.F(backUrl, "http", false, 2)){
         return false;
      }
      if (StringsKt__IndentKt.F(backUrl, "weixin://", false, 2) ||
              StringsKt__IndentKt.F(backUrl, "alipays://", false, 2) ||
              StringsKt__IndentKt.F(backUrl, "tel://", false, 2)){
         try {
            Intent toAlipay = new Intent("android.intent.action.VIEW", Uri.parse(backUrl));
            q0.y.b.X().startActivity(toAlipay);
         }catch (Exception ignored){}
         return true;
      }else {
         String toBackUrl = backUrl;
         Uri toUri = uri;
         boolean handled;
         if(StringsKt__IndentKt.b(backUrl, "/user/profile", false, 2) && !StringsKt__IndentKt.b(backUrl, "/user/profile_edit", false, 2)){
            toBackUrl = StringsKt__IndentKt.x(backUrl, "/user/profile", "/home/profile", false, 4);
            toUri = Uri.parse(toBackUrl);
            Intrinsics.checkNotNullExpressionValue(toUri, "Uri.parse(backUrl.replac…ofile\", \"/home/profile\"))");
         }
         String targetUrl = toUri.toString();
         Intrinsics.checkNotNullExpressionValue(targetUrl, "uri.toString()");
         if (StringsKt__IndentKt.F(targetUrl, "mobisport", false, 2)) {
            String path = toUri.getPath();
            Set<String> parameters = toUri.getQueryParameterNames();
            Bundle bundle = new Bundle();
            if (parameters != null) {
               Iterator<String> iterator = parameters.iterator();

               while(iterator.hasNext()) {
                  String parameter = iterator.next();
                  String value = toUri.getQueryParameter(parameter);
                  if (value != null) {
                     boolean isDouble = false;

                     try {
                        Double.parseDouble(value);
                        isDouble = StringsKt__IndentKt.b(value, ".", false, 2);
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

            Object target = k.d.a.a.b.a.b().a(path).with(bundle).navigation();
            // fragments are opened inside the deep link host activity
            if (target != null && target instanceof Fragment) {
               bundle.putString("open_fragment", path);
               k.d.a.a.b.a.b().a("/base/deep_link").with(bundle).navigation(context);
            }
            handled = true;
         } else {
            handled = false;
         }
         return handled;
      }
   }
}
