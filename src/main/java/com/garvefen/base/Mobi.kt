/*
 * Holds app-wide keys, URLs and the signed-in session, persisting it in the app's private
 * preference file. Token, refresh token and user are each read from an in-memory cache first and
 * otherwise from that file, and their setters write the file and then update the cache. The user
 * is stored as Gson JSON, and every user read or write also passes the user's id, or -1, to
 * RequestBean. isLogin, avatar, nickname and id all derive from the user getter.
 */
package com.garvefen.base

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.garvefen.base.data.User
import com.garvefen.base.ext.SharedPreferenceDelegate
import com.garvefen.base.model.PreferenceBean
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.net.bean.RequestBean
import com.google.gson.Gson
import com.blankj.utilcode.util.Utils

object Mobi {
    const val INTRODUCE = "introduce_two"
    const val PRAVICY = "mobi_pravicy"
    const val CHANNEL_PUSH_ROUTER = "channel_push_router"

    const val DEVICE_TYPE = "deviceType"
    const val DEVICE_NAME = "device_Name"
    const val ROWING_SUB_TYPE = "RowingSubType"

    const val PRAVICY_URL = "http://docs.example/privacy.html"
    const val AGREEMENT_URL = "http://docs.example/user_agreement.html"

    // 是否需要去创建训练计划的tab
    private const val GO_CREATE_PLAN = "goCreatePlanFragment"

    private val gson by lazy { Gson() }
    private val context = Utils.getApp()
    /**
     * Falls back to the monospace typeface when getFont returns null.
     */
    val type: Typeface by lazy {
        ResourcesCompat.getFont(BaseApplication.instance(), R.font.bebas) ?: Typeface.MONOSPACE
    }
    /**
     * Opened with the same name PreferenceManager uses for the default preference file.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Each delegated property gets its key constant and default value from these arguments.
     */
    var currentDeviceTypeName by SharedPreferenceDelegate(
        BaseApplication.instance(),
        DEVICE_NAME,
        "\u793a\u4f8b\u667a\u80fd\u8bbe\u5907"
    )
    var currentDeviceTypeValue by SharedPreferenceDelegate(
        BaseApplication.instance(),
        DEVICE_TYPE,
        0
    )
    var currentRowingSubType by SharedPreferenceDelegate(
        BaseApplication.instance(),
        ROWING_SUB_TYPE,
        "Other"
    )
    var needGoCreatePlanFragment by SharedPreferenceDelegate(
        BaseApplication.instance(),
        GO_CREATE_PLAN, true
    )

    private var tokenCache: String? = null
    private var refreshTokenCache: String? = null
    private const val TOKEN = "token"
    private const val USER_USER = "user_user"
    private const val REFRESH_TOKEN = "refreshToken"
    var token: String?
        get() = tokenCache ?: sharedPreferences.getString(TOKEN, null)
        set(value) {
            val editor = sharedPreferences.edit()
            // Passing null to putString removes the key, so setting null clears the stored token.
            editor.putString(TOKEN, value)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
            tokenCache = value
        }

    var refreshToken: String?
        get() = refreshTokenCache ?: sharedPreferences.getString(REFRESH_TOKEN, null)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(REFRESH_TOKEN, value)
            editor.apply()
            refreshTokenCache = value
        }

    /**
     * Kept in memory only; nothing here saves or loads it.
     */
    val preferences = mutableListOf<PreferenceBean>()

    private var userCache: User? = null

    var user: User?
        get() {
            if (userCache == null) {
                // While userCache is null, each read parses the stored JSON; Gson returns null for
                // a null string, so no saved user gives null and id -1.
                val user =
                    gson.fromJson(
                        sharedPreferences.getString(USER_USER, null),
                        User::class.java
                    )
                RequestBean.setId((user?.mobiId ?: -1))
                return user
            }
            return userCache
        }
        set(value) {
            // A null user sets the id to -1, the same sentinel the id property returns.
            RequestBean.setId(value?.mobiId ?: -1)
            val editor = sharedPreferences.edit()
            editor.putString(USER_USER, value?.let { gson.toJson(it) })
            // Mirror the user into the preferences read by the Flutter side
            val sharedPreferences =
                context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            // On null the mirrored id, nickname and avatar are removed.
            if (value != null) {
                edit.putInt("flutter.mobi_id", value.mobiId)
                edit.putString("flutter.nickname", value.nickname)
                edit.putString("flutter.avatar", value.avatar)
            } else {
                edit.remove("flutter.mobi_id")
                edit.remove("flutter.nickname")
                edit.remove("flutter.avatar")
            }
            // The mirrored copy is written synchronously, before the main editor's asynchronous
            // apply.
            edit.commit()
            editor.apply()
            userCache = value
        }

    val isLogin
        get() = user != null

    val avatar
        get() = user?.avatar ?: " "

    val nickname
        get() = user?.nickname ?: "\u793a\u4f8b\u9752\u5e74"

    val id
        get() = user?.mobiId ?: -1
}
