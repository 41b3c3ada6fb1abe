/*
 * Contract with a single method that accepts a non-null UserFragment.
 */
package k.a.a.a.user;

import com.jalmezo.sport.ui.user.UserFragment;

import org.jetbrains.annotations.NotNull;

public interface UserFragmentInjector {


        void injectUserFragment(@NotNull UserFragment fragment);
}
