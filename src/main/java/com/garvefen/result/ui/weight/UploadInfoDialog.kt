/*
 * Shows a two-button dialog whose cancel and done buttons forward the tap to an optional
 * OnConfirmListener and then dismiss it. One shared instance is built lazily in the companion, so
 * a listener set through setClickListener stays with that instance across later shows.
 */
package com.garvefen.result.ui.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.garvefen.result.R

class UploadInfoDialog : DialogFragment() {

    companion object {
        /**
         * Synchronized lazy initialization builds the dialog once, on first access to instance,
         * even if several threads ask at once.
         */
        private val instanceDelegate: Lazy<UploadInfoDialog> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                UploadInfoDialog()
            }

        val instance: UploadInfoDialog by instanceDelegate
    }

    private var confirmListener: OnConfirmListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.result_upload_dialog,container,true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 wires the cancel button and index 1 the done button; ButtonClickListener throws
        // for any other index.
        this.view!!.findViewById<Button>(R.id.cancel).setOnClickListener(ButtonClickListener(0,this))
        this.view!!.findViewById<Button>(R.id.done).setOnClickListener(ButtonClickListener(1,this))
    }
    /**
     * 添加按钮点击监听
     */
    fun setClickListener(confirmListener: OnConfirmListener) {
        // Replaces any earlier listener; with none set, a tap only dismisses the dialog.
        this.confirmListener = confirmListener
    }

    interface OnConfirmListener {
        fun confirm()
        fun cancel()
    }

    private class ButtonClickListener(private val index: Int,private val dialog: UploadInfoDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    // The listener runs before dismiss, while the dialog is still showing.
                    dialog.confirmListener?.cancel()
                    dialog.dismiss()
                }
                1 -> {
                    dialog.confirmListener?.confirm()
                    dialog.dismiss()
                }
                else -> {
                    throw  NullPointerException()
                }
            }
        }
    }
}
