/*
 * Hilt assisted factory that builds a PlanViewModel from the PlanRepository supplied by its
 * provider.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.repository.PlanRepository;
import com.jalmezo.sport.ui.vm.PlanViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class PlanViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<PlanRepository> planRepositoryProvider;

   public PlanViewModelFactory(Provider<PlanRepository> planRepositoryProvider) {
      this.planRepositoryProvider = planRepositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The saved state handle is not passed on. The provider is asked again for each new view
      // model, so sharing depends on how the repository is bound.
      return new PlanViewModel(this.planRepositoryProvider.get());
   }
}
