/*
 * Hilt assisted factory that builds a CompetitionViewModel from the CompetitionService supplied by
 * its provider.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garvefen.sport.ui.main.competition.service.CompetitionService;
import com.jalmezo.sport.ui.vm.CompetitionViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class CompetitionViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<CompetitionService> competitionServiceProvider;

   public CompetitionViewModelFactory(Provider<CompetitionService> competitionServiceProvider) {
      this.competitionServiceProvider = competitionServiceProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The saved state handle is not passed on. The provider is asked again for each new view
      // model, so whether instances are shared depends on how the service is bound.
      return new CompetitionViewModel(this.competitionServiceProvider.get());
   }
}
