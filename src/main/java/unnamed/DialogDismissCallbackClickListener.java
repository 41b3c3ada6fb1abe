/*
 * Click handler for an AbandonPlanDialog. Kind 0 dismisses it and then runs its onNegative
 * callback if one is set, kind 1 only dismisses it, and any other kind throws.
 */
package unnamed;

import android.view.View;

import app.sport.plan.AbandonPlanDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissCallbackClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public DialogDismissCallbackClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View it) {
    int action = this.kind;
    if(action != 0) {
      if(action != 1) {
        throw null;
      }
      ((AbandonPlanDialog)this.target).dismiss();
    } else {
      ((AbandonPlanDialog)this.target).dismiss();
      // The callback runs after dismiss, and a null onNegative is skipped.
      Function0 onNegative = ((AbandonPlanDialog)this.target).onNegative;
      if(onNegative != null) {
        Unit result = (Unit)((Function0)onNegative).invoke();
      }

    }
  }
}
