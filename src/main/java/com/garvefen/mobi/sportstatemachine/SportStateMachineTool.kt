/*
 * Holds helpers for the sport state machine: power and calorie estimates from a power reading and
 * resistance, a connection check that depends on the build flavor, saving and deleting sport
 * records keyed by start time, and date and number formatting. Database work is launched in
 * GlobalScope on Dispatchers.IO. Callers return before the write finishes and get no result or
 * error back.
 */
@file:JvmName("SportStateMachineToolKt")
@file:JvmMultifileClass

package com.garvefen.mobi.sportstatemachine

import app.build.BuildFlavor
import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.entity.SportDataEntity
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.tools.Sp
import com.garvefen.mobi.device.tools.elliptical0B11
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.google.gson.Gson
import timber.log.Timber
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

/**
 * Read once when this file's class is initialized.
 */
var flutterDeviceType = Sp().flutterDeviceType

/**
 * Example: motionTime 1800 and 100 watts give base 0.6, so 0.45 for deviceType 2 and 0.3
 * otherwise; a zero mzPower returns 0.0 without computing power.
 */
fun calculateCalories(mzPower: Double, resistance: Int, motionTime: Int, deviceType: Int): Double {
    if (mzPower == 0.0) return 0.0

    val watts = calculatePower(mzPower, resistance)
    if (watts != 0.0 && watts != Double.NaN) {
        val base = motionTime / 3600.0 + watts / 1000.0
        val coefficient = if (deviceType == 2) 0.75 else 0.5
        return coefficient * base
    }
    return 0.0
}

fun calculatePower(mzPower: Double, resistance: Int): Double {
    // Scales resistance so that resistanceMax maps to 32.
    val rn = 32.0 * resistance / ResistanceConstant.resistanceMax
    val x1: Double = Math.exp(mzPower / 100.0)
    val x2: Double = Math.exp(rn / 10)
    val coefficients = arrayOf(39.94501450202982, -67.52588516, -39.15593086, 27.55487038, 38.79652081, -0.30231185)
    val y = coefficients[0] + // 常量
        coefficients[1] * x1 +
        coefficients[2] * x2 +
        coefficients[3] * x1 * x1 +
        coefficients[4] * x1 * x2 +
        coefficients[5] * x2 * x2
    // Negative fits are clamped to 0.0 before elliptical0B11.
    return elliptical0B11(if (y < 0) 0.0 else y)
}

fun hasDeviceConnect(): Boolean {
    // Built-in builds always count as connected; FTMS builds count only while a current device
    // entity is set; any other flavor reports false.
    return if (BuildFlavor.isBuiltInEnv()) true else if (BuildFlavor.isFtmsEnv()) {
        MobiDeviceInfo.currentMobiDeviceEntity != null
    } else false
}

fun deleteSportData(startTime: String) {
    GlobalScope.launch {
        withContext(Dispatchers.IO) {
            MobiDB.database.sportDataDao().deleteSportData(startTime = startTime)
        }
    }
}

fun upSportUploadData(data: SportUpload) {
    val startTime = data.startTime
    val json = Gson().toJson(data)
    saveDataInDB(SportDataEntity(startTime, json))
}

/**
 * Insert-or-update keyed on startTime: an existing row with that start time is replaced by the new
 * JSON.
 */
private fun saveDataInDB(entity: SportDataEntity) {
    GlobalScope.launch {
        withContext(Dispatchers.IO) {
            val sportDataDao = MobiDB.database.sportDataDao()
            val nowData = sportDataDao.loadSportData(entity.startTime)
            Timber.e("nowData::${nowData == null}")
            if (nowData == null)
                sportDataDao.insert(entity)
            else
                sportDataDao.update(entity)
        }
    }
}

fun LocalDateTime.format(): String {
    return String.format(
        "%04d-%02d-%02d %02d:%02d:%02d",
        year,
        monthValue,
        dayOfMonth,
        hour,
        minute,
        second
    )
}

/**
 * Truncates toward negative infinity to two decimals, e.g. 3.149 becomes 3.14 and -1.231 becomes
 * -1.24; NaN and infinities become 0.0.
 */
fun Double.get2Digits(): Double {
    if (this.isNaN() || this.isInfinite()) {
        return 0.0
    }
    val bg = BigDecimal("1")
    // Building from toString keeps the shortest decimal form, so 0.1 stays 0.1 instead of its long
    // binary expansion.
    return  (BigDecimal(this.toString()).divide(bg, 2, BigDecimal.ROUND_FLOOR)).toDouble()
}
