/*
 * Maps action 0 to cancel and action 1 to confirm on the dialog's listener.
 */
package com.garvefen.devicemanager.ui.main

import android.view.View

class InfoDialogClickListener(private val action: Int, private val dialog: InfoDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Because also is not a safe call, dismiss runs even when no listener is set.
            0 -> dialog.confirmListener?.cancel()
                .also { dialog.dismiss() }
            1 -> dialog.confirmListener?.confirm()
                .also { dialog.dismiss() }
            else -> throw NullPointerException()
        }
    }
}
