/*
 * Completes a successful sign-in. On each user value it dismisses the loading popup, clears the
 * email hint, saves the typed credentials plus profile and body data to preferences, and then
 * opens the main screen.
 */
package com.garvefen.user.ui.login

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.data.UserInfo
import com.jalmezo.base.ext.getPreference
import kotlinx.android.synthetic.main.fragment_sign.*

internal class UserInfoObserver<T>(private val fragment: SignFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t as UserInfo
        fragment.loadingPopup.dismiss()
        fragment.tvEmailHint.text = ""
        val preference = getPreference()
        preference.email = fragment.etEmail.text.toString()
        preference.password = fragment.etPassword.text.toString()
        preference.avatar = t.profile.avatar
        preference.nickname = t.profile.nickname
        preference.weight = t.physiologicalData.weight
        preference.height = t.physiologicalData.height
        preference.age = t.physiologicalData.age
        preference.birthday = t.physiologicalData.birthday
        // The activity is finished only on arrival, so the sign-in screen stays until the main
        // screen is reached and is then removed from the back stack.
        ARouter.getInstance().build("/app/main")
            .navigation(fragment.mContext, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    fragment.requireActivity().finish()
                }
            })
    }
}
