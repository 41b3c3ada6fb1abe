/*
 * Shows a profile screen for either the signed-in user or another user. The id comes from the
 * "user_id" argument, or from the stored id if that argument is missing. Comparing it with the
 * stored id decides which controls appear. onViewCreated wires the views and attaches one
 * UserFragmentObserver to each of seven view-model LiveData streams. Each observer is marked only
 * by an integer, and click handlers are marked the same way with UserFragmentClickListener.
 * onFragmentResume triggers loadData on every resume, so the results reach the observers that
 * onViewCreated attached.
 */
package com.jalmezo.sport.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import k.a.a.a.user.CalendarDialogHelper
import k.a.a.a.user.HiltUserFragment
import k.a.a.a.user.SettingObserver
import k.a.a.a.user.SportDayAdapter
import k.a.a.a.user.UserFragmentRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.google.android.material.imageview.ShapeableImageView
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.regionCodes
import com.jalmezo.base.ext.setGradientColor
import com.jalmezo.sport.R
import com.jalmezo.sport.customview.WheelView
import com.jalmezo.sport.ui.vm.UserViewModel
import unnamed.NavigationClickListener
import unnamed.UserFragmentClickListener
import unnamed.UserFragmentObserver
import java.util.Calendar
import javax.inject.Inject

@Route(path = "/user/profile_detail")
class UserFragment : HiltUserFragment() {

    /**
     * This is evaluated lazily once, so later argument changes are ignored. loadData and the
     * dialog callback apply !! to it, so it must be non-null when they run.
     */
    val mUserId by lazy {
        arguments?.getString("user_id") ?: getPreference().getUserId()
    }

    /**
     * Only the exact value "type_mine" enables pull-to-refresh and the user-info request. A
     * missing argument defaults to that value.
     */
    val userType by lazy {
        arguments?.getString("type_user") ?: "type_mine"
    }

    val viewModel by viewModels<UserViewModel>()

    @Inject
    lateinit var sportDayAdapter: SportDayAdapter

    /**
     * These hold the year and month chosen in the dialog, with month in 1–12 because
     * Calendar.MONTH is 0-based. The wheel listeners set them, and the confirm callback reads
     * them. They keep their values between dialog openings.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private var month = Calendar.getInstance().get(Calendar.MONTH) + 1

    /**
     * This is seeded from the "follower" argument in onViewCreated and is later rewritten by
     * updateFollowState.
     */
    var isFollowed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_user, container, false)

    /**
     * The refresh switch is re-evaluated and all data is reloaded on every resume, not only the
     * first one.
     */
    override fun onFragmentResume() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            isEnabled = userType == "type_mine"
        }
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getSetting()
        isFollowed = arguments?.getBoolean("follower") ?: false
        // On the user's own profile, the back button and follow control are hidden, and sport
        // history and settings are shown. The else branch is the exact inverse.
        val isSelfHome = mUserId == getPreference().getUserId()
        if (isSelfHome) {
            requireView().findViewById<ImageView>(R.id.iv_back).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cl_follower).gone()

            requireView().findViewById<ConstraintLayout>(R.id.cl_sport_history).visible()
            requireView().findViewById<ImageView>(R.id.iv_setting).visible()
        } else {
            requireView().findViewById<ImageView>(R.id.iv_back).visible()
            requireView().findViewById<ConstraintLayout>(R.id.cl_follower).visible()

            requireView().findViewById<ImageView>(R.id.iv_setting).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cl_sport_history).gone()
        }
        val tvYM = requireView().findViewById<TextView>(R.id.tv_y_m)
        // Calendar.MONTH is 0-based, so +1 gives 1–12. There is no zero padding, so month index 2
        // appears as "<year>-3".
        tvYM.text = "${Calendar.getInstance().get(Calendar.YEAR)}-${Calendar.getInstance().get(Calendar.MONTH) + 1}"

        val rv_calendar = requireView().findViewById<RecyclerView>(R.id.rv_calendar)
        // Seven columns give one grid row per week.
        rv_calendar.layoutManager = GridLayoutManager(contextWrapper, 7)
        rv_calendar.adapter = sportDayAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(UserFragmentRefreshListener(this))

        viewModel.setting.observe(viewLifecycleOwner, SettingObserver())

        // The streams are told apart only by the integer passed with the fragment, 0 through 6 in
        // this order.
        viewModel.profile.observe(viewLifecycleOwner,UserFragmentObserver(0,this))
        viewModel.totalMileage.observe(viewLifecycleOwner,UserFragmentObserver(1,this))
        viewModel.sportCalorie.observe(viewLifecycleOwner,UserFragmentObserver(2,this))
        viewModel.sportOfMonth.observe(viewLifecycleOwner,UserFragmentObserver(3,this))
        viewModel.addFollowingResult.observe(viewLifecycleOwner,UserFragmentObserver(4,this))
        viewModel.removeFollowingResult.observe(viewLifecycleOwner,UserFragmentObserver(5,this))
        viewModel.userInfo.observe(viewLifecycleOwner,UserFragmentObserver(6,this))

        requireView().findViewById<ShapeableImageView>(R.id.iv_avatar).setOnClickListener(NavigationClickListener.LOGIN_PROFILE_LINK)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(UserFragmentClickListener(0,this))

        requireView().findViewById<ConstraintLayout>(R.id.cl_calorie).setOnClickListener(NavigationClickListener.UNUSED_LINK)

        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickListener(NavigationClickListener.SETTINGS_LINK)

        requireView().findViewById<ConstraintLayout>(R.id.cl_sport_history).setOnClickListener(NavigationClickListener.SPORT_DATA_LINK)

        // The device entry appears only when the stored region code equals the third element of
        // regionCodes and the profile is the user's own.
        val showDevice = getPreference().getRegionCode() == regionCodes[2] && mUserId == getPreference().getUserId()
        // showDevice is a Boolean, so the first two branches cover every case and the else branch
        // never runs.
        when {
            showDevice -> requireView().findViewById<ConstraintLayout>(R.id.cl_fitness_device).apply {
                visible()
                setOnClickListener(NavigationClickListener.DEVICE_LINK)
            }

            !showDevice -> requireView().findViewById<ConstraintLayout>(R.id.cl_fitness_device).gone()
            else -> {}
        }

        requireView().findViewById<LinearLayout>(R.id.ll_following).setOnClickListener(UserFragmentClickListener(1,this))
        requireView().findViewById<LinearLayout>(R.id.ll_follower).setOnClickListener(UserFragmentClickListener(2,this))
        tvYM.setOnClickListener {
            // On confirm, this requests sport days for the year and month tracked by the wheels
            // and relabels the header with the same values.
            CalendarDialogHelper(requireContext(), false, {
                viewModel.getSportOfMouth(year,month,mUserId!!)
                val tv = requireView().findViewById<TextView>(R.id.tv_y_m)
                tv.text = "$year-$month"
            }, 2)
                .apply {
                    findViewById<WheelView>(R.id.wheel_view_year).apply {
                        setList(viewModel.repository.getYear())
                        setSelectedPosition(year)
                        setWheelSelectedListener(object : WheelView.WheelSelectedListener{
                            override fun onSelected(position: Int) {
                                // The listener position is offset by 2 from the getYear list. For
                                // example, position 5 reads index 3, and the entry is parsed to an
                                // Int.
                                year = viewModel.repository.getYear()[position - 2].toInt()
                            }

                        })
                    }
                    findViewById<WheelView>(R.id.wheel_view_mouth).apply {
                        setList(viewModel.repository.getMouth())
                        // month is 1-based, so subtracting 1 gives its place in the month list.
                        setSelectedPosition(month - 1 )
                        setWheelSelectedListener(object : WheelView.WheelSelectedListener{
                            override fun onSelected(position: Int) {
                                // The month wheel uses the same offset of 2 into getMouth's list,
                                // and the entry is parsed to an Int.
                                month = viewModel.repository.getMouth()[position - 2].toInt()
                            }

                        })
                    }
                }
                .show()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_follower).setOnClickListener(UserFragmentClickListener(3,this))
    }

    /**
     * User info is requested only on the user's own profile. The other four requests run for any
     * profile, and the monthly request always uses the current month, not the month chosen in the
     * dialog.
     */
    fun loadData() {
        if (userType == "type_mine") {
            viewModel.getUserInfo()
        }
        viewModel.getProfile(mUserId!!)
        viewModel.getTotalMileage(mUserId!!)
        viewModel.getSportCalorie(mUserId!!)
        viewModel.getSportOfMouth(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH) + 1,mUserId!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * This is exposed through JvmStatic for callers outside the fragment. It keeps isFollowed,
         * the button text and the gradient colour in step. It calls requireView and
         * requireContext, so it throws if the fragment has no view or is detached.
         */
        @JvmStatic
        fun updateFollowState(
            fragment: UserFragment,
            followed: Boolean,
        ) {
            fragment.isFollowed = followed
            fragment.requireView().findViewById<TextView>(R.id.tv_follower).text = if (followed) {
                fragment.getString(R.string.followed)
            } else {
                fragment.getString(R.string.follow)
            }
            // The followed state uses black_03 and the unfollowed state uses black as the gradient
            // colour of the follow control.
            setGradientColor(fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_follower),
                ContextCompat.getColor(fragment.requireContext(),
                if (followed) R.color.black_03 else R.color.black
            ))
        }
    }

}
