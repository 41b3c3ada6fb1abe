/*
 * Click handler for a RulerDialog: kind 0 dismisses it, kind 1 dismisses it and reports its
 * current value to valueChangeCallback, and other kinds throw.
 */
package unnamed;

import android.view.View;

import app.sport.controls.RulerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissWithCallbackClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public DismissWithCallbackClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View it) {
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      ((RulerDialog)target).dismiss();
      // The value is read from the dialog after dismiss and is passed on only when a callback is
      // registered.
      RulerDialog dialog = (RulerDialog)target;
      Function1 callback = dialog.valueChangeCallback;
      if (callback != null) {
        Unit result = (Unit)callback.invoke(dialog.value);
      }

    } else {
      ((RulerDialog)target).dismiss();
    }
  }
}
