/*
 * Runs the email-code step shared by sign-in, sign-up and password change, picked by the
 * "extra_sign" argument. When the view is created it asks the view model to send a code to the
 * stored email and starts observing its LiveData. Each send result starts a 60-second countdown
 * that keeps the resend button disabled until the countdown completes. The confirm button turns on
 * once four characters are typed and calls the request for the current flow. The user-info result
 * then opens the next screen for sign-up or password change through ARouter.
 */
package com.garvefen.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.autoDisposeWhenOnDestroy
import com.garvefen.base.helper.extens.async
import com.garvefen.base.helper.extens.bindLifecycle
import com.garvefen.base.ui.base.BaseFragment
import com.garvefen.net.dealResult
import com.garvefen.user.R
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.widget.SplitEditText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_code.*
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Route(path = "/login/code")
class CodeFragment: BaseFragment() {

    private val viewModel: LoginViewModel by viewModels()

    /**
     * True while a resend countdown runs, and allowVerity checks it so the resend button is not
     * re-enabled while the countdown is still running.
     */
    private var countDown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_code, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivToolbarBack.setOnClickListener{
            requireActivity().finish()
        }
        tvCodeDesc.text = resources.getString(R.string.code_hint,getPreference().getEmail())
        initObserver()
        // A code is requested as soon as the view is created, so the first countdown starts
        // without a tap.
        sendCode()
        tvConfirm.setOnClickListener {
            // A missing or unknown sign type matches no branch, so the tap does nothing.
            when(signType){
                "extra_sign_in" -> login()
                "extra_sign_up" -> regist()
                "extra_change_password" -> codeLogin()
            }
        }
        tvResend.setOnClickListener {
            sendCode()
        }

        splitEditText.setOnTextInputListener(object : SplitEditText.OnTextInputListener{
            override fun onTextInputCompleted(number: String) {

            }

            // Any edit clears the previous error hint, and confirm is enabled only at exactly four
            // characters, so 3 leaves it off and 4 turns it on.
            override fun onTextInputChanged(input: String, count: Int) {
                tvCodeHint.text = ""
                tvConfirm.isEnabled = count == 4
            }
        })
    }

    private fun initObserver(){
        viewModel.codeLoginLiveData.observe(viewLifecycleOwner){
            // Only an explicit false shows the error text, while true or null clears it.
            if(it==false){
                tvCodeHint.setText("code incorrect")
            }else{
                tvCodeHint.setText("")
            }
        }
        viewModel.registLiveData.observe(viewLifecycleOwner){
        }
        viewModel.userInfoLiveData.observe(viewLifecycleOwner){
            // Sign-in takes no step here. Sign-up opens the profile screen with extra_visible set,
            // and password change opens the new-password screen, both through the deep-link route.
            when(signType){
                "extra_sign_in" -> {

                }
                "extra_sign_up" -> {
                    ARouter.getInstance()
                        .build("/base/deep_link")
                        .withString("open_fragment", "/login/profile")
                        .withBoolean("extra_visible",true)
                        .navigation()
                }
                "extra_change_password" -> {
                    ARouter.getInstance()
                        .build("/base/deep_link")
                        .withString("open_fragment", "/login/new_password")
                        .navigation()
                }
            }
        }
        // Each send result starts its own countdown, which is bound to the view lifecycle owner.
        viewModel.sendCodeLiveData.observe(viewLifecycleOwner){
            // Counts from -60 up to 0, shown as the remaining seconds
            Observable.intervalRange(-60, 61, 0, 1, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()).autoDisposeWhenOnDestroy(viewLifecycleOwner)
                .subscribe(
                    {
                        // The first value comes with no delay, so the 61 ticks take about 60
                        // seconds and the last one shows 0.
                        tvResend.text = "Resend: ${resources.getString(R.string.verify_count_down,abs(it))}"
                    },
                    ThrowableLogger.instance,
                    {
                        // countDown has to be cleared first, or allowVerity returns without
                        // re-enabling the button.
                        countDown = false
                        allowVerity()
                    },
                    {
                        // This runs on subscribe, before the first tick, and greys out and
                        // disables resend so no second send can start during the countdown.
                        tvResend.setTextColor(tvResend.context.getColor(R.color.black_03))
                        tvResend.isEnabled = false
                        countDown = true
                    }
                )
        }
    }


    private  fun allowVerity(){
        if(countDown){
            return
        }
        tvResend.setText(R.string.resend)
        tvResend.setTextColor(tvResend.context.getColor(R.color.black))
        tvResend.isEnabled = true
    }

    /**
     * This is the countdown's error handler and it only prints the stack trace. An error ends the
     * stream without the completion callback, so countDown is never cleared.
     */
    private class ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
        companion object {
            val instance = ThrowableLogger()
        }
    }

    internal fun regist() {
        val pin = splitEditText.text.toString()
        viewModel.regist(pin).async().bindLifecycle(this).dealResult()
    }

    internal fun login() {
        // Builds the request from the stored email and password, using empty strings when either
        // is missing, and leaves out the typed code.
        val request = LoginRequest(
            account = getPreference().getEmail() ?: "",
            pwd = getPreference().getPassword() ?: "",
        )
        viewModel.getUserInfo(request).async().bindLifecycle(this).dealResult()
    }

    internal fun codeLogin(){
        val pin =splitEditText.text.toString()
        val email = getPreference().getEmail()?:""
        // The typed code goes with the stored email under account_type "email_code".
        val request = LoginRequest(code = pin, email = email, account_type = "email_code")
        viewModel.codeLogin(request).async().bindLifecycle(this).dealResult()
    }

    /**
     * Read from the fragment arguments on first use and kept after that; a missing value becomes
     * an empty string.
     */
    private val signType: String by lazy {
        arguments?.getString("extra_sign") ?: ""
    }

    internal fun sendCode() {
        // A missing stored email is sent as an empty string.
        val email =getPreference().getEmail()?:""
        viewModel.sendCode(email).async().bindLifecycle(this).dealResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
