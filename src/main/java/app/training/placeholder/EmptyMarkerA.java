/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.training.placeholder;

public final class EmptyMarkerA {
}
