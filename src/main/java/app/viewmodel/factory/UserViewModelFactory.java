package app.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalmezo.sport.data.repository.UserRepository;
import com.jalmezo.sport.ui.vm.UserViewModel;

public final class UserViewModelFactory implements q0.m.a.b {
   public final w0.a.a<UserRepository> userRepositoryProvider;

   public UserViewModelFactory(w0.a.a<UserRepository> userRepositoryProvider) {
      this.userRepositoryProvider = userRepositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle savedStateHandle) {
      // The handle is dropped; the provider's get() is called on every create, not once at
      // construction.
      return new UserViewModel(this.userRepositoryProvider.get());
   }
}
