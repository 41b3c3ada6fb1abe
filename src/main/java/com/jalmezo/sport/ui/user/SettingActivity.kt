/*
 * Shows the user settings screen: static rows get click listeners, and a RecyclerView lists
 * summaries of the current workout device's settings, built from stored preferences. initData
 * clears and refills deviceBeans, then hands that list to the adapter. The row click handler looks
 * up a row's type in deviceBeans by position, so the adapter's rows and deviceBeans must stay in
 * the same order. initData runs on every onResume, so the summaries pick up changes made on the
 * detail screen after the user returns. Pressing back broadcasts the stored settings data on
 * ModifySettingsBus before the screen closes.
 */
package com.jalmezo.sport.ui.user

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.preferences
import com.garvefen.sport.ui.main.competition.service.PersonalService
import com.jalmezo.base.bus.LogoutBus
import com.jalmezo.base.bus.ModifySettingsBus
import com.jalmezo.base.data.response.ModifySettingsBean
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitSpeed
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.SettingDeviceBean
import common.util.VersionUtils
import java.io.File
import javax.inject.Inject
import k.a.a.a.user.DeviceSettingAdapter
import k.a.a.a.user.HiltSettingActivity
import kotlinx.android.synthetic.main.sport_activity_setting.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.SettingClickListener
import unnamed.SettingsClickListener

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/setting/settings")
class SettingActivity : HiltSettingActivity() {
    /**
     * Used here only for the unregister call.
     */
    @Inject
    lateinit var personalService: PersonalService
    @Inject
    lateinit var adapter: DeviceSettingAdapter
    /**
     * Backing list for the adapter and for the row click lookup; only initData changes it, by
     * clearing and then adding.
     */
    val deviceBeans: MutableList<SettingDeviceBean> = arrayListOf()

    override fun getLayoutId(): Int? = R.layout.sport_activity_setting

    /**
     * 初始化视图
     */
    override fun initView() {
        // The environment switch row is hidden every time the view is set up.
        changeEnvironmentLayout.gone()
        cl_color.setOnClickListener(SettingsClickListener.COLOR_ITEM)
        cl_profile.setOnClickListener(SettingsClickListener.PROFILE_ITEM)
        // Each of these rows shares one listener class and is told apart by the integer it passes
        // along with this activity.
        cl_software_version.setOnClickListener(SettingClickListener(1, this))
        cl_clear_cache.setOnClickListener(SettingClickListener(2, this))
        cl_privacy_policy.setOnClickListener(SettingClickListener(3, this))
        tv_sign_out.setOnClickListener(SettingsClickListener.SIGN_OUT_ITEM)
        // The unregister request runs in a coroutine; LogoutBus fires only if it returns without
        // throwing, and any exception is caught and dropped with no message.
        tv_unregister.setOnClickListener {  //注销
            GlobalScope.launch {
                try {
                    personalService.unregister()
                    LogoutBus.send("退出登录")
                } catch (e: Exception) {
                }
            }
        }
        cl_area.gone()//去掉地区
        cl_area.setOnClickListener(SettingsClickListener.AREA_ITEM)
        cl_lanauge.setOnClickListener(SettingsClickListener.LANGUAGE_ITEM)
        cl_unit.setOnClickListener(SettingsClickListener.SETTING_DETAILS_ITEM)
        cl_jump_third_party.setOnClickListener(SettingClickListener(0, this)) //三方授权

        // Shows the app version name in the version row.
        tv_version.text = VersionUtils.getAppVersionName()

        rv_setting.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_setting.adapter = adapter
        // The position indexes deviceBeans, and that row's type goes to the detail screen as the
        // "type" extra.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/setting/settingDetails")
                .withInt("type", deviceBeans[position].type)
                .navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here, not only at creation, refreshes the summaries whenever the screen comes
        // back into view.
        initData()
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.setting)
    }

    override fun initData() {
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        deviceBeans.clear()
        deviceBeans.addAll(
            when (getPreference().workoutMode) {
                // Workout mode 0, 1 and 2 pick rowing machine, bike and elliptical, and each reads
                // settings at the same index as the mode. Any other mode falls to the treadmill
                // branch.
                0 -> {
                    val result = getPreference().settingsData.content
                    val exerciseDistance = getExerciseDistanceText()
                    val idealTime = getReadyTimeText()
                    val endLateTime = buildAutoStopSummary()
                    // The stored unit "km/h" is swapped for whatever getUnitSpeed returns, and any
                    // other stored string is shown as it is. This needs at least one entry in
                    // settings.
                    val rowingSpeed = if (result.settings[0].speed_unit == "km/h")
                        getUnitSpeed()
                    else result.settings[0].speed_unit
                    // Row types 1, 2, 3, 5 and 6 are the values sent to the detail screen. There
                    // is no row with type 4.
                    listOf(
                        SettingDeviceBean(
                            getString(R.string.type_fitness),
                            getString(R.string.rowing_machine),
                            1
                        ),
                        SettingDeviceBean(
                            getString(R.string.exercise_policy),
                            exerciseDistance,
                            2
                        ),
                        SettingDeviceBean(
                            getString(R.string.before_exercise),
                            idealTime,
                            3
                        ),
                        SettingDeviceBean(
                            getString(R.string.auto_stop),
                            endLateTime,
                            5
                        ),
                        SettingDeviceBean(
                            getString(R.string.speed_unit),
                            rowingSpeed,
                            6
                        )
                    )
                }

                1 -> {
                    val result = getPreference().settingsData.content
                    val exerciseDistance = getExerciseDistanceText()
                    val idealTime = getReadyTimeText()
                    val endLateTime = buildAutoStopSummary()
                    // Same as mode 0, but reads the second settings entry, so settings needs at
                    // least two entries here.
                    val rowingSpeed = if (result.settings[1].speed_unit == "km/h")
                        getUnitSpeed()
                    else result.settings[1].speed_unit
                    listOf(
                        SettingDeviceBean(
                            getString(R.string.type_fitness),
                            getString(R.string.cycling_bike),
                            1
                        ),
                        SettingDeviceBean(
                            getString(R.string.exercise_policy),
                            exerciseDistance,
                            2
                        ),
                        SettingDeviceBean(
                            getString(R.string.before_exercise),
                            idealTime,
                            3
                        ),
                        SettingDeviceBean(
                            getString(R.string.auto_stop),
                            endLateTime,
                            5
                        ),
                        SettingDeviceBean(
                            getString(R.string.speed_unit),
                            rowingSpeed,
                            6
                        )
                    )
                }

                2 -> {
                    val result = getPreference().settingsData.content
                    val exerciseDistance = getExerciseDistanceText()
                    val idealTime = getReadyTimeText()
                    val endLateTime = buildAutoStopSummary()
                    // Reads the third settings entry, so settings needs at least three entries in
                    // elliptical mode.
                    val rowingSpeed = if (result.settings[2].speed_unit == "km/h")
                        getUnitSpeed()
                    else result.settings[2].speed_unit
                    listOf(
                        SettingDeviceBean(
                            getString(R.string.type_fitness),
                            getString(R.string.elliptical_machine),
                            1
                        ),
                        SettingDeviceBean(
                            getString(R.string.exercise_policy),
                            exerciseDistance,
                            2
                        ),
                        SettingDeviceBean(
                            getString(R.string.before_exercise),
                            idealTime,
                            3
                        ),
                        SettingDeviceBean(
                            getString(R.string.auto_stop),
                            endLateTime,
                            5
                        ),
                        SettingDeviceBean(
                            getString(R.string.speed_unit),
                            rowingSpeed,
                            6
                        )
                    )
                }

                else -> {
                    // The treadmill list has no speed unit row, so it has four rows where the
                    // other modes have five, and settings is not read.
                    val exerciseDistance = getExerciseDistanceText()
                    val idealTime = getReadyTimeText()
                    val endLateTime = buildAutoStopSummary()
                    listOf(
                        SettingDeviceBean(
                            getString(R.string.type_fitness),
                            getString(R.string.treadmill),
                            1
                        ),
                        SettingDeviceBean(
                            getString(R.string.exercise_policy),
                            exerciseDistance,
                            2
                        ),
                        SettingDeviceBean(
                            getString(R.string.before_exercise),
                            idealTime,
                            3
                        ),
                        SettingDeviceBean(
                            getString(R.string.auto_stop),
                            endLateTime,
                            5
                        )
                    )
                }
            }
        )
        // The adapter is given the newly filled list. Row clicks resolve against this same list.
        adapter.setList(deviceBeans)
    }

    /**
     * A keepDistance of 0 picks the fixed exercise_update text. Any other value, for example 500,
     * fills the more_than_meters format with 500.
     */
    fun getExerciseDistanceText() =
        if (getPreference().keepDistance == 0) getString(R.string.exercise_update)
        else getString(R.string.more_than_meters,getPreference().keepDistance)

    /**
     * readyTime works the same way: 0 picks the fixed preparation_time text, and any other value
     * fills the preparation_much_time format.
     */
    fun getReadyTimeText() =
        if (getPreference().readyTime == 0) getString(R.string.preparation_time)
        else getString(R.string.preparation_much_time,getPreference().readyTime)

    /**
     * Reads the auto pause and auto stop values through preferences, not through getPreference.
     */
    fun buildAutoStopSummary(): String {
        val cadence = when {
            // An auto pause value of 0 picks the refusal text. Otherwise the value fills the
            // automatic_pause_time format.
            preferences.getAutoPauseTime() == 0 -> getString(R.string.refuse_auto_pause)
            else -> getString(R.string.automatic_pause_time, preferences.getAutoPauseTime())
        }

        // The auto stop value is divided by 60 before formatting, so a stored 120 shows as 2, and
        // 0 picks the refusal text.
        val time = when {
            preferences.getAutoStopTime() == 0 -> getString(R.string.refuse_auto_stop)
            else -> getString(R.string.exercise_stop_time, preferences.getAutoStopTime() / 60)
        }
        // The two parts are joined with a comma and no space.
        return "$cadence,$time"
    }


    override fun onStart() {
        super.onStart()
        // The avatar loads on every onStart, so a changed avatar URL shows after the user returns
        // to this screen.
        iv_avatar.loadImageUrl(getPreference().avatar,true)
    }

    /**
     * 递归遍历目录
     */
    fun deleteRecursively(file: File?) {
        // Children are deleted depth-first, then the file or directory itself; null does
        // nothing.
        if (file != null && file.isDirectory) {
            // list() returns bare child names, so each child File is built against its parent
            // directory.
            val names = file.list()
            val count = names.size

            for (index in 0 until count) {
                val name = names[index]
                val child = File(file, name)
                deleteRecursively(child)
            }
        }
        // File.delete fails on a directory that still has entries, which is why the children are
        // removed before this call.
        file?.delete()
    }

    override fun onBackPressed() {
        // Whatever settingsData is stored at this moment, with any changes made from this screen,
        // goes on the bus with the flag false.
        val deviceType = getPreference().settingsData
        ModifySettingsBus.send(
            ModifySettingsBean(
                deviceType,
                false
            )
        ) //通知设置 类型改变
        // The bus message is sent before finish, so subscribers get it while this screen is
        // closing.
        finish()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
