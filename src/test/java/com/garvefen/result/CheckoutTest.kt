/*
 * Drives the result screen from two sources: the last session left in MotionData, and a history
 * record passed in the intent. Each test builds CheckoutActivity, reads the header texts and,
 * through rows, the texts of each list row, and compares them with the formatted strings the
 * screen should show. The first test also reads the chart adapter's data and catches the
 * heart-rate line view's drawText calls to read its axis labels.
 */
package com.garvefen.result

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.data.SportMode
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.mobi.sportstatemachine.data.SportUpload.DataDoubleHash
import com.garvefen.result.data.response.SportRecordListResponse
import com.garvefen.result.ui.CheckoutActivity
import com.garvefen.result.ui.weight.CheckoutGraphAdapter
import com.jalmezo.base.ext.getPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The result screen (/result/finish): header, data rows and one line chart per recorded value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CheckoutTest {
    /**
     * Expected labels come from the app's resources, so the checks follow the string files rather
     * than fixed text.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Each row's texts, as the list shows them. */
    private fun rows(activity: CheckoutActivity, list: Int, vararg ids: Int): List<List<String>> {
        // Runs pending main-looper work so the lists are filled and laid out before their rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<RecyclerView>(list)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // fails the test if a row falls off screen.
        return (0 until view.adapter!!.itemCount).map { i ->
            val row = view.findViewHolderForAdapterPosition(i)!!.itemView
            ids.map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    private fun text(activity: CheckoutActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theFinishedRideShowsItsRowsAndCharts() {
        // The bike as current device is the one whose rows the expectations below list.
        getPreference().setCurrentDevice(DeviceType.BIKE.ordinal)
        // what the session leaves behind when a bike ride ends
        MotionData.lastSportUpload = SportUpload().apply {
            deviceType = DeviceType.BIKE.ordinal
            mode = SportMode.SMART.ordinal
            // The expected header follows from these values: 1500 s shows as "25:00", 5000 m as
            // "5.00km" and 120.5 kcal as "121".
            duration = 1500
            distance = 5000.0
            calorie = 120.5
            // Speeds are stored per second and shown per hour: a max of 7.0 is expected as "High:
            // 25.20km/h" and an average of 6.0 as 21.60 km/h, each times 3.6.
            bikeData.speedHash = DataDoubleHash(listOf(5.0, 6.0, 7.0), 7.0, 6.0)
            bikeData.heartrateHash = DataDoubleHash(listOf(120.0, 137.0, 150.0), 150.0, 135.6)
            // The empty sample list hides this chart's line (position 2 below). The average 59.5
            // is expected as "60 rpm" in the data row but as "Average: 59rpm" on the chart.
            bikeData.rpmHash = DataDoubleHash(emptyList(), 62.0, 59.5)
            // The raw resistance samples 8 and 16 peak at 16, while the normalized max is 80, so
            // each sample is expected scaled by 80/16 = 5, giving 40 and 80.
            bikeData.resistanceHash = DataDoubleHash(listOf(8.0, 16.0), 16.0, 12.0)
            bikeData.normalizedResistanceHash = DataDoubleHash(emptyList(), 80.0, 60.0)
        }
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()

        assertEquals(app.getString(R.string.capital_smart), text(activity, R.id.tv_checkout_info))
        // The comparison ignores whitespace around the time text.
        assertEquals("25:00", text(activity, R.id.tv_sport_time).trim())
        assertEquals("5.00km", text(activity, R.id.tv_sport_distance))
        assertEquals("121", text(activity, R.id.tv_calories))
        assertEquals(
            listOf(
                listOf(app.getString(R.string.average_speed), "21.60 km/h"),
                listOf(app.getString(R.string.average_heart_rate), "135.6 bpm"),
                listOf(app.getString(R.string.average_frequency), "60 rpm"),
                listOf(app.getString(R.string.average_resistance), "60%")
            ),
            rows(activity, R.id.sport_data_list, R.id.tv_data_name, R.id.tv_data_value)
        )

        val charts = activity.findViewById<RecyclerView>(R.id.graph_data_list)
        assertEquals(
            listOf(
                listOf(app.getString(R.string.speed), "High: 25.20km/h", "Average: 21.60km/h"),
                listOf(app.getString(R.string.heart_rate), "High: 150.0bpm", "Average: 135.6bpm"),
                listOf(app.getString(R.string.lower_frequency), "High: 62rpm", "Average: 59rpm"),
                listOf(app.getString(R.string.lower_resistance), "High: 80.0%", "Average: 60.0%")
            ),
            rows(activity, R.id.graph_data_list, R.id.tv_data_name, R.id.tv_max, R.id.tv_average)
        )
        assertEquals("raw resistance is scaled to the normalized range", listOf(40.0, 80.0), (charts.adapter as CheckoutGraphAdapter).data[3].list)
        // Chart positions follow the order above: speed, heart rate, frequency, resistance.
        val lines = (0 until 4).map { charts.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.result_line_view).visibility }
        assertEquals("a value without samples has no line", listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE), lines)

        // the heart-rate chart draws its axis: the unit, then lowest, middle and highest tens
        val labels = mutableListOf<String>()
        val heartRate = charts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.result_line_view)
        // This Canvas only records each drawText string in call order, so the axis labels can be
        // read without inspecting pixels.
        heartRate.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                labels.add(text)
            }
        })
        // With heart-rate samples from 120 to 150, the labels expected are the unit, then 120, 130
        // and 150, and last a single space.
        assertEquals(listOf("bpm", "120", "130", "150", " "), labels)
    }

    @Test
    fun aHistoryRecordShowsItsMachineDataWithoutTheLinkToHistory() {
        // A rowing workout record of 600 s and 2300 m, whose machine data has 240 strokes and a
        // stroke-rate average of 23.9.
        val record = SportRecordListResponse().apply {
            deviceType = DeviceType.ROWING_MACHINE.ordinal
            mode = SportMode.WORKOUT.ordinal
            duration = 600
            distance = 2300.0
            machine_info = SportUpload.DeviceSportData().apply {
                strokes = 240
                spmHash = DataDoubleHash(listOf(22.0, 25.0), 25.0, 23.9)
            }
        }
        // The "record" flag marks the screen as opened from history, so the link at go_more is
        // expected hidden.
        val intent = Intent(app, CheckoutActivity::class.java).putExtra("record", true).putExtra("Sport_Record", record)
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.go_more).visibility)
        assertEquals(app.getString(R.string.capital_workout), text(activity, R.id.tv_checkout_info))
        assertEquals("2300 m shows as 2.30 km, not a binary hair below", "2.30km", text(activity, R.id.tv_sport_distance))
        // The stroke-rate average 23.9 is expected as "23 spm".
        assertEquals(
            listOf(listOf(app.getString(R.string.number_of_stroke), "240"), listOf(app.getString(R.string.average_frequency), "23 spm")),
            rows(activity, R.id.sport_data_list, R.id.tv_data_name, R.id.tv_data_value)
        )
    }
}
