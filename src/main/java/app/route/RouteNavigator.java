package app.route;

import android.content.Context;
import android.net.Uri;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.spi.IRoute;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RouteNavigator implements IRoute {
    @Override
    public void navigation(Context context, String route, Pair<String, ? extends Object>... queryParameters) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(queryParameters, "queryParameters");
        // queryParameters are used only in the path branch; here and in the other branches they
        // are dropped.
        if (route.startsWith("mobisport")) {
            Uri uri = Uri.parse(route);
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(route)");
            DeepLinkHandler.handleUri(context, uri);
        } else {
            if (route.startsWith("http")) {
                    ExtKt.navigation(this, "/app/web?url=" + route);
            } else if (route.startsWith("/")) {
                String query = "";
                Pair<String, ? extends Object>[] pairs = queryParameters;

                for(int i = 0; i < pairs.length; ++i) {
                    Pair<String, ? extends Object> pair = pairs[i];
                    query = query+ "&" +(String)pair.getFirst() + "=" + pair.getSecond();

                }

                // the first '&' starts the query string
                int index = query.indexOf("&");
                // With no pairs the query stays empty and indexOf gives -1, so no question mark is
                // added.
                if (index >= 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(query, 0, index);
                    builder.append((CharSequence) "?");
                    builder.append(query, index + 1, query.length());
                    query = builder.toString();
                }
                Uri fromDeepLinkProtocol = Uri.parse("mobisport://mobi" + route + query);
                Intrinsics.checkNotNullExpressionValue(fromDeepLinkProtocol, "Uri.parse(\"mobisport://mobi$route$query\")");
                DeepLinkHandler.handleUri(context, fromDeepLinkProtocol);
            } else {
                Uri uri = Uri.parse(route);
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(route)");
                DeepLinkHandler.handleUri(context, uri);
            }
        }
    }
}
