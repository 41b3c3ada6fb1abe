/*
 * Pairs a log file with a title and nullable, changeable text content.
 */
package com.garvefen.crash.ui

import java.io.File

data class LogBean(
    val file: File,
    val title: String,
    var content: String?
)
