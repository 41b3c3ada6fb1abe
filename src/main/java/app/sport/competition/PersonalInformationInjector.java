/*
 * Declares one method that takes a PersonalInformationDialog to inject.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.PersonalInformationDialog;

public interface PersonalInformationInjector {
    void injectPersonalInformationDialog(PersonalInformationDialog personalInformationDialog);
}
