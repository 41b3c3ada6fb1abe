/*
 * Runs the sign-up and sign-in screen, choosing texts and actions from the extra_sign argument.
 * Field watchers only update hint texts. The confirm click shows a loading popup and starts either
 * a username check or a login through the view model. The outcome reaches the screen only through
 * the observers in initObserver, which dismiss the popup and either show an error or move on. The
 * area picker keeps the label, selectPosition and the stored currentArea in step by using one
 * index into both areaList and regionCodes.
 */
package com.garvefen.user.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.helper.extens.async
import com.garvefen.base.helper.extens.bindLifecycle
import com.garvefen.net.dealResult
import com.garvefen.user.R
import com.lxj.xpopup.impl.LoadingPopupView
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.regionCodes
import com.jalmezo.base.ext.setDebouncedClick
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.core.PopupInfo
import com.kongzue.dialog.v3.CustomDialog
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import kotlinx.android.synthetic.main.fragment_sign.*
import kotlinx.android.synthetic.main.height_dialog_layout.view.*
import java.util.Locale
import java.util.regex.Pattern

@AndroidEntryPoint
@Route(path = "/login/sign")
class SignFragment : Hilt_SignFragment() {

    /**
     * Index shared by areaList and regionCodes; set in initView and by the picker's Done button,
     * and used as the wheel's starting item.
     */
    private var selectPosition = 0

    /**
     * Area labels in the same order as regionCodes, so one index picks both a label and its code.
     */
    private val areaList = mutableListOf<String>()

    /**
     * Either "extra_sign_up" or "extra_sign_in" selects a branch; a missing argument gives an
     * empty string, which matches no branch in initView, the confirm click or the NOTICE option.
     */
    val signType by lazy { arguments?.getString("extra_sign") ?: "" }

    val loadingPopup by lazy {
        // options applied to the loading popup
        val popupInfo = PopupInfo()
        // Back cannot close the popup, so it stays up until an observer or the short-password
        // branch dismisses it.
        popupInfo.isDismissOnBackPressed = false
        LoadingPopupView(mContext, 0).setTitle(getString(R.string.loading)).also { it.popupInfo = popupInfo }
    }

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Must run after the view exists, because observers are bound to viewLifecycleOwner and write
     * to view fields; each one dismisses the popup shown by the confirm click.
     */
    private fun initObserver() {
        viewModel.userInfoLiveData.observe(
            viewLifecycleOwner,
            UserInfoObserver(this)
        )

        // Any emission here shows the wrong email or password message; the value itself is not
        // read.
        viewModel.emaiLoginLiveData.observe(
            viewLifecycleOwner
        ) {
            loadingPopup.dismiss()
            tvEmailHint.text = getString(R.string.incorrect_email_password)
        }

        viewModel.usernameLiveData.observe(
            viewLifecycleOwner
        ) {
            loadingPopup.dismiss()
            // A valid name stores the typed email and password before the registration code screen
            // is opened.
            if (it.isValid) {
                tvEmailHint.text = ""
                when (signType) {
                    "extra_sign_up" -> {
                        getPreference().email = etEmail.text.toString()
                        getPreference().password = etPassword.text.toString()
                        ARouter.getInstance().build("/base/deep_link")
                            .withString("open_fragment", "/login/register_code")
                            .withString("extra_sign", "extra_sign_up")
                            .navigation()
                    }
                    "extra_sign_in" -> {
                    }
                }
            } else {
                // Shows the first username message from the details, or null text when that list
                // is absent.
                tvEmailHint.text = it.details.username?.get(0)
            }
        }
    }

    private fun initView() {
        when (signType) {
            "extra_sign_up" -> {
                tvTitle.text = getString(R.string.sign_up)
                tvConfirm.text = getString(R.string.sign_up)
                tvNotice.text = getString(R.string.sign_up_hint)
            }
            "extra_sign_in" -> {
                tvTitle.text = getString(R.string.sign_in)
                tvConfirm.text = getString(R.string.sign_in)
                tvNotice.text = getString(R.string.forget_your_password)
            }
        }

        // Clearing first keeps the list at three entries when the view is created again.
        areaList.clear()
        areaList.addAll(
            listOf(
                getString(R.string.north_america),
                getString(R.string.europe),
                getString(R.string.korea)
            )
        )

        // Resolves the stored area to a label and repairs bad values. A code found in regionCodes
        // shows its label. A code missing from regionCodes whose lowercase is "kr" is rewritten to
        // regionCodes[2] and shows the third label. Any other missing code, null included, and an
        // empty value fall back to regionCodes[0] and the first label.
        text_area.text = if (getPreference().currentArea != "") {
            val index = regionCodes.indexOf(getPreference().currentArea)
            if (index >= 0) {
                areaList[index]
            } else {
                if (getPreference().currentArea?.lowercase(Locale.ROOT) == "kr") {
                    getPreference().currentArea = regionCodes[2]
                    areaList[2]
                } else {
                    getPreference().currentArea = regionCodes[0]
                    areaList[0]
                }
            }
        } else {
            getPreference().currentArea = regionCodes[0]
            areaList[0]
        }
        // Every branch above leaves a code from regionCodes stored; coerceAtLeast(0) still keeps
        // the wheel start at 0 if the lookup returns -1.
        selectPosition = regionCodes.indexOf(getPreference().currentArea).coerceAtLeast(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sign, container, false)
        return view
    }

    @SuppressLint("AutoDispose")
    private fun login() {
        // Sends the typed account and password; the fragment sees the result only through the
        // observers in initObserver.
        viewModel.getUserInfo(
            LoginRequest(
                account = etEmail.text.toString(),
                password = etPassword.text.toString()
            )
        )
            .async()
            .bindLifecycle(this)
            .dealResult()
    }

    private fun regist() {
        // Checks the typed email as a username; the usernameLiveData observer handles the answer.
        viewModel.checkUserName(etEmail.text.toString())
            .async()
            .bindLifecycle(this)
            .dealResult()
    }

    /**
     * Compares the whole inputType. A hidden field (TYPE_CLASS_TEXT 0x1 or
     * TYPE_TEXT_VARIATION_PASSWORD 0x80, so 0x81) becomes visible (0x91). Any other value,
     * including one with extra flags, is set back to hidden 0x81. The label is updated to match.
     */
    fun togglePasswordEditTextVisibility(editText: EditText) {
        if (editText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            tvShowHide.text = getString(R.string.hide)
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            tvShowHide.text = getString(R.string.show)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        // The popup is shown first and closed later by the observers. Sign-up counts only the
        // password length, not the watcher's pattern. Sign-in sends the login with no local check.
        tvConfirm.setDebouncedClick {
            loadingPopup.show()
            when (signType) {
                "extra_sign_up" -> {
                    // The password hint's limit holds for a new account.
                    if (etPassword.text.length in 6..20) regist() else loadingPopup.dismiss()
                }
                "extra_sign_in" -> {
                    login()
                }
            }
        }
        ivClear.setOnClickListener(SignOptionClickListener(SignOptionClickListener.CLEAR, this))
        tvShowHide.setOnClickListener(SignOptionClickListener(SignOptionClickListener.SHOW_HIDE, this))
        tvNotice.setOnClickListener(SignOptionClickListener(SignOptionClickListener.NOTICE, this))
        ivToolbarBack.setOnClickListener(SignOptionClickListener(SignOptionClickListener.BACK, this))

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val str = editable.toString()
                if (Pattern.matches(
                        "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$",
                        str
                    )
                ) {
                    tvEmailHint?.text = ""
                } else {
                    tvEmailHint?.text = getString(R.string.invalid_email)
                }
            }
        })

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val str = editable.toString()
                // Six to twenty letters, digits or non-word characters; "abc_def" fails because
                // the underscore is a word character but not a letter or digit.
                if (Pattern.matches("^[a-zA-Z0-9\\W]{6,20}$", str)) {
                    tvPasswordHint?.text = ""
                } else {
                    tvPasswordHint?.text = getString(R.string.password_limit)
                }
            }
        })

        rl_area.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // area picker dialog
                CustomDialog.build(
                    requireActivity() as AppCompatActivity,
                    R.layout.height_dialog_layout,
                    object : CustomDialog.OnBindView {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val wheel = v.wheel
                            wheel.setCyclic(false)
                            v.tvCancel.setOnClickListener(DismissDialogListener(DismissDialogListener.CANCEL, dialog))
                            // Done writes the wheel's index to the label, selectPosition and the
                            // stored code together; Cancel and a wheel click leave all three
                            // unchanged.
                            v.tvDone.setOnClickListener {
                                text_area.text = areaList[wheel.currentItem]
                                selectPosition = wheel.currentItem
                                getPreference().currentArea = regionCodes[wheel.currentItem]
                                dialog.doDismiss()
                            }
                            wheel.adapter = ArrayWheelAdapter(areaList)
                            wheel.currentItem = selectPosition
                            wheel.setOnClickListener(DismissDialogListener(DismissDialogListener.WHEEL, dialog))
                        }
                    }
                ).show()
            }
        })
    }
}
