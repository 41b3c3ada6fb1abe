/*
 * Shows one settings screen picked by the integer "type" extra, lists its options as rows in a
 * RecyclerView and writes the tapped option back to preferences. initData builds the rows for that
 * type, each flagged by whether it matches the stored value, and hands the shared items list to
 * the injected adapter. initView sets the title and a click handler that reads the same items list
 * by adapter position, so rows and list must stay in one order. Rows with a value open a
 * SeekBarDialog whose callback stores it; every branch but the device choice ends with finish().
 */
package com.jalmezo.sport.ui.user

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.preferences
import com.jalmezo.base.bus.ModifySettingsBus
import com.jalmezo.base.data.response.ModifySettingsBean
import com.jalmezo.base.ext.preference
import com.jalmezo.base.ext.getUnitSpeed
import com.jalmezo.base.ext.getUnitType
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.SettingDetailsBean

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import k.a.a.a.user.HiltSettingDetailsActivity
import k.a.a.a.user.SeekBarDialog
import k.a.a.a.user.SettingDetailAdapter
import app.settings.UnitHelper

/**
 * Registered under this router path, so callers open it by path and pass the screen kind in the
 * "type" extra.
 */
@Route(path = "/setting/settingDetails")
@AndroidEntryPoint
class SettingDetailsActivity : HiltSettingDetailsActivity() {
  /**
   * Injected by Hilt; it both renders the rows and delivers their clicks.
   */
  @Inject
  lateinit var adapter: SettingDetailAdapter

  /**
   * Read once on first use; a missing extra gives 0, which falls to the else branches of both
   * initData and the title switch.
   */
  private val type by lazy { intent.getIntExtra("type", 0) }
  /**
   * Backing list for the adapter; the click handler indexes it with the adapter position, so it
   * must hold exactly what was passed to setList.
   */
  private val items = arrayListOf<SettingDetailsBean>()

  /**
   * Builds the summary for the auto-pause (false) or auto-stop (true) row, where a stored 0 means
   * off. The stop time is divided by 60 before formatting, so 300 is shown as 5, while the pause
   * time is shown as stored.
   */
  fun getAutoTimeText(autoStop: Boolean) = if (autoStop) {
    if (preferences.getAutoStopTime() == 0) getString(R.string.refuse_auto_stop)
    else getString(R.string.exercise_stop_time, preferences.getAutoStopTime() / 60)
  } else {
    if (preferences.getAutoPauseTime() == 0) getString(R.string.refuse_auto_pause)
    else getString(R.string.automatic_pause_time, preferences.getAutoPauseTime())
  }

  /**
   * A zero prepare time is the no-preparation state and decides which of the two type-3 rows is
   * selected.
   */
  fun isNoPreparationTime(): Boolean = preference.getPrepareTime() == 0

  override fun getLayoutId(): Int? = R.layout.sport_activity_setting_detail

  override fun initData() {
    // Cleared first so a second call replaces the rows instead of appending to them.
    items.clear()

    val list = when (type) {
      // Row order matches device codes 0 to 3, so the click handler stores the row position
      // directly as the device, e.g. tapping the third row stores 2.
      1 -> {
        listOf(
          SettingDetailsBean(
            getString(R.string.rowing_machine),
            R.drawable.sport_ic_device_type_rowing,
            1,
            preference.getCurrentDevice() == 0
          ),
          SettingDetailsBean(
            getString(R.string.cycling_bike),
            R.drawable.sport_ic_device_type_bike,
            1,
            preference.getCurrentDevice() == 1
          ),
          SettingDetailsBean(
            getString(R.string.elliptical_machine),
            R.drawable.sport_ic_device_type_elliptical,
            1,
            preference.getCurrentDevice() == 2
          ),
          SettingDetailsBean(
            getString(R.string.treadmill),
            R.drawable.sport_ic_device_type_treadmill,
            1,
            preference.getCurrentDevice() == 3
          )
        )
      }
      2 -> {
        val text1 = getString(R.string.exercise_update)
        val text2 = getString(R.string.ignore_exercises)
        // A threshold of 0 selects the first row; any other value selects the dialog row.
        listOf(
                SettingDetailsBean(text1, R.drawable.sport_ic_sync_policy_type, 2, preference.getRecordThreshold() == 0),
                SettingDetailsBean(text2, R.drawable.sport_ic_sync_policy_type, 2, preference.getRecordThreshold() != 0,
                        showDialog = true)
        )
      }
      3 -> {
        listOf(
            SettingDetailsBean(getString(R.string.no_preparation_time), R.drawable.sport_ic_pre_start_type, 3, isNoPreparationTime()),
            SettingDetailsBean(getString(R.string.preparation_time), R.drawable.sport_ic_pre_start_type, 3, !isNoPreparationTime(),
                    showDialog = true)
        )
      }
      5 -> {
        // Both rows are always flagged selected and carry a summary from getAutoTimeText; the
        // click handler tells them apart by title.
        listOf(
                SettingDetailsBean(getString(R.string.timed_automatic_pause),
                        R.drawable.sport_ic_auto_stop_type, 5, true, getAutoTimeText(false), showDialog = true),
                SettingDetailsBean(getString(R.string.timed_automatic_end),
                        R.drawable.sport_ic_auto_stop_type, 5, true, getAutoTimeText(true), showDialog = true)
        )
      }
      6 -> {//划船机补充｛500m，m/s，km/h｝
        // Each row's selected flag compares the stored speed unit with a literal; the last row's
        // title comes from getUnitSpeed() but is still checked against "km/h".
        when (preference.getCurrentDevice()) {
          0 -> {
            listOf(SettingDetailsBean("/500m", R.drawable.sport_ic_speed_unit_type, 6, isSpeedUnit("/500m")),
                    SettingDetailsBean("m/s", R.drawable.sport_ic_speed_unit_type, 6, isSpeedUnit("m/s")),
                    SettingDetailsBean(getUnitSpeed(), R.drawable.sport_ic_speed_unit_type, 6, isSpeedUnit("km/h"))
            )
          }
          1, 2 -> {
            listOf(SettingDetailsBean("m/s", R.drawable.sport_ic_speed_unit_type, 6, isSpeedUnit("m/s")),
                    SettingDetailsBean(getUnitSpeed(), R.drawable.sport_ic_speed_unit_type, 6, isSpeedUnit("km/h"))
            )
          }
          else -> listOf(
              SettingDetailsBean("m/s", R.drawable.sport_ic_speed_unit_type, 6, isSpeedUnit("m/s")),
              SettingDetailsBean(getUnitSpeed(), R.drawable.sport_ic_speed_unit_type, 6, isSpeedUnit("km/h"))
          )
        }
      }
      // Selection compares getUnitType() with the stored-value strings, not with the display
      // titles.
      7 -> {
        listOf(
                SettingDetailsBean(getString(R.string.metric),
                        R.drawable.sport_ic_unit_type, 7, getUnitType() == getString(R.string.metric_value)),
                SettingDetailsBean(getString(R.string.imperial),
                        R.drawable.sport_ic_unit_type, 7, getUnitType() == getString(R.string.imperial_value))
        )
      }
      else -> {
        // This row carries type 1, so a click on it goes through the device-type branch of the
        // click handler.
        listOf(
                SettingDetailsBean(getString(R.string.refuse_record_short_exercise), R.drawable.sport_ic_pre_start_type, 1, isNoPreparationTime())
        )
      }
    }

    items.addAll(list)
    // The adapter gets the same list instance that the click handler reads.
    adapter.setList(items)
  }

  /**
   * Exact, case-sensitive string comparison with the stored speed unit.
   */
  fun isSpeedUnit(s: String?): Boolean {
    return preference.getSpeedUnit() == s
  }

  override fun initView() {
    findViewById<ImageView>(R.id.img_actionbar_left).setImageResource(R.drawable.ic_black_left_arrow)
    findViewById<FrameLayout>(R.id.frame_actionbar_left).setOnClickListener {
      finish()
    }
    // Uses the same type codes as initData; unknown codes show the speed-unit title.
    findViewById<TextView>(R.id.text_title).text = when (type) {
      1 -> getString(R.string.type_fitness)
      2 -> getString(R.string.exercise_policy)
      3 -> getString(R.string.before_exercise)
      5 -> getString(R.string.auto_stop)
      6 -> getString(R.string.speed_unit)
      7 -> getString(R.string.unit)
      else -> getString(R.string.speed_unit)
    }

    findViewById<TextView>(R.id.text_title).setTextColor(Color.BLACK)
    findViewById<RecyclerView>(R.id.rv_setting_detail).apply {
      layoutManager = LinearLayoutManager(this@SettingDetailsActivity, RecyclerView.VERTICAL, false)
      adapter = this@SettingDetailsActivity.adapter
    }
    // Branches on the row's own type field, not on the screen's type.
    adapter.setOnItemClickListener { adapter, view, position ->
      when (items[position].type) {
        1 -> {//运动方式
          // The position doubles as device code; the full settings are then broadcast on
          // ModifySettingsBus, and the screen stays open.
          preference.setCurrentDevice(position)
          ModifySettingsBus.send(ModifySettingsBean(preference.getSettings2(), true))
        }
        2 -> {//同步策略
          // Only the dialog row opens SeekBarDialog, whose callback stores progress times ten,
          // e.g. 5 becomes 50; the other row stores 0.
          if (items[position].showDialog) {
            val setRecord = SeekBarDialog(items[position]) { progress, close ->
              preference.setRecordThreshold(progress * 10)
              finish()
            }
            setRecord.showNow(supportFragmentManager, SettingActivity::class.java.name)
          } else {
            preference.setRecordThreshold(0)
            finish()
          }
        }
        3 -> {//运动准备
          // Prepare time is stored as raw progress, with no scaling.
          if (items[position].showDialog) {
            val setTime = SeekBarDialog(items[position]) { progress, close ->
              preference.setPrepareTime(progress)
              finish()
            }
            setTime.showNow(supportFragmentManager, SettingActivity::class.java.name)
          } else {
            preference.setPrepareTime(0)
            finish()
          }
        }
        5 -> {//自动操作
          // Pause stores progress times ten (3 becomes 30) while stop stores progress as is; a set
          // close flag stores 0, which getAutoTimeText then shows as refused.
          if (items[position].title == getString(R.string.timed_automatic_pause)) {
            val setPause = SeekBarDialog(items[position]) { progress, close ->
              if (close) preference.setAutoPause(0)
              else preference.setAutoPause(progress * 10)
              finish()
            }
            setPause.showNow(supportFragmentManager, SettingActivity::class.java.name)
          } else {
            val setStop = SeekBarDialog(items[position]) { progress, close ->
              if (close) preference.setAutoFinish(0)
              else preference.setAutoFinish(progress)
              finish()
            }
            setStop.showNow(supportFragmentManager, SettingActivity::class.java.name)
          }
        }
        6 -> {

          // The object from getSettings2() is changed in place and passed to saveSettings; if no
          // entry matches the current device, nothing changes but the save still runs.
          preference.getSettings2().apply {
            // A title of "mph" is stored as "km/h"; other titles are stored as displayed.
            content.settings.find { it.device_type == preference.getCurrentDevice() }?.speed_unit =
              if (items[position].title == "mph") "km/h" else items[position].title
            preference.saveSettings(this)
          }
          finish()
        }
        7 -> {

          // Maps the display title back to its stored value; an unknown title gives an empty
          // string.
          val unitType = when (items[position].title) {
            getString(R.string.metric) -> {
              getString(R.string.metric_value)
            }
            getString(R.string.imperial) -> {
              getString(R.string.imperial_value)
            }
            else -> {
              ""
            }
          }

          // persist the chosen unit and keep the cached value in sync
          if (UnitHelper.prefs == null) {
            // The preferences file is created only on first use.
            UnitHelper.prefs = getSharedPreferences("locale_language", Context.MODE_PRIVATE)
          }
          // Set just above when it was null, so it is non-null here.
          val sharedPreferences = UnitHelper.prefs!!
          // commit() writes synchronously, so the value is on disk before the cache update and
          // finish.
          sharedPreferences.edit().putString("locale_unit", unitType).commit()
          // Kept equal to the value just written, so the cache and the file agree.
          UnitHelper.cachedUnit = unitType
          finish()
        }
      }
    }
  }
}
