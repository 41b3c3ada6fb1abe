/*
 * Feeds flywheel intervals to RowingAnalysis one at a time and records its state after each, then
 * checks the phase sequence and the stroke values. Rising intervals mean the flywheel is slowing
 * (recovery) and falling ones mean it is speeding up (drive). The values are checked against sums
 * of the given intervals, so they can be traced by hand.
 */
package com.garvefen.mobi.device

import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobi.device.data.RowingAnalysis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.pow

/** A drive (the flywheel speeding up) between two recoveries makes one stroke. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RowingAnalysisTest {

    @Test
    fun oneStrokeGivesItsPhasesAndValues() {
        val analysis = RowingAnalysis()
        val states = ArrayList<Int>()
        // recovery: the flywheel slows down; drive: it speeds up; then recovery again
        val recovery = listOf(40, 42, 44, 46, 48, 50, 52, 54, 56, 58, 60, 62, 64, 66)
        val drive = listOf(60, 55, 50, 46, 43, 41, 40)
        // The two rising intervals after the drive end it and start the next recovery.
        for (interval in recovery + drive + listOf(41, 42)) {
            analysis.append(interval)
            states.add(analysis.state)
        }
        val n = recovery.size
        // With n = 14: index 13 is the last recovery reading, index 14 (60) starts the pull, index
        // 15 continues it, and index 21 (the first 41) ends it.
        assertEquals(RowingMachineConstant.BACK_OAR, states[n - 1])
        assertEquals(RowingMachineConstant.START_PULL_OAR, states[n])
        assertEquals(RowingMachineConstant.PULLING_OAR, states[n + 1])
        assertEquals(RowingMachineConstant.END_PULL_OAR, states[n + drive.size])
        assertEquals(RowingMachineConstant.BACK_OAR, states.last())

        // Intervals are in ms: the drive sums to 335 (0.335 s) and the recovery to 742 (0.742 s),
        // so spm = 60 / 1.077 ≈ 55.7.
        val pullTime = drive.sum() / 1000.0
        val backTime = recovery.sum() / 1000.0
        assertEquals(pullTime, analysis.pullTime, 1e-9)
        assertEquals(backTime, analysis.backTime, 1e-9)
        assertEquals(60 / (pullTime + backTime), analysis.spm, 1e-9)
        assertTrue(analysis.power > 0)
        assertEquals(analysis.power, 2.8 * analysis.speed.pow(3), 1e-6)
        assertEquals(analysis.speed * (pullTime + backTime), analysis.strokeDistance, 1e-9)
        assertTrue(analysis.maxF >= analysis.avgF && analysis.avgF > 0)
        assertEquals(0.0, analysis.graphValue, 0.0)
    }
}
