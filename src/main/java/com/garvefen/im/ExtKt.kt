/*
 * Converts between the app's Message data class and the Hyphenate SDK's EMMessage in both
 * directions. toEMMessage builds a text message, prefixes user ids with "mobi_id_", turns the
 * "date time" string into epoch millis at UTC+8, copies display fields into attributes, and picks
 * the direction by comparing the recipient with MobiIM.mobiId. toMessage strips the prefixes and
 * reads the attributes back with defaults.
 */
@file:JvmName("ExtKt")

package com.garvefen.im

import com.garvefen.im.data.Message
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

fun Message.toEMMessage(): EMMessage {
    val emMessage = EMMessage.createTxtSendMessage(message, "mobi_id_$toId")
    // Falls back to 2020-01-01 00:00:00 when the time string is malformed
    val (day, time) = this.time.split(" ").let {
        val dayStr = if (it.size < 2) "2020-01-01".split("-") else it[0].split("-")
        val timeStr = if (it.size < 2) "00:00:00".split(":") else it[1].split(":")
        Pair(dayStr.map { it.toInt() }, timeStr.map { it.toInt() })
    }
    // A part with fewer than three fields, such as "2021-03", is replaced by its default. Fields
    // beyond the third are ignored by destructuring.
    val day__ = if (day.size < 3) "2020-01-01".split("-").map { it.toInt() } else day
    val time__ = if (time.size < 3) "00:00:00".split(":").map { it.toInt() } else time
    val (year, month, day_) = day__
    val (hour, minute, second) = time__
    // The fixed UTC+8 offset turns 14:07:09 into 06:07:09 UTC on the same day. Out-of-range values
    // such as month 13 throw DateTimeException.
    emMessage.msgTime = LocalDateTime.of(
        LocalDate.of(year, month, day_),
        LocalTime.of(hour, minute, second)
    ).toInstant(ZoneOffset.ofHoursMinutesSeconds(8, 0, 0)).toEpochMilli()
    emMessage.setAttribute("mobi_id", fromId)
    emMessage.setAttribute("nickname", nickname)
    emMessage.setAttribute("avatar", avatar)
    emMessage.setAttribute("content_color", contentColor)
    emMessage.setAttribute("redirection_text", redirectionText)
    emMessage.setAttribute("redirection_url", redirectionUrl)
    emMessage.to = "mobi_id_${this.toId}"
    emMessage.from = "mobi_id_${this.fromId}"
    // The string comparison only matches when toId is the plain integer. RECEIVE marks messages
    // addressed to the current user.
    if (MobiIM.mobiId.toString() == toId) {
        emMessage.setDirection(EMMessage.Direct.RECEIVE)
    } else {
        emMessage.setDirection(EMMessage.Direct.SEND)
    }
    return emMessage
}

/**
 * from must be "mobi_id_" followed by an integer, or toInt throws. The time becomes only an ISO
 * date in the device's default zone, so the time of day is dropped. The content_color attribute is
 * stored without "#" and gets the prefix here.
 */
fun EMMessage.toMessage() = com.garvefen.im.data.Message(
    from.replace("mobi_id_", "").toInt(),
    to.replace("mobi_id_", ""),
    when (body) {
        is EMTextMessageBody -> {
            (body as EMTextMessageBody).message
        }
        is EMCmdMessageBody -> {
            (body as EMCmdMessageBody).action()
        }
        else -> {
            body.toString()
        }
    }, LocalDateTime.ofInstant(
        Instant.ofEpochMilli(msgTime), ZoneId.systemDefault()
    ).toLocalDate().toString(),
    getStringAttribute("avatar", ""),
    "#${getStringAttribute("content_color", "FFFFFF")}",
    getStringAttribute("redirection_text", null),
    getStringAttribute("redirection_url", null),
)
