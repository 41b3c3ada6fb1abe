/*
 * Start screen for the ease workout mode. It builds a device-specific animation from the stored
 * device type and opens the workout screen on confirm. Types 0, 1 and 3 load a Lottie asset. Type
 * 2 inflates a wave-curve stub and drives it with `rxTimer` and `WaveDataAction`. Type 3 also
 * inflates an avatar stub, loads the user's avatar and bobs it up and down. `rxTimer` and
 * `animator` belong to the view and are cancelled in `onDestroyView`. Confirm routes to
 * `/sport/main` through the `checkOverseaBluetooth` callback.
 */
package com.jalmezo.sport.ui.ease

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ease.EaseMainFragmentHiltBase
import app.ease.WaveDataAction
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.checkOverseaBluetooth
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.mobi.device.tools.RxTimerUtil
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.setDebouncedClick
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.vm.WorkoutViewModel

/**
 * 轻松模式主页
 *
 */
@Route(path = "/sport/ease_main")
class EaseMainFragment : EaseMainFragmentHiltBase() {

    /**
     * Set only for device type 3 and null otherwise, hence the safe calls on it.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Being lazy, the timer is created on first use, either by the interval for type 2 or by the
     * cancel in `onDestroyView`.
     */
    private val rxTimer by lazy { RxTimerUtil() }

    private val viewModel by viewModels<WorkoutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ease_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rxTimer.cancel()
        animator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A device type that matches no branch gets no setup here; only the shared Lottie playback
        // and the confirm button below apply to it.
        when (getPreference().deviceType()) {
            0 -> { //  划船机
                requireView().findViewById<LottieAnimationView>(R.id.easeLottieView)?.setAnimation("boat.json")
            }
            1 -> { //  自行车
                requireView().findViewById<LottieAnimationView>(R.id.easeLottieView)?.setAnimation("bike.json")
            }
            2 -> { //  椭圆机
                val waveLayout = requireView().findViewById<ViewStub>(R.id.waveCurveLayout).inflate()
                // The timer keeps running with the inflated layout until `rxTimer.cancel` in
                // `onDestroyView`.
                rxTimer.interval(1000, WaveDataAction(waveLayout))
            }
            3 -> { //  跑步机
                requireView().findViewById<LottieAnimationView>(R.id.easeLottieView)?.setAnimation("treadmill.json")
                val avatarLayout =
                    requireView().findViewById<ViewStub>(R.id.avatarLayout).inflate()
                val ivAvatar = avatarLayout.findViewById<ImageView>(R.id.ivAvatar)
                val avatar = getPreference().avatarUrl()
                ivAvatar.loadImageUrl(avatar, true)

                // With one target value, `ObjectAnimator` moves from the current `translationY` to
                // 100f. `INFINITE` with `REVERSE` makes it swing back and forth, 1000 ms each way.
                animator = ObjectAnimator.ofFloat(avatarLayout, "translationY", 100f)
                animator?.repeatCount = ValueAnimator.INFINITE
                animator?.repeatMode = ValueAnimator.REVERSE
                animator?.duration = 1000
                animator?.start()
            }
        }

        // Runs after the switch for every device type. The safe call allows for the view being
        // absent from the layout.
        requireView().findViewById<LottieAnimationView>(R.id.easeLottieView)?.let {
            it.repeatCount = LottieDrawable.INFINITE
            it.playAnimation()
        }

        requireView().findViewById<TextView>(R.id.tvConfirm).setDebouncedClick {
            checkOverseaBluetooth {
                // `SINGLE_TOP` reuses a `/sport/main` activity already at the top of the stack.
                // The mode travels as the enum ordinal, so the receiver must read it with the same
                // `SportMode` order.
                ARouter.getInstance().build("/sport/main").withInt("extra_sport_mode", SportMode.EASE.ordinal).withFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
            }
        }
    }
}
