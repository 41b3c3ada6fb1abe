/*
 * Declares the int view type that each provider in the sport mode registry returns.
 */
package app.inject.sport.main;

public interface ViewTypeProvider {

    int getViewType();
}
