/*
 * Asks the user, through an alert over the top activity, to grant Huawei Health heart-rate access,
 * then signs in with a Huawei ID. A silent sign-in is tried first with an ID token, an access
 * token and the heart-rate read scope. If it fails with an ApiException, the sign-in intent is
 * launched from the top activity so the user can grant the scope.
 */
package com.garvefen.mobi.device.impl

import com.garvefen.base.ext.showAlert
import com.garvefen.base.ext.toast
import com.garvefen.deviceinterface.DeviceInterface
import com.garvefen.mobi.device.R
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.hms.support.feature.service.AuthService
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService
import timber.log.Timber
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class DeviceInterfaceImpl : DeviceInterface {

    override fun goHiHealthAuth() {
        // signIn() runs only from the alert's positive action.
        showAlert(
                ActivityUtils.getTopActivity(),
                R.drawable.device_heart_rate,
                Utils.getApp().getString(R.string.device_hihealth_heart_hint),
                positiveAction = { signIn() },
                positiveText = Utils.getApp().getString(R.string.device_hihealth_confirm)
        )
    }

    private fun signIn() {
        val list = ArrayList<Scope>()
        // Heart-rate read is the only scope requested.
        list.add(Scope("https://www.huawei.com/healthkit/heartrate.read"))
        val params: HuaweiIdAuthParams
        params = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAccessToken()
                .setScopeList(list)
                .createParams()
//初始化HuaweiIdAuthService对象
        val service: HuaweiIdAuthService = HuaweiIdAuthManager.getService(Utils.getApp(), params)
//通过自动登录处理登录结果
        service.silentSignIn()
                .addOnSuccessListener { authHuaweiId ->
                    toast(Utils.getApp().getString(R.string.device_auth_success))
                    // 自动登录成功
                    Timber.e("silentSignIn success")

                }
                .addOnFailureListener { e ->
                    // 自动登录失败则触发您的登录页面
                    if (e is ApiException) {
                        Timber.e("sign failed status:" + e.getStatusCode())
                        Timber.e("begin sign in by intent")
                        // The cast throws ClassCastException if the service is not an AuthService.
                        // Failures that are not ApiException are only ignored.
                        val authService = service as AuthService

                        // The result comes back to that activity's onActivityResult with request
                        // code 1002, not to this class.
                        val signInIntent = authService.getSignInIntent()
                        //触发华为账号登录界面增加Scope权限申请
                        ActivityUtils.getTopActivity()
                                .startActivityForResult(signInIntent, REQUEST_SIGN_IN_LOGIN)
                    }
                }
    }

    companion object {
        private const val REQUEST_SIGN_IN_LOGIN = 1002
    }

}
