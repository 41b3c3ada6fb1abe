package k.a.a.a.user

import android.content.Context
import android.view.View
import android.widget.TextView

import com.garvefen.base.ext.getDp
import com.garvefen.base.ext.visible
import com.garvefen.base.ui.dialog.CommonDialog
import com.jalmezo.sport.R

/**
 * Fixed 300x400 dp dialog that tapping outside does not close; the action button runs the callback
 * and then dismisses it.
 */
class CalendarDialogHelper(context: Context, val showDay: Boolean = false, val onclick: () -> Unit) {

    /**
     * The callback under the name the plan screens give it.
     */
    constructor(context: Context, dismissFunc: () -> Unit) : this(context, false, dismissFunc)

    /**
     * The form with a default-argument mask: bit 2 means showDay was left at its default.
     */
    constructor(context: Context, showDay: Boolean, onActionClick: () -> Unit, mask: Int) :
            this(context, if (mask and 2 != 0) false else showDay, onActionClick)

    var mDialog: CommonDialog = CommonDialog.Builder(context).setContentView(R.layout.spori_user_calendar_dialog)
        .setWidthAndHeight(getDp(300), getDp(400)).setCancelableOnTouchOutside(false).create()

    /**
     * Unchecked cast: the caller picks T, and a wrong type only fails where the result is used.
     */
    fun <T : View> findView(viewId: Int): T = mDialog.findViewById<T>(viewId)

    fun <T : View> findViewById(viewId: Int): T = findView(viewId)

    fun show() {
        val textView = mDialog.findViewById<TextView>(R.id.tv_action)
        // The day wheel is only ever made visible here, so with showDay false it keeps whatever
        // visibility the layout gives it.
        if (showDay) {
            mDialog.findViewById<View>(R.id.wheel_view_day_ll).visible()
        }
        // Each show() sets a new listener that replaces the previous one.
        textView.setOnClickListener {
            // The callback runs before dismiss, while the dialog's views are still showing.
            onclick.invoke()
            mDialog.dismiss()
        }
        mDialog.show()
    }
}
