/*
 * Declares the one method a component uses to inject a MainFragment's fields.
 */
package app.inject.sport.main;

public interface MainFragmentInjector {

    void injectMainFragment(MainFragment fragment);
}
