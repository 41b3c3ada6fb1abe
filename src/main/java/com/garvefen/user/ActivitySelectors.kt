/*
 * Shows a list-picking dialog from any context or fragment; the fragment form hands off to its
 * host activity, and each tap reports the dialog and item index.
 */
package com.garvefen.user

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Click callback for selector items, given the dialog and the clicked index
 */

typealias SelectorCallback = (dialog: DialogInterface, index: Int) -> Unit


/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.selector(message: CharSequence? = null, items: List<CharSequence>, onClick: SelectorCallback) = requireActivity().selector(message, items, onClick)

fun Context.selector(message: CharSequence? = null, items: List<CharSequence>, onClick: SelectorCallback) {
    val builder = AndroidAlertBuilder(this)
    // A null message leaves the dialog without a title.
    message?.let { builder.title = it }
    builder.items(items, onClick)
    builder.show()
}
