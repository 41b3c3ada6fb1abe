/*
 * Handles AbandonPlanDialog button clicks: kind 1 just dismisses the dialog, while kind 0
 * dismisses it and then invokes onNegative when that callback is present.
 */
package unnamed;

import android.view.View;

import app.sport.plan.AbandonPlanDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public DialogDismissClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      ((AbandonPlanDialog)target).dismiss();
      return;
    }
    ((AbandonPlanDialog)target).dismiss();
    // The callback is read and run only after dismiss, and only when it is not null.
    Function0 function0 = ((AbandonPlanDialog)target).onNegative;
    if (function0 != null) {
      Unit d = ((Function0<Unit>)function0).invoke();
    }
  }
}
