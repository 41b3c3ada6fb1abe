/*
 * Loads the stored profile into a form, lets the user pick a birthday and an avatar image, and
 * sends the edits through the view model. onViewCreated fills the fields from preferences and
 * wires the buttons. save writes the form back to preferences before it starts the update request.
 * Any emission of the update LiveData calls done, which either opens the main screen in a new task
 * or finishes the activity. A picked avatar comes back through onActivityResult and is uploaded as
 * a multipart part; the avatar LiveData then stores the returned URL and shows it.
 */
package com.garvefen.user.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.garvefen.base.ext.visible
import com.garvefen.base.helper.extens.async
import com.garvefen.base.helper.extens.bindLifecycle
import com.garvefen.base.ui.base.BaseFragment
import com.garvefen.net.dealResult
import com.garvefen.user.R
import com.garvefen.user.data.api.request.Email
import com.garvefen.user.data.api.request.PhysiologicalData
import com.garvefen.user.data.api.request.Profile
import com.garvefen.user.data.api.request.ProfileRequest
import com.jalmezo.base.ext.getPreference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Calendar

/**
 * Profile: avatar, nickname, birthday, gender, height and weight, saved through update_user_info.
 * After sign-up ("extra_visible") it may be skipped and leads to the main screen.
 */
@Route(path = "/login/profile")
class ProfileFragment : BaseFragment() {

    internal val viewModel: LoginViewModel by viewModels()

    /**
     * Missing arguments or a missing key give false, which keeps Skip hidden and makes done finish
     * the activity.
     */
    private val afterSignUp by lazy { arguments?.getBoolean("extra_visible") ?: false }

    /**
     * Either empty or "yyyy-MM-dd" as written by pickBirthday; save sends it as it is, so an empty
     * string is sent if no birthday was ever set.
     */
    private var birthday = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preference = getPreference()
        birthday = preference.birthday ?: ""
        view.findViewById<EditText>(R.id.etNickname).setText(preference.nickname)
        view.findViewById<TextView>(R.id.tvBirthday).text = birthday
        // A false gender checks the female button, so a user who never chose a gender sees female
        // selected.
        view.findViewById<RadioButton>(if (preference.gender) R.id.rbMale else R.id.rbFemale).isChecked = true
        // Values of zero or below are treated as unset and leave the field empty; save turns an
        // empty field back into 0.
        if (preference.height > 0) view.findViewById<EditText>(R.id.etHeight).setText(preference.height.toString())
        if (preference.weight > 0) view.findViewById<EditText>(R.id.etWeight).setText(preference.weight.toString())
        if (!preference.avatar.isNullOrEmpty()) Glide.with(this).load(preference.avatar).into(view.findViewById(R.id.ivAvatar))
        if (afterSignUp) view.findViewById<View>(R.id.tvSkip).visible()
        // Back finishes the activity without saving anything.
        view.findViewById<View>(R.id.ivToolbarBack).setOnClickListener { requireActivity().finish() }
        view.findViewById<View>(R.id.tvSkip).setOnClickListener { done() }
        view.findViewById<TextView>(R.id.tvBirthday).setOnClickListener { pickBirthday() }
        view.findViewById<View>(R.id.ivAvatar).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR)
        }
        view.findViewById<View>(R.id.tvSave).setOnClickListener { save() }
        // The emitted value is not checked, so any update result leaves the screen through done.
        viewModel.updateUserInfoLiveData.observe(viewLifecycleOwner) { done() }
        viewModel.avatarLiveData.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            getPreference().avatar = response.avatar
            Glide.with(this).load(response.avatar).into(requireView().findViewById<ImageView>(R.id.ivAvatar))
        }
    }

    private fun pickBirthday() {
        // Non-numeric parts are dropped, so anything other than three numbers falls back to
        // January 1st, thirty years before the current year. For example, "1990-05-07" becomes
        // month index 4, because Calendar months start at 0.
        val parts = birthday.split("-").mapNotNull { it.toIntOrNull() }
        val today = Calendar.getInstance()
        val (y, m, d) = if (parts.size == 3) Triple(parts[0], parts[1] - 1, parts[2])
        else Triple(today.get(Calendar.YEAR) - 30, 0, 1)
        DatePickerDialog(y, m, d) { year, month, day ->
            birthday = String.format("%04d-%02d-%02d", year, month + 1, day)
            requireView().findViewById<TextView>(R.id.tvBirthday).text = birthday
        }.show(childFragmentManager, "birthday")
    }

    internal fun save() {
        val view = requireView()
        val nickname = view.findViewById<EditText>(R.id.etNickname).text.toString().trim()
        val male = view.findViewById<RadioButton>(R.id.rbMale).isChecked
        // Empty or non-numeric input becomes 0, the same value that onViewCreated treats as unset.
        val height = view.findViewById<EditText>(R.id.etHeight).text.toString().toIntOrNull() ?: 0
        val weight = view.findViewById<EditText>(R.id.etWeight).text.toString().toIntOrNull() ?: 0
        // Preferences are written before the request is sent, so the stored values already hold
        // the new input whatever the server answers.
        val preference = getPreference()
        preference.nickname = nickname
        preference.birthday = birthday
        preference.gender = male
        preference.height = height
        preference.weight = weight
        viewModel.updateUserInfo(
            ProfileRequest(PhysiologicalData(birthday, male, height, weight), Profile(nickname), Email(preference.email ?: ""))
        ).async().bindLifecycle(this).dealResult()
    }

    private fun done() {
        if (afterSignUp) {
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the main screen cannot
            // return to the sign-up screens.
            ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(mContext)
        } else {
            requireActivity().finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled pick and a result without a URI are ignored.
        if (requestCode != PICK_AVATAR || resultCode != Activity.RESULT_OK || uri == null) return
        // The whole image is read into memory; if the stream cannot be opened, nothing is
        // uploaded.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val part = MultipartBody.Part.createFormData("avatar", "avatar.jpg", bytes.toRequestBody("image/*".toMediaType()))
        viewModel.updateAvatar(part).async().bindLifecycle(this).dealResult()
    }

    companion object {
        /**
         * The request code ties the picker started in onViewCreated to the check in
         * onActivityResult.
         */
        private const val PICK_AVATAR = 1
    }
}
