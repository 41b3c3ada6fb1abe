/*
 * Sign-in runs as a chain of view-model calls driven by LiveData observers. The login button sends
 * phone, code and area code. loginData then either requests a token with the returned mobi id or
 * registers the number. token saves both tokens and asks for the user id. useInfo saves the user
 * and mobi ids, opens the main route and finishes this activity. Each step starts only when the
 * previous observer fires, and the phone, code and area code are read from the fields again at
 * each step.
 */
package com.garvefen.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.invisible
import com.garvefen.base.ext.visible
import com.garvefen.user.R
import com.garvefen.user.data.api.request.GetTokenRequest
import com.garvefen.user.data.api.request.NewLoginRequest
import com.garvefen.user.data.api.request.NewRegisterRequest
import com.garvefen.user.data.api.request.PhoneVerifyGetRequest
import com.garvefen.user.databinding.NewFragmentSignBinding
import com.garvefen.user.di.module.NewLoginViewModel
import com.jalmezo.base.data.Constant
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-in with a phone number and an SMS code. A known number gets a token for its mobi id; an
 * unknown one is registered first. Then the user's ids are stored and the main screen opens.
 */
@AndroidEntryPoint
class NewSignFragment : Hilt_NewSignFragment() {

    private val viewModel: NewLoginViewModel by viewModels()

    private lateinit var binding: NewFragmentSignBinding

    private fun phone() = binding.tvPhone.text.toString().trim()

    /**
     * The area field may carry a leading "+": "+44" gives 44, and an empty or non-numeric field
     * gives 0.
     */
    private fun areaCode() = binding.area.text.toString().removePrefix("+").toIntOrNull() ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewFragmentSignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivToolbarBack.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        binding.tvGetCode.setOnClickListener { viewModel.getPhoneCode(PhoneVerifyGetRequest(phone(), areaCode())) }
        binding.tvLogin.setOnClickListener {
            // The privacy box must be checked first; otherwise only the warning shows and no
            // request is sent.
            if (!binding.agreePrivacy.isChecked) {
                binding.warning.visible()
            } else {
                binding.warning.invisible()
                viewModel.login(NewLoginRequest(phone(), binding.tvCode.text.toString(), areaCode()))
            }
        }
        binding.privacy.setOnClickListener {
            ARouter.getInstance().build("/app/web")
                .withString("extra_title", getString(R.string.privacy_policy))
                .withString("url", Constant.PRIVACY_AGREEMENT)
                .navigation()
        }
        binding.changeNet.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.signFragment, bundleOf("extra_sign" to "extra_sign_in"))
        }
        viewModel.loginData.observe(viewLifecycleOwner) {
            // A true is_register takes the token path with the reply's mobi id. A false one
            // registers with the phone and code read now, so editing the fields between the two
            // steps changes what is registered.
            if (it.is_register) {
                val client = LoginRequest()
                viewModel.getToken(GetTokenRequest(mobi_id = it.mobi_id, client_id = client.client_id, client_secret = client.client_secret))
            } else {
                viewModel.register(NewRegisterRequest(phone(), areaCode(), binding.tvCode.text.toString()))
            }
        }
        viewModel.token.observe(viewLifecycleOwner) {
            getPreference().setAccessToken(it.access_token)
            getPreference().setRefreshToken(it.refresh_token)
            viewModel.getUserId()
        }
        viewModel.useInfo.observe(viewLifecycleOwner) {
            getPreference().setUserId(it.id)
            getPreference().setMobiId(it.mobi_id)
            // The activity is finished only once the main route has arrived, so the sign-in screen
            // closes after the main screen opens and Back does not return to it.
            ARouter.getInstance().build("/app/main").navigation(mContext, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    requireActivity().finish()
                }
            })
        }
    }
}
