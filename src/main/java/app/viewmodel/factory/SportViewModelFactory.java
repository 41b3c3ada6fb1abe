/*
 * Hilt assisted factory that builds a SportViewModel from the SportService supplied by its
 * provider.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.api.service.SportService;
import com.jalmezo.sport.ui.vm.SportViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class SportViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<SportService> sportServiceProvider;

   public SportViewModelFactory(Provider<SportService> sportServiceProvider) {
      this.sportServiceProvider = sportServiceProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The saved state handle is not passed on. The provider is asked again for each new view
      // model, so sharing depends on how the service is bound.
      return new SportViewModel(this.sportServiceProvider.get());
   }
}
