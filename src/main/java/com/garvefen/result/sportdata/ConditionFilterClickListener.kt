/*
 * Routes a tap on one of the five time-range options in the condition popup to
 * SportDataActivity.handleCondition. It passes the tapped option's TextView, looked up in the
 * popup, and the kind as the new range type. The kind given at construction picks both: 0 all, 1
 * today, 2 yesterday, 3 this week, 4 this month.
 */
package com.garvefen.result.sportdata

import android.view.View
import android.widget.TextView
import com.garvefen.result.R

class ConditionFilterClickListener(
    private val kind: Int,
    private val activity: SportDataActivity,
    private val textView: TextView?,
    private val popupView: View
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch looks its option up in popupView by id, so the popup must contain all five
        // ids; a kind outside 0 to 4 throws NullPointerException.
        when (kind) {
            0 -> {
                activity.handleCondition(
                    textView,
                    popupView,
                    popupView.findViewById<TextView>(R.id.text_all),
                    0
                )
            }
            1 -> {
                activity.handleCondition(
                    textView,
                    popupView,
                    popupView.findViewById<TextView>(R.id.text_today),
                    1
                )
            }
            2 -> {
                activity.handleCondition(
                    textView,
                    popupView,
                    popupView.findViewById<TextView>(R.id.text_yesterday),
                    2
                )
            }
            3 -> {
                activity.handleCondition(
                    textView,
                    popupView,
                    popupView.findViewById<TextView>(R.id.text_this_week),
                    3
                )
            }
            4 -> {
                activity.handleCondition(
                    textView,
                    popupView,
                    popupView.findViewById<TextView>(R.id.text_this_month),
                    4
                )
            }
            else -> throw NullPointerException()
        }
    }
}
