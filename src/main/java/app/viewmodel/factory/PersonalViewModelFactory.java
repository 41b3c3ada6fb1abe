/*
 * Hilt assisted factory that builds a PersonalViewModel from the PersonalService supplied by its
 * provider.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garvefen.sport.ui.main.competition.service.PersonalService;
import com.jalmezo.sport.ui.vm.PersonalViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class PersonalViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<PersonalService> personalServiceProvider;

   public PersonalViewModelFactory(Provider<PersonalService> personalServiceProvider) {
      this.personalServiceProvider = personalServiceProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The saved state handle is not passed on. The provider is asked again for each new view
      // model, so sharing depends on how the service is bound.
      return new PersonalViewModel(this.personalServiceProvider.get());
   }
}
