package com.garvefen.base.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The server's UTC times ("2021-03-01T08:00:00Z", with or without offset, fraction or "T") shown
 * in the device's time zone.
 */
object DateUtils {

    private fun parseUtc(utc: String): Instant {
        val text = utc.trim().replace(' ', 'T')
        return try {
            OffsetDateTime.parse(text).toInstant()
        } catch (e: Exception) {
            if (text.length <= 10) LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC)
            else LocalDateTime.parse(text).toInstant(ZoneOffset.UTC)
        }
    }

    @JvmOverloads
    fun utc2Local(utc: String?, format: String = "yyyy-MM-dd HH:mm"): String {
        if (utc.isNullOrEmpty()) return ""
        return parseUtc(utc).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))
    }

    /** "yyyy/MM/dd-yyyy/MM/dd" */
    fun utc2LocalRange(start: String?, end: String?): String =
        "${utc2Local(start, "yyyy/MM/dd")}-${utc2Local(end, "yyyy/MM/dd")}"

    /** Date as written abroad: "MMM dd, yyyy". */
    fun utc2OverseaLocal(utc: String?): String = utc2Local(utc, "MMM dd, yyyy")

    /** Days from a local "yyyy-MM-dd..." date to today: 0 is today. */
    fun isToday(localDate: String): Int =
        ChronoUnit.DAYS.between(LocalDate.parse(localDate.take(10)), LocalDate.now()).toInt()

    fun str2Date(date: String, format: String): Date =
        SimpleDateFormat(format, Locale.getDefault()).parse(date)!!

    fun getCurrentYear(): Int = LocalDate.now().year

    fun getCurrentMonth(): Int = LocalDate.now().monthValue

    val currentYear: Int @JvmName("currentYearValue") get() = getCurrentYear()

    val currentMonth: Int @JvmName("currentMonthValue") get() = getCurrentMonth()

    /** Day of the week, Sunday 0 to Saturday 6. */
    fun getTodayWeek(): Int = LocalDate.now().dayOfWeek.value % 7
}
