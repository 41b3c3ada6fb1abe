/*
 * Hilt assisted factory that builds a CourseViewModel from the CourseRepository supplied by its
 * provider.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.repository.CourseRepository;
import com.jalmezo.sport.ui.vm.CourseViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class CourseViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<CourseRepository> courseRepositoryProvider;

   public CourseViewModelFactory(Provider<CourseRepository> courseRepositoryProvider) {
      this.courseRepositoryProvider = courseRepositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The saved state handle is not passed on. The provider is asked again for each new view
      // model, so sharing depends on how the repository is bound.
      return new CourseViewModel(this.courseRepositoryProvider.get());
   }
}
