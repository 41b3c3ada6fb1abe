/*
 * Wraps a CommonDialog that holds the calendar layout. The constructor builds the dialog. show
 * reveals the day wheel when showDay is set, makes the action text run onActionClick and then
 * dismiss the dialog, and displays it.
 */
package k.a.a.a.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.base.ui.dialog.CommonDialog;
import com.jalmezo.sport.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarDialogHelper {

    public final boolean showDay;
    public final Function0<Unit> onActionClick;
    public CommonDialog mDialog;

    /**
     * Worked mask values: i = 2 forces showDay to false whatever z is, while i = 0 keeps z.
     */
    public CalendarDialogHelper(Context context, boolean z, Function0<Unit> onActionClick, int i) {
        // bit 2 of the mask: showDay was left at its default
        boolean z2 = (i & 2) != 0 ? false : z;
        this.showDay = z2;
        this.onActionClick = onActionClick;
        // Sized 300 by 400 dp, and a touch outside the dialog does not close it.
        this.mDialog = new CommonDialog.Builder(context).setContentView(R.layout.spori_user_calendar_dialog).setWidthAndHeight(ExtKt.getDp(300), ExtKt.getDp(400)).setCancelableOnTouchOutside(false).create();
    }

    public final <T extends View> T findView(int viewId) {
        View view = this.mDialog.findViewById(viewId);
        // Unchecked cast: T must match the view's real type, or a ClassCastException appears where
        // the caller uses the result.
        return (T) view;
    }

    public final <T extends View> T findViewById(int viewId) {
        return findView(viewId);
    }

    public final void show() {
        TextView textView = (TextView) this.mDialog.findViewById(R.id.tv_action);
        if (this.showDay) {
            View findViewById = this.mDialog.findViewById(R.id.wheel_view_day_ll);
            // The day wheel is only ever made visible here, never hidden, so its starting
            // visibility comes from the layout.
            ViewExtendsKt.visible(findViewById);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The callback runs before dismiss, so it can still read the dialog's views.
                CalendarDialogHelper.this.onActionClick.invoke();
                CalendarDialogHelper.this.mDialog.dismiss();
            }
        });
        // Each call sets a new listener that replaces the old one, so showing the dialog again
        // does not stack handlers.
        this.mDialog.show();
    }
}
