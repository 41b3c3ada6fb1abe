/*
 * Shows a two-button dialog and reports the user's choice to an OnConfirmListener supplied by the
 * caller. instance() stores the optional message, and onViewCreated copies it into tv_activate
 * only when it is non-empty; otherwise the layout's own text stays. Each button gets an
 * InfoDialogClickListener that holds this dialog and reads confirmListener at click time, so
 * setClickListener can be called any time before the user taps.
 */
package com.garvefen.devicemanager.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvefen.base.util.FragmentArgumentDelegate
import com.garvefen.devicemanager.R

class InfoDialog : DialogFragment() {

    /**
     * Internal rather than private so that InfoDialogClickListener can read it. It stays null if
     * setClickListener is never called.
     */
    internal var confirmListener: OnConfirmListener? = null

    private var info by FragmentArgumentDelegate<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.device_manager_activate_dialog, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (info != "") {
            val activateText = this.view!!.findViewById<TextView>(R.id.tv_activate)
            activateText.text = info
        }

        this.view!!.findViewById<Button>(R.id.cancel).setOnClickListener(
            InfoDialogClickListener(
                0,
                this
            )
        )
        this.view!!.findViewById<Button>(R.id.done).setOnClickListener(
            InfoDialogClickListener(
                1,
                this
            )
        )
    }

    fun setClickListener(confirmListener: OnConfirmListener) {
        this.confirmListener = confirmListener
    }

    interface OnConfirmListener {
        fun confirm()

        fun cancel()
    }

    companion object {

        fun instance(info : String = ""): InfoDialog {
            val dialog = InfoDialog()
            dialog.info = info
            return dialog
        }
    }
}
