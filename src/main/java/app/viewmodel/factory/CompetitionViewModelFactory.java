package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garvefen.sport.ui.main.competition.service.CompetitionService;
import com.jalmezo.sport.ui.vm.CompetitionViewModel;

public final class CompetitionViewModelFactory implements q0.m.a.b {
   public final w0.a.a<CompetitionService> competitionServiceProvider;

   public CompetitionViewModelFactory(w0.a.a<CompetitionService> competitionServiceProvider) {
      this.competitionServiceProvider = competitionServiceProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The SavedStateHandle is ignored; the provider's get() is called once for each ViewModel
      // created, and nothing is cached here.
      return new CompetitionViewModel(this.competitionServiceProvider.get());
   }
}
