/*
 * Sits between each call and the network: onBeforeRequest adds an Authorization header read from
 * the stored preference, and onAfterRequest watches for 401 replies. On a 401 it calls
 * refreshToken, which writes new tokens into the same preference, and then re-sends the request
 * through the chain. The preference is the only state the methods share, so the retry picks up the
 * renewed token without any field here.
 */
package app.network

import android.app.Application
import com.garvefen.net.NetManager
import com.garvefen.net.RequestHandler
import com.jalmezo.base.bus.LogoutBus
import com.jalmezo.base.data.api.request.RefreshTokenRequest
import com.jalmezo.base.data.api.service.TokenService
import com.jalmezo.base.ext.getPreference
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Signs each request with the user's access token. A reply of 401 renews the token once with the
 * refresh token and repeats the request; when that fails the user is logged out.
 */
class ApiNetProvider(private val application: Application) : RequestHandler {

    override fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request {
        val token = getPreference().getAccessToken()
        // With no stored access token the request goes out without a header.
        if (token.isNullOrEmpty()) return request
        return request.newBuilder().header("Authorization", "Bearer $token").build()
    }

    override fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response {
        if (response.code != 401) return response
        // The refresh is tried only when a refresh token is stored. The 401 reply is closed to
        // release its body before the request is sent again.
        if (!getPreference().refreshToken.isNullOrEmpty() && refreshToken(response.request)) {
            response.close()
            // Passing through onBeforeRequest again signs the retry with the token that
            // refreshToken just saved.
            return chain.proceed(onBeforeRequest(response.request, chain))
        }
        // Reached when no refresh token is stored or the refresh failed; the 401 reply is still
        // returned to the caller.
        LogoutBus.send("token expired")
        return response
    }

    private fun refreshToken(request: Request): Boolean {
        // Keeps the failing request's scheme, host and port, with the path set to / and no query.
        val baseUrl = request.url.newBuilder().encodedPath("/").query(null).build().toString()
        val reply = try {
            NetManager.getRetrofit(baseUrl, null).create(TokenService::class.java)
                .refreshTokenSync(RefreshTokenRequest()).execute().body()
        } catch (e: Exception) {
            null
        }
        // Succeeds only with a JSON object under data holding access_token; a reply without
        // refresh_token keeps the old one.
        val data = reply?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: return false
        val accessToken = data.get("access_token")?.asString ?: return false
        getPreference().setAccessToken(accessToken)
        data.get("refresh_token")?.asString?.let { getPreference().setRefreshToken(it) }
        return true
    }
}
