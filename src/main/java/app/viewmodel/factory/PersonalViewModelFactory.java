package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garvefen.sport.ui.main.competition.service.PersonalService;
import com.jalmezo.sport.ui.vm.PersonalViewModel;

public final class PersonalViewModelFactory implements q0.m.a.b {
   public final w0.a.a<PersonalService> personalServiceProvider;

   public PersonalViewModelFactory(w0.a.a<PersonalService> personalServiceProvider) {
      this.personalServiceProvider = personalServiceProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // Saved state is not forwarded; each new PersonalViewModel receives whatever get() returns
      // when it is created.
      return new PersonalViewModel(this.personalServiceProvider.get());
   }
}
