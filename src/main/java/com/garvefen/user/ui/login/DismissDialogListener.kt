/*
 * Closes the area picker dialog on a click; the option code given at construction picks the
 * branch, and both known codes call doDismiss on the held dialog.
 */
package com.garvefen.user.ui.login

import android.view.View
import com.kongzue.dialog.v3.CustomDialog

internal class DismissDialogListener(
    private val option: Int,
    private val dialog: CustomDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // both options close the area dialog
        when (option) {
            WHEEL -> dialog.doDismiss()
            CANCEL -> dialog.doDismiss()
            else -> throw NullPointerException()
        }
    }

    companion object {
        const val WHEEL = 0
        const val CANCEL = 1
    }
}
