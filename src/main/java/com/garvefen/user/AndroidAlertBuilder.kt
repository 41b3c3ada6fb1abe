package com.garvefen.user

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Builds the platform AlertDialog for selector(): an optional title and a list of items whose click
 * hands the dialog and the index to the callback.
 */
class AndroidAlertBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    var title: CharSequence = ""
        set(value) {
            field = value
            builder.setTitle(value)
        }

    fun items(items: List<CharSequence>, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit) {
        builder.setItems(items.toTypedArray()) { dialog, which -> onItemSelected(dialog, which) }
    }

    fun show(): AlertDialog = builder.show()
}
