/*
 * Handles the password-recovery screen's clicks by index, casting the host to PasswordFragment: 0
 * closes the activity, 1 empties the email field, which in turn runs the fragment's text watcher,
 * and 2 sends the entered email to checkUserName, whose result the fragment observes.
 */
package com.garvefen.user.ui.login

import android.view.View
import android.widget.EditText
import com.garvefen.base.helper.extens.async
import com.garvefen.base.helper.extens.bindLifecycle
import com.garvefen.net.dealResult
import com.garvefen.user.R

class PasswordClickListener(val which: Int, private val host: Any) :
    View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (which) {
            0 -> {
                host as PasswordFragment
                host.requireActivity().finish()
            }
            1 -> {
                host as PasswordFragment
                host.requireView().findViewById<EditText>(R.id.etEmail).setText("")
            }
            2 -> {
                host as PasswordFragment
                host.viewModel.checkUserName(
                    host.requireView().findViewById<EditText>(R.id.etEmail).text.toString()
                ).async().bindLifecycle(host).dealResult()
            }
            else -> throw NullPointerException()
        }
    }
}
