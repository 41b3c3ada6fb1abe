/*
 * Shows a date picker set to the year, month and day passed to the constructor. When the action
 * text is tapped, it stores the picked date, passes it to the callback and closes. The month
 * follows DatePicker's zero-based numbering both ways.
 */
package com.garvefen.user.ui.login

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvefen.user.R

class DatePickerDialog(
    var mYear: Int = 0,
    var mMonth: Int = 0,
    var mDay: Int = 0,
    val mCb: (Int, Int, Int) -> Unit = { _, _, _ -> }
): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that the system recreates has lost its date and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.user_date_picker, container, true)
        // A transparent window background means only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pick = view.findViewById<DatePicker>(R.id.user_date_pick)
        pick.updateDate(mYear, mMonth, mDay)
        view.findViewById<TextView>(R.id.tv_action).setOnClickListener {
            // Storing the pick means a later showing of the same instance opens at the last chosen
            // date.
            mYear = pick.year
            mMonth = pick.month
            mDay = pick.dayOfMonth
            mCb.invoke(pick.year, pick.month, pick.dayOfMonth)
            dismiss()
        }
    }
}
