/*
 * Routes the three clicks of the new-password screen through one listener class, chosen by which:
 * 0 closes the hosting activity, 1 flips password masking, and 2 checks and submits the new
 * password. Each branch casts the host to NewPasswordFragment, so any other host throws
 * ClassCastException on click.
 */
package com.garvefen.user.ui.login

import android.view.View
import android.widget.EditText
import com.garvefen.base.ext.toast
import com.garvefen.base.helper.extens.async
import com.garvefen.base.helper.extens.bindLifecycle
import com.garvefen.net.dealResult
import com.garvefen.user.R
import com.garvefen.user.data.api.request.ConfirmPasswordRequest
import com.jalmezo.base.ext.getPreference

class NewPasswordClickListener(val which: Int, private val host: Any) :
    View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (which) {
            0 -> {
                host as NewPasswordFragment
                host.requireActivity().finish()
            }
            1 -> {
                host as NewPasswordFragment
                host.togglePasswordEditTextVisibility(host.requireView().findViewById(R.id.etPassword))
            }
            2 -> {
                host as NewPasswordFragment
                val et = host.requireView().findViewById<EditText>(R.id.etPassword)
                // Only the length is checked here, 6 to 20 characters, so a 5-character entry such
                // as abcde shows the toast and sends nothing.
                if (et.text == null || et.text.length !in 6..20) {
                    host.getString(R.string.toast_enter_new_password).toast()
                } else {
                    // The password is saved before the request so that the fragment's
                    // updatePasswordLiveData observer can log in again with it.
                    getPreference().password = host.requireView().findViewById<EditText>(R.id.etPassword).text.toString()
                    host.viewModel.updatePassword(
                        ConfirmPasswordRequest(
                            host.requireView().findViewById<EditText>(R.id.etPassword).text.toString(),
                            host.requireView().findViewById<EditText>(R.id.etPassword).text.toString()
                        )
                    ).async().bindLifecycle(host).dealResult()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
