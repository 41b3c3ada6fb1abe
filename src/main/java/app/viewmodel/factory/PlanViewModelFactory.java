package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.repository.PlanRepository;
import com.jalmezo.sport.ui.vm.PlanViewModel;

public final class PlanViewModelFactory implements q0.m.a.b {
   public final w0.a.a<PlanRepository> planRepositoryProvider;

   public PlanViewModelFactory(w0.a.a<PlanRepository> planRepositoryProvider) {
      this.planRepositoryProvider = planRepositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // savedStateHandle is ignored; get() runs on every call, so this factory keeps no repository
      // of its own.
      return new PlanViewModel(this.planRepositoryProvider.get());
   }
}
