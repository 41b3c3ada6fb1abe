package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.repository.WorkoutRepository;
import com.jalmezo.sport.ui.vm.WorkoutViewModel;

public final class WorkoutViewModelFactory implements q0.m.a.b {
   public final w0.a.a<WorkoutRepository> workoutRepositoryProvider;

   public WorkoutViewModelFactory(w0.a.a<WorkoutRepository> workoutRepositoryProvider) {
      this.workoutRepositoryProvider = workoutRepositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // Saved state is discarded; WorkoutViewModel gets its repository from get() on each call to
      // create.
      return new WorkoutViewModel(this.workoutRepositoryProvider.get());
   }
}
