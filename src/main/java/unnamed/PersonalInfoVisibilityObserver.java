/*
 * LiveData observer for a PersonalInformationDialog that sets its followed flag, true for kind 0
 * and false for kind 1, and then refreshes the follow button.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.ui.competition.PersonalInformationDialog;

public final class PersonalInfoVisibilityObserver implements Observer
{
  public final Object target;
  // Selects which of the grouped observers runs.
  public final int kind;

  public PersonalInfoVisibilityObserver(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onChanged(Object t) {
    // The flag depends only on kind, so any emitted value, even false, sets it the same way.
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      Boolean it = (Boolean)t;
      ((PersonalInformationDialog)target).followed = false;
      PersonalInformationDialog.updateConcernButton((PersonalInformationDialog)target);
      return;
    }
    Boolean it2 = (Boolean)t;
    ((PersonalInformationDialog)target).followed = true;
    PersonalInformationDialog.updateConcernButton((PersonalInformationDialog)target);
  }
}
