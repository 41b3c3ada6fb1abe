/*
 * Drives a four-character email code screen for three flows chosen by the "extra_sign" argument:
 * sign-up, sign-in and change password. When the view is created, it registers LiveData observers
 * and then asks for a code to be sent to the stored email. Each code-sent result starts a
 * 60-second countdown before resending is allowed. The confirm button depends on the flow: sign-up
 * checks the code through regist and, if it passes, logs in with the stored credentials, and the
 * user info result then opens the profile deep link; sign-in logs in directly; change password
 * submits an email-code login.
 */
package com.garvefen.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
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
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Route(path = "/login/register_code")
class RegisterCodeFragment: BaseFragment() {

    private val viewModel: LoginViewModel by viewModels()

    /**
     * A missing argument gives "", which matches no branch of the confirm handler, so confirm then
     * does nothing.
     */
    private val signType by lazy { arguments?.getString("extra_sign") ?: "" }

    /**
     * Set while a countdown runs, so allowVerity leaves the resend button alone during that time.
     */
    private var countDown = false

    private fun initObserver() {
        // Every code-sent result starts a new countdown, whatever its value. Subscription runs the
        // last callback first, so resend is disabled before the first tick.
        viewModel.sendCodeLiveData.observe(viewLifecycleOwner) { result ->
            // Counts from -COUNT up to 0, one step per second; the absolute value is shown
            Observable.intervalRange(
                -COUNT.toLong(), COUNT + 1L,
                0, 1, TimeUnit.SECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .autoDisposeWhenOnDestroy(viewLifecycleOwner)
                .subscribe({
                    // intervalRange emits 61 values with no initial delay: -60 shows as 60 at
                    // once, and 0 shows after 60 seconds.
                    requireView().findViewById<TextView>(R.id.tvResend).text =
                        "Resend: " + resources.getString(R.string.verify_count_down, abs(it))
                }, {
                    it.printStackTrace()
                }, {
                    // The flag must be cleared before allowVerity runs, or allowVerity would
                    // return without re-enabling resend.
                    countDown = false
                    allowVerity()
                }, {
                    requireView().findViewById<TextView>(R.id.tvResend).apply {
                        setTextColor(context.getColor(R.color.white_03))
                        isEnabled = false
                    }
                    countDown = true
                })
        }
        // Only false counts as a wrong code. Any other value clears the hint and goes on to log in
        // with stored credentials.
        viewModel.registLiveData.observe(viewLifecycleOwner){result->
            when(result){
                false->{
                    requireView().findViewById<TextView>(R.id.tvCodeHint).text =
                        getString(R.string.code_incorrect)
                }
                else->{
                    requireView().findViewById<TextView>(R.id.tvCodeHint).text = ""
                    login()
                }
            }
        }
        // This result only updates the hint text, and nothing here navigates afterwards.
        viewModel.codeLoginLiveData.observe(viewLifecycleOwner){result->
            when(result){
                false->{
                    requireView().findViewById<TextView>(R.id.tvCodeHint).text =
                        getString(R.string.code_incorrect)
                }
                else->{
                    requireView().findViewById<TextView>(R.id.tvCodeHint).text = ""
                }
            }
        }
        // Only the sign-up flow reacts to the user info result, by opening the profile screen
        // through the deep-link route. Sign-in gets no navigation here.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner){userInfo->
            when(signType){
                "extra_sign_up"->{
                    ARouter.getInstance().build("/base/deep_link")
                        .withString("open_fragment","/login/profile")
                        .withBoolean("extra_visible",true)
                        .navigation()
                }
                else->{
                }
            }
        }
    }

    /**
     * Restores the resend label, colour and enabled state unless a countdown is in progress.
     */
    private fun allowVerity() {
        requireView().findViewById<TextView>(R.id.tvResend).apply {
            if (countDown) {
                return@apply
            }
            text = resources.getString(R.string.resend)
            setTextColor(context.getColor(R.color.white))
            isEnabled = true
        }
    }

    private fun sendCode() {
        val email = getPreference().getEmail()
        // A missing stored email is sent as an empty string rather than skipping the request.
        viewModel.sendCode(email?:"").async().bindLifecycle(this).dealResult()
    }

    private fun regist(){
        val code = requireView().findViewById<SplitEditText>(R.id.splitEditText).text.toString()
        viewModel.regist(code).async().bindLifecycle(this).dealResult()
    }

    private fun login() {
        // Uses the email and password stored in preferences, not anything typed on this screen.
        val email = getPreference().getEmail()?:""
        val password = getPreference().getPassword()?:""
        val request = LoginRequest(
            username = email,
            password = password
        )
        viewModel.getUserInfo(request).async().bindLifecycle(this).dealResult()
    }

    private fun codeLogin(){
        // The code is read from the split input when confirm is tapped and sent together with the
        // stored email using the "email_code" grant type.
        val code = requireView().findViewById<SplitEditText>(R.id.splitEditText).text.toString()
        val email = getPreference().getEmail()?:""
        val request = LoginRequest(
            grant_type = "email_code",
            email = email,
            email_code = code
        )
        viewModel.codeLogin(request).async().bindLifecycle(this).dealResult()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_code, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.ivToolbarBack)
            .setOnClickListener {
                requireActivity().finish()
            }
        requireView().findViewById<TextView>(R.id.tvCodeDesc).apply {
            // Puts the stored email into the description text so the user sees where the code was
            // sent.
            text = resources.getString(R.string.code_hint, getPreference().getEmail())
        }
        // Observers are registered before the first sendCode, so its result starts the countdown.
        initObserver()
        sendCode()
        requireView().findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener {
                // Flow values other than the three listed here are ignored.
                when(signType){
                    "extra_sign_up"->{
                        regist()
                    }
                    "extra_sign_in"->{
                        login()
                    }
                    "extra_change_password"->{
                        codeLogin()
                    }
                }
            }
        requireView().findViewById<TextView>(R.id.tvResend)
            .setOnClickListener {
                sendCode()
            }
        requireView().findViewById<SplitEditText>(R.id.splitEditText)
            .setOnTextInputListener(object : SplitEditText.OnTextInputListener{
                override fun onTextInputChanged(
                    segmentText: String,
                    allEnteredSegmentsTextLength: Int
                ) {
                    // Any edit clears the incorrect-code message.
                    requireView().findViewById<TextView>(R.id.tvCodeHint).text = ""
                    // Confirm is enabled only while exactly four characters are entered. For
                    // example, three characters disable it and four enable it.
                    requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled =
                        allEnteredSegmentsTextLength == 4
                }

                override fun onTextInputCompleted(completeSegmentText: String) {
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Length of the resend countdown in seconds, and the starting magnitude of the interval
         * range.
         */
        const val COUNT = 60
    }

}
