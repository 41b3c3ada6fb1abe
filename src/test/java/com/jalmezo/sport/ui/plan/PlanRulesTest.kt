/*
 * Checks local rules of the plan screens without any server. A RulerView turns scroll offsets into
 * values, clamps them and reports them to its listener. SportDayAdapter's view holders render each
 * calendar cell's day text and mark level. AdjustPlanFragment's companion extensions compute the
 * months range and the dirty state from the AdjustPlanBean in the fragment's arguments.
 */
package com.jalmezo.sport.ui.plan

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garvefen.base.ui.base.BaseApplication
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.AdjustPlanBean
import com.jalmezo.sport.data.api.response.SportDateDayBean
import com.jalmezo.sport.ui.plan.AdjustPlanFragment.Companion.isDirty
import com.jalmezo.sport.ui.plan.AdjustPlanFragment.Companion.monthsRange
import com.jalmezo.sport.ui.widget.RulerView
import k.a.a.a.user.SportDayAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules the plan screens rest on: the rulers' values, the month calendar, the adjust limits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlanRulesTest {
    /**
     * Re-read on each access; every use shares the Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun rulerValueComesFromItsOffsetAndStaysInRange() {
        val ruler = RulerView(app, null)
        val reported = mutableListOf<Float>()
        ruler.setOnValueChangeListener { value, _ -> reported += value }
        // a weight ruler: ticks of 0.1 kg
        ruler.configure(30f, 200f, 80f, RulerView.RulerMode.SmallScale, 1f)
        // With 0.1 kg ticks, five tick spacings from 80 give 80.5.
        ruler.onScrolledBy(5 * ruler.scaleSpacing)
        assertEquals(80.5f, ruler.currentValue, 0.001f)
        // A scroll far past either end clamps the value to 30 or 200, and the listener's last
        // report is the clamped value.
        ruler.onScrolledBy(-10_000 * ruler.scaleSpacing)
        assertEquals(30f, ruler.currentValue, 0.001f)
        ruler.onScrolledBy(10_000 * ruler.scaleSpacing)
        assertEquals(200f, ruler.currentValue, 0.001f)
        assertEquals(200f, reported.last(), 0.001f)
        // the months ruler settles on whole months
        ruler.configure(2f, 12f, 4f, RulerView.RulerMode.NoSmallScale, 1f)
        // Seven spacings from 4 land on 5, a whole month, never a fraction.
        ruler.onScrolledBy(7 * ruler.scaleSpacing)
        assertEquals(5f, ruler.currentValue, 0.001f)
    }

    @Test
    fun calendarMarksTrainedDays() {
        val adapter = SportDayAdapter()
        // A default bean renders as a blank cell, day 1 as an untrained day with mark level 0, and
        // day 2 as a trained day with level 1.
        adapter.setList(listOf(SportDateDayBean(), SportDateDayBean(1, false), SportDateDayBean(2, true)))
        val parent = FrameLayout(app)
        val cells = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }
        assertEquals(listOf("", "1", "2"), cells.map { it.getView<TextView>(R.id.tv_day_of_mouth).text.toString() })
        assertEquals(listOf(0, 0, 1), cells.map { it.getView<ImageView>(R.id.iv_bg).drawable.level })
    }

    @Test
    fun adjustLimitsTheMonthsAndTellsAChange() {
        val fragment = AdjustPlanFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("adjust_bean", AdjustPlanBean(7, 175, 80.0, 80.0, 68.0, 4, 1, 5, 700.0))
        }
        // at least 2, a month for each 3 kg and one past the months done; at most a month a kg
        assertEquals(4 to 12, fragment.monthsRange(targetWeight = 68.0))
        // 4 kg to go caps the range at 4, and the floor of 2 wins over 4 / 3.
        assertEquals(2 to 4, fragment.monthsRange(targetWeight = 76.0))
        assertFalse(fragment.isDirty())
        // A target within a few thousandths of the stored 68.0 does not count as a change; a new
        // months value does.
        fragment.targetWeightLive.value = 68.004 to true
        assertFalse(fragment.isDirty())
        fragment.monthsLive.value = 5 to true
        assertTrue(fragment.isDirty())
    }
}
