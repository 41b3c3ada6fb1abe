/*
 * Shows the new-password form and drives what happens after submission. The click listener saves
 * the password and calls updatePassword. The update result then triggers getUserInfo with the
 * stored email and password, and the user-info result opens the main screen in a cleared task.
 * Both observers are tied to viewLifecycleOwner, so initObserver can only run from onViewCreated.
 * A text watcher keeps a live hint under the password field.
 */
package com.garvefen.user.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.helper.extens.async
import com.garvefen.base.helper.extens.bindLifecycle
import com.garvefen.base.ui.base.BaseFragment
import com.garvefen.net.dealResult
import com.garvefen.user.R
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference

@Route(path = "/login/new_password")
class NewPasswordFragment : BaseFragment() {

    /**
     * Shared with NewPasswordClickListener, which starts the update request on it; internal so
     * that the listener in the same module can reach it.
     */
    internal val viewModel by viewModels<LoginViewModel>()

    private fun initObserver() {
        // Once the user info is loaded, open the main screen in a fresh task and close this one
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            ARouter.getInstance()
                .build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(mContext, object : NavCallback() {
                    // The activity is finished only once navigation has arrived, so this screen
                    // stays up if the route is not reached.
                    override fun onArrival(postcard: Postcard?) {
                        requireActivity().finish()
                    }
                })
        }

        // Any update result, whatever its value, starts a fresh login; empty strings are sent when
        // the email or password is missing from preferences.
        viewModel.updatePasswordLiveData.observe(viewLifecycleOwner) {
            viewModel.getUserInfo(
                LoginRequest(
                    email = getPreference().email ?: "",
                    password = getPreference().password ?: ""
                )
            )
                .async().bindLifecycle(this).dealResult()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener indexes 0, 1 and 2 must match the branches in NewPasswordClickListener.onClick.
        view.findViewById<AppCompatImageView>(R.id.ivToolbarBack)
            .setOnClickListener(NewPasswordClickListener(0, this))
        initObserver()
        view.findViewById<TextView>(R.id.tvShowHide)
            .setOnClickListener(NewPasswordClickListener(1, this))
        view.findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener(NewPasswordClickListener(2, this))

        view.findViewById<EditText>(R.id.etPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                // Allows ASCII letters, digits and non-word characters, 6 to 20 of them;
                // underscore is a word character outside the class, so abc_12 shows the limit hint
                // while abc-12 clears it.
                if (!text.matches("^[a-zA-Z0-9\\W]{6,20}$".toRegex())) {
                    view.findViewById<TextView>(R.id.tvPasswordHint).text =
                        getString(R.string.password_limit)
                } else {
                    view.findViewById<TextView>(R.id.tvPasswordHint).text =
                        ""
                }
            }

        })
    }

    /**
     * Compares the exact input type, so anything other than masked text, including a visible or
     * differently configured field, switches to masked on this tap; the label reads hide while the
     * text is visible and show while it is masked.
     */
    internal fun togglePasswordEditTextVisibility(text: EditText) {
        if (text.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            text.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            requireView().findViewById<TextView>(R.id.tvShowHide).text = getString(R.string.hide)
        } else {
            text.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            requireView().findViewById<TextView>(R.id.tvShowHide).text = getString(R.string.show)
        }
    }
}
