/*
 * Shows a one-screen message dialog whose icon, text and buttons depend on an integer type set
 * before it is shown. Callers set the type through setType, plus a nickname for type 0, and assign
 * confirmCallback or knowCallback; setupViews then fills the layout and wires the three buttons.
 * Type 2 hides cancel and confirm and shows the know button; other types leave the buttons as the
 * layout defines them. Any type outside 0 to 3 dismisses the dialog at once. View lookups go
 * through a per-instance cache that is emptied when the view is destroyed.
 */
package app.sport.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmezo.sport.R;

import app.dialog.BaseDialog2;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionDialog extends BaseDialog2 {
    /**
     * Maps view ids to views already found so that repeated lookups skip findViewById; it is
     * created on first use and cleared in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Chooses the content in setupViews: 0 uses confirm_remove, 1 uses confirm_exit, 2 uses
     * become_owner and 3 uses people_unready; any other value dismisses the dialog.
     */
    public int dialogType;
    /**
     * Run by the know button before the dialog is dismissed; if it is null, the button only
     * dismisses.
     */
    public Function0<Unit> knowCallback;
    /**
     * Run by the confirm button before the dialog is dismissed; if it is null, the button only
     * dismisses.
     */
    public Function0<Unit> confirmCallback;
    /**
     * Filled into the confirm_remove text for type 0; it starts empty and is reset to empty by
     * setType(int).
     */
    public String nickname = "";

    /**
     * The value 2 in the mask i2 means no nickname was given, so str is ignored and "" is used.
     * For example, setType(3) passes null with mask 2 and ends with nickname "" and type 3.
     */
    public static void setDialogArgs(CompetitionDialog competitionDialog, int i, String str, int i2) {
        String str2;
        if ((i2 & 2) != 0) {
            str2 = "";
        } else {
            str2 = str;
        }
        // A null dialog throws here before any field is written.
        Objects.requireNonNull(competitionDialog);
        Intrinsics.checkNotNullParameter(str2, "nickname");
        competitionDialog.nickname = str2;
        competitionDialog.dialogType = i;
    }

    /**
     * Sets type and nickname together; a null nickname makes the check in setDialogArgs throw
     * because mask 0 keeps it.
     */
    public void setType(int type, String nickname) {
        setDialogArgs(this, type, nickname, 0);
    }

    /**
     * Sets only the type and resets the nickname to empty.
     */
    public void setType(int type) {
        setDialogArgs(this, type, null, 2);
    }

    @Override // app.dialog.BaseDialog2
    public Object getLayout() {
        return Integer.valueOf(R.layout.sport_competition_dialog);
    }

    @Override // app.dialog.BaseDialog2
    public void setupViews() {
        // Type 2 is the only type that changes button visibility, leaving just the know button
        // visible.
        if (this.dialogType == 2) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_know);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_know");
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_confirm);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_confirm");
            textView2.setVisibility(View.GONE);
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_cancel);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_cancel");
            textView3.setVisibility(View.GONE);
        }
        // The nested checks act as a switch on the type; an unknown value such as 5 dismisses
        // without filling in any text.
        int i = this.dialogType;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // dismissAllowingStateLoss does not throw if the host state is already
                        // saved; the click listeners below are still attached after this call.
                        dismissAllowingStateLoss();
                    } else {
                        ((ImageView) _$_findCachedViewById(R.id.top_iv)).setImageResource(R.drawable.sport_competition_message_icon);
                        TextView textView4 = (TextView) _$_findCachedViewById(R.id.tv_info);
                        Intrinsics.checkNotNullExpressionValue(textView4, "tv_info");
                        textView4.setText(getString(R.string.people_unready));
                    }
                } else {
                    ((ImageView) _$_findCachedViewById(R.id.top_iv)).setImageResource(R.drawable.sport_competition_message_icon);
                    TextView textView5 = (TextView) _$_findCachedViewById(R.id.tv_info);
                    Intrinsics.checkNotNullExpressionValue(textView5, "tv_info");
                    textView5.setText(getString(R.string.become_owner));
                }
            } else {
                ((ImageView) _$_findCachedViewById(R.id.top_iv)).setImageResource(R.drawable.sport_exit_competition_icon);
                TextView textView6 = (TextView) _$_findCachedViewById(R.id.tv_info);
                Intrinsics.checkNotNullExpressionValue(textView6, "tv_info");
                textView6.setText(getString(R.string.confirm_exit));
            }
        } else {
            ((ImageView) _$_findCachedViewById(R.id.top_iv)).setImageResource(R.drawable.sport_competition_message_icon);
            TextView textView7 = (TextView) _$_findCachedViewById(R.id.tv_info);
            Intrinsics.checkNotNullExpressionValue(textView7, "tv_info");
            // The resource is used as a format pattern with the nickname as its argument, which is
            // empty when setType(int) was used.
            String string = getString(R.string.confirm_remove);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_remove)");
            textView7.setText(String.format(string, this.nickname));
        }
        ((TextView) _$_findCachedViewById(R.id.tv_cancel)).setOnClickListener(new DialogClickListener(0, this));
        ((TextView) _$_findCachedViewById(R.id.tv_confirm)).setOnClickListener(new DialogClickListener(1, this));
        ((TextView) _$_findCachedViewById(R.id.tv_know)).setOnClickListener(new DialogClickListener(2, this));
    }

    @Override // app.dialog.BaseDialog2
    public void _$_clearFindViewByIdCache() {
        // The cache stays null until the first lookup, so there may be nothing to clear.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null when the dialog has no view; otherwise it looks up the view and caches it. A
     * null result is stored too, but because a stored null reads back as a miss, the id is
     * searched again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The cache is cleared after the view is destroyed so that views from the old hierarchy are
     * not returned if the dialog's view is created again.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * One listener class serves all three buttons; index selects the action: 0 cancel, 1 confirm,
     * 2 know.
     */
    public static final class DialogClickListener implements View.OnClickListener {
        /**
         * Stored as Object and cast to CompetitionDialog on each click.
         */
        public final Object owner;
        public final int index;

        public DialogClickListener(int i, Object obj) {
            this.index = i;
            this.owner = obj;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Confirm and know run their callback before dismissing, so the callback runs while
            // the dialog is still shown; cancel only dismisses.
            int i = this.index;
            if (i != 0) {
                if (i == 1) {
                    Function0<Unit> function0 = ((CompetitionDialog) this.owner).confirmCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    ((CompetitionDialog) this.owner).dismissAllowingStateLoss();
                } else if (i == 2) {
                    Function0<Unit> function02 = ((CompetitionDialog) this.owner).knowCallback;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    ((CompetitionDialog) this.owner).dismissAllowingStateLoss();
                } else {
                    throw null;
                }
            } else {
                Objects.requireNonNull((CompetitionDialog) this.owner);
                ((CompetitionDialog) this.owner).dismissAllowingStateLoss();
            }
        }
    }
}
