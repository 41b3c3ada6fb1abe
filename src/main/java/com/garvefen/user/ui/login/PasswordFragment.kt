/*
 * Collects the account email for a password reset; the field is prefilled from preferences and
 * checked on every edit to enable the confirm button. Confirm asks the view model to check the
 * name. The observer then either shows a hint from the result or, when the result is not valid,
 * saves the email and opens the code screen through the deep-link route with the change-password
 * sign. The listeners and the observer need the view to exist, so all setup lives in
 * onViewCreated.
 */
package com.garvefen.user.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ui.base.BaseFragment
import com.garvefen.user.R
import com.jalmezo.base.ext.getPreference

@Route(path = "/login/password")
class PasswordFragment : BaseFragment() {

    internal val viewModel by viewModels<LoginViewModel>()

    private fun initObserver() {
        viewModel.usernameLiveData.observe(viewLifecycleOwner) {
            if (it.isValid) {
                // A null username list gives null here and falls back to the generic email hint;
                // otherwise the first entry is shown.
                if (it.details.username?.get(0).isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvEmailHint).text =
                        getString(R.string.email_hint)
                } else {
                    requireView().findViewById<TextView>(R.id.tvEmailHint).text =
                        it.details.username?.get(0)
                }
            } else {
                //前往邮箱验证界面
                requireView().findViewById<TextView>(R.id.tvEmailHint).text = ""
                // NewPasswordFragment later reads this email from preferences to log in after the
                // update.
                getPreference().email = requireView().findViewById<EditText>(R.id.etEmail).text.toString()
                ARouter.getInstance()
                    .build("/base/deep_link")
                    .withString("open_fragment", "/login/code")
                    .withString("extra_sign", "extra_change_password")
                    .navigation()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageView>(R.id.ivToolbarBack)
            .setOnClickListener(PasswordClickListener(0, this))
        initObserver()
        // A null stored email leaves the field empty, which the check below treats as invalid.
        view.findViewById<EditText>(R.id.etEmail).setText(getPreference().email)
        view.findViewById<AppCompatImageView>(R.id.ivClear)
            .setOnClickListener(PasswordClickListener(1, this))
        view.findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener(PasswordClickListener(2, this))
        fun setConfirmViewStatus(editable: Editable) {
            val text = editable.toString()
            if (text.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$".toRegex())) {
                requireView().findViewById<TextView>(R.id.tvEmailHint).text =
                    ""
                requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled =
                    true
            } else {
                requireView().findViewById<TextView>(R.id.tvEmailHint).text =
                    getString(R.string.invalid_email)
                requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled =
                    false
            }
        }
        // Runs once before the watcher is added, so the button and the hint already match the
        // prefilled text.
        setConfirmViewStatus(view.findViewById<EditText>(R.id.etEmail).editableText)
        view.findViewById<EditText>(R.id.etEmail).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                setConfirmViewStatus(editable)
            }

        })
    }
}
