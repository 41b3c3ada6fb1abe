package com.garvefen.user.ui.login

import android.view.View
import k.q.a.c.a

internal class DismissDialogListener(
    private val option: Int,
    private val dialog: a
) : View.OnClickListener {
    override fun onClick(v: View) {
        // both options close the area dialog
        when (option) {
            WHEEL -> dialog.b()
            CANCEL -> dialog.b()
            else -> throw NullPointerException()
        }
    }

    companion object {
        const val WHEEL = 0
        const val CANCEL = 1
    }
}
