/*
 * Performs one of four actions on SignFragment, picked by the option code given at construction:
 * clear the email, toggle password visibility, follow the notice link, or navigate up. It reads
 * the fragment's synthetic views and signType, so it must fire only while the fragment's view
 * exists.
 */
package com.garvefen.user.ui.login

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.user.R
import com.jalmezo.base.data.Constant
import kotlinx.android.synthetic.main.fragment_sign.*

internal class SignOptionClickListener(
    private val option: Int,
    private val fragment: SignFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (option) {
            CLEAR -> {
                fragment.etEmail.setText("")
            }
            SHOW_HIDE -> {
                fragment.togglePasswordEditTextVisibility(fragment.etPassword)
            }
            // The notice text is the privacy policy link on sign-up and the forgotten-password
            // link on sign-in, so the route follows signType.
            NOTICE -> {
                when (fragment.signType) {
                    "extra_sign_up" -> {
                        ARouter.getInstance().build("/app/web")
                            .withString("extra_title", fragment.getString(R.string.privacy_policy))
                            .withString("url", Constant.PRIVACY_AGREEMENT)
                            .navigation()
                    }
                    "extra_sign_in" -> {
                        ARouter.getInstance().build("/base/deep_link")
                            .withString("open_fragment", "/login/password")
                            .navigation()
                    }
                }
            }
            BACK -> {
                // findNavController needs the fragment to be hosted by a NavHostFragment and
                // throws otherwise.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        const val CLEAR = 0
        const val SHOW_HIDE = 1
        const val NOTICE = 2
        const val BACK = 3
    }
}
