package com.garvefen.mobi.device.data

import com.garvefen.mobi.device.RowingMachineConstant
import com.garvefen.mobi.device.tools.Sp
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.pow

/**
 * Rowing stroke analysis. The rower reports the milliseconds between two passes of the flywheel
 * magnet; from them the flywheel's angular speed follows. While it speeds up the rower pulls
 * (drive), while it slows down the handle goes back (recovery). Torque on the flywheel is
 * I·dω/dt + k·ω² (k: drag factor, learnt from the recovery's slowing down), its work over the
 * drive is the stroke's energy, and power = energy / stroke time gives the boat speed by the usual
 * ergometer rule P = 2.8·v³.
 *
 * After each interval: state (RowingMachineConstant BACK_OAR, START_PULL_OAR, PULLING_OAR, and
 * END_PULL_OAR once when a drive ends), the last stroke's speed (m/s), strokes per minute, power
 * (W), kcal per second, stroke energy (J), stroke distance (m), drive and recovery times (s),
 * handle travel (m), peak and mean handle force (N), and graphValue: the handle force now (0 in
 * the recovery).
 */
class RowingAnalysis {
    var state = RowingMachineConstant.BACK_OAR
        private set
    var speed = 0.0
        private set
    var spm = 0.0
        private set
    var caloriePerSecond = 0.0
        private set
    var graphValue = 0.0
        private set
    var backTime = 0.0
        private set
    var pullTime = 0.0
        private set
    var power = 0.0
        private set
    var strokeEnergy = 0.0
        private set
    var strokeDistance = 0.0
        private set
    var pullLength = 0.0
        private set
    var maxF = 0.0
        private set
    var avgF = 0.0
        private set

    private var dragFactor = dragOf(RowingMachineConstant.rowingAnalysisBoat)
    private var lastOmega = 0.0
    private var driving = false
    private var recoveryTime = 0.0
    private var driveTime = 0.0
    private var driveAngle = 0.0
    private var driveWork = 0.0
    private var peakForce = 0.0

    /** The rower's subtype names its brake: water (0, 2, 6), magnet (1, 5) or wind (3, 4). */
    fun changeType(subType: Int) {
        RowingMachineConstant.rowingAnalysisBoat = subType
        Sp().rowingAnalysisBoat = subType
        dragFactor = dragOf(subType)
    }

    fun changeType(subType: Byte) = changeType(subType.toInt() and 0xFF)

    /** One interval in ms between two magnet passes; 0 or less is no reading. */
    fun append(intervalMs: Int) {
        if (intervalMs <= 0) return
        val dt = intervalMs / 1000.0
        val omega = ANGLE_PER_PULSE / dt
        if (lastOmega == 0.0) {
            lastOmega = omega
            recoveryTime += dt
            return
        }
        val alpha = (omega - lastOmega) / dt
        lastOmega = omega
        if (alpha > 0) {
            val torque = INERTIA * alpha + dragFactor * omega * omega
            val force = torque / SPROCKET_RADIUS
            if (!driving) {
                driving = true
                state = RowingMachineConstant.START_PULL_OAR
                backTime = recoveryTime
                driveTime = 0.0
                driveAngle = 0.0
                driveWork = 0.0
                peakForce = 0.0
            } else {
                state = RowingMachineConstant.PULLING_OAR
            }
            driveTime += dt
            driveAngle += ANGLE_PER_PULSE
            driveWork += torque * ANGLE_PER_PULSE
            peakForce = max(peakForce, force)
            graphValue = force
        } else {
            if (driving) {
                driving = false
                endStroke()
                recoveryTime = dt
            } else {
                state = RowingMachineConstant.BACK_OAR
                recoveryTime += dt
            }
            // While the handle goes back only drag slows the flywheel: k = -I·(dω/dt)/ω².
            val k = -INERTIA * alpha / (omega * omega)
            if (k > 0) dragFactor = dragFactor * 0.9 + k * 0.1
            graphValue = 0.0
        }
    }

    private fun endStroke() {
        state = RowingMachineConstant.END_PULL_OAR
        pullTime = driveTime
        val strokeTime = pullTime + backTime
        spm = 60.0 / strokeTime
        strokeEnergy = driveWork
        power = driveWork / strokeTime
        speed = (power / 2.8).pow(1.0 / 3)
        strokeDistance = speed * strokeTime
        // kcal per hour = 4 · P · 0.8604 + 300 (the body's work beside the boat's)
        caloriePerSecond = (4 * power * 0.8604 + 300) / 3600
        pullLength = driveAngle * SPROCKET_RADIUS
        maxF = peakForce
        avgF = driveWork / pullLength
    }

    private fun dragOf(subType: Int): Double = when (subType) {
        1, 5 -> MAGNET_DRAG
        3, 4 -> WIND_DRAG
        else -> WATER_DRAG
    }

    companion object {
        /** One magnet pass per flywheel turn. */
        private const val ANGLE_PER_PULSE = 2 * PI

        /** Flywheel moment of inertia in kg·m². */
        private const val INERTIA = 0.1

        /** Radius of the handle's chain sprocket in m. */
        private const val SPROCKET_RADIUS = 0.035
        private const val WATER_DRAG = 1.2e-4
        private const val MAGNET_DRAG = 1.0e-4
        private const val WIND_DRAG = 1.4e-4
    }
}
