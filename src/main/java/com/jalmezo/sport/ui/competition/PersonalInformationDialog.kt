/*
 * Shows a person's profile in a centred, transparent dialog and lets the viewer follow or unfollow
 * with one tap. The profile is requested from PersonalViewModel once the view exists. Profile,
 * follow and unfollow results come back through LiveData observers registered just before that
 * request. The followed flag decides which request a tap sends, and it sets the label and icon
 * that updateConcernButton shows.
 */
package com.jalmezo.sport.ui.competition

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.sport.competition.PersonalInformationBaseDialog
import app.sport.competition.PersonalInfoObserver
import com.garvefen.base.ext.launch
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.FollowRequest
import com.jalmezo.sport.data.api.request.PersonCenterRequest
import com.jalmezo.sport.data.api.request.UnFollowRequest
import com.jalmezo.sport.ui.vm.PersonalViewModel
import com.jalmezo.sport.ui.vm.fetchFollow
import com.jalmezo.sport.ui.vm.fetchPersonalInfo
import com.jalmezo.sport.ui.vm.fetchUnFollow
import unnamed.PersonalInfoVisibilityObserver

class PersonalInformationDialog : PersonalInformationBaseDialog(), View.OnClickListener {

    /**
     * Starts false, so the first tap on the concern row sends a follow request. Nothing in this
     * class reassigns it.
     */
    @JvmField
    var followed = false

    companion object {
        @JvmStatic
        fun PersonalInformationDialog.updateConcernButton() {
            requireView().findViewById<TextView>(R.id.text_concern).text = if (followed) "已关注" else "关注"
            requireView().findViewById<ImageView>(R.id.img_concern).setBackgroundResource(if (followed) R.drawable.sport_ic_icon_followed else R.drawable.sport_ic_icon_not_follow)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = true
        // Window settings are applied here, after the dialog object has been created, rather than
        // in onCreateView.
        dialog!!.window!!.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_close -> {
                dismiss()
            }

            // The tap only sends a request. It does not flip followed or refresh the button
            // itself.
            R.id.linear_concern -> {
                if (followed) {
                    viewModel.launch { viewModel.fetchUnFollow(
                        UnFollowRequest(
                            "${getPreference().getUserId()}", "0"
                        )
                    ) }
                } else {
                    viewModel.launch { viewModel.fetchFollow(
                        FollowRequest(
                            "${getPreference().getUserId()}", getPreference().getDeviceType(),
                            "0", ""
                        )
                    ) }
                }
            }

            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.person_information_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are registered before fetchPersonalInfo starts below.
        viewModel.personalLiveData.observe(this, PersonalInfoObserver(this))
        // The integer argument tells the shared observer type apart: 0 for follow results, 1 for
        // unfollow results.
        viewModel.followLiveData.observe(this, PersonalInfoVisibilityObserver(0, this))
        viewModel.unFollowLiveData.observe(this, PersonalInfoVisibilityObserver(1, this))
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linear_concern).setOnClickListener(this)
        // The request is built from the stored mobi id and device type, not from any argument
        // passed to the dialog.
        viewModel.launch { viewModel.fetchPersonalInfo(
            PersonCenterRequest(
                getPreference().getMobiId(), 0, getPreference().getDeviceType()
            )
        ) }
    }

    /**
     * Created lazily and scoped to this fragment. The first access is in onViewCreated.
     */
    private val viewModel by viewModels<PersonalViewModel>()

    /**
     * Returns null before onCreateView or after the view is destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

}
