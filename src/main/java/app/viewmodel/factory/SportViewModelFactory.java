package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.api.service.SportService;
import com.jalmezo.sport.ui.vm.SportViewModel;

public final class SportViewModelFactory implements q0.m.a.b {
   public final w0.a.a<SportService> sportServiceProvider;

   public SportViewModelFactory(w0.a.a<SportService> sportServiceProvider) {
      this.sportServiceProvider = sportServiceProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // No saved state reaches SportViewModel; the service is fetched through get() each time
      // create runs.
      return new SportViewModel(this.sportServiceProvider.get());
   }
}
