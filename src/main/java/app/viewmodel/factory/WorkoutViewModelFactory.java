/*
 * Hilt assisted factory that builds a WorkoutViewModel from the WorkoutRepository supplied by its
 * provider.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.repository.WorkoutRepository;
import com.jalmezo.sport.ui.vm.WorkoutViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class WorkoutViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<WorkoutRepository> workoutRepositoryProvider;

   public WorkoutViewModelFactory(Provider<WorkoutRepository> workoutRepositoryProvider) {
      this.workoutRepositoryProvider = workoutRepositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The saved state handle is not passed on. The provider is asked again for each new view
      // model, so sharing depends on how the repository is bound.
      return new WorkoutViewModel(this.workoutRepositoryProvider.get());
   }
}
