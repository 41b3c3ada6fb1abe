/*
 * Hilt assisted factory that builds a UserViewModel from the UserRepository supplied by its
 * provider.
 */
package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.repository.UserRepository;
import com.jalmezo.sport.ui.vm.UserViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class UserViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<UserRepository> userRepositoryProvider;

   public UserViewModelFactory(Provider<UserRepository> userRepositoryProvider) {
      this.userRepositoryProvider = userRepositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The saved state handle is not passed on. The provider is asked again for each new view
      // model, so sharing depends on how the repository is bound.
      return new UserViewModel(this.userRepositoryProvider.get());
   }
}
